/*
 * A RecyclerView subclass that adds nothing; the constructor taking attributes is the one layout
 * inflation uses, and all three pass straight through to RecyclerView.
 */
package com.vd.video.player.freevmplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of the app's layouts.
 */
public class VDPF_MyRecyclerView extends RecyclerView {
    public VDPF_MyRecyclerView(Context context) {
        super(context);
    }

    public VDPF_MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VDPF_MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
