/*
 * Shows the given ad view in A() and hides it in t(), so each ad row's listener acts only on its
 * own view.
 */
package app.browse.adapter;

import android.view.View;

import c.c.b.b.a.i;

public class VideoAdListener extends c.c.b.b.a.c_2 {

    public final i adView;

    public VideoAdListener(VideoAdapter videoAdapter, i adView) {
        this.adView = adView;
    }

    @Override
    public void t(int errorCode) {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void A() {
        adView.setVisibility(View.VISIBLE);
    }
}
