package app.browse.adapter;

import android.view.View;

import c.c.b.b.a.i;

public class FolderAdListener extends c.c.b.b.a.c_2 {

    public final FolderAdapter folderAdapter;
    public final i adView;

    public FolderAdListener(FolderAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
        this.adView = folderAdapter.adView;
    }

    /**
     * Both methods act on the ad view that folderAdapter had just made when this listener was
     * created, so each ad row keeps its own.
     */
    @Override
    public void t(int errorCode) {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void A() {
        adView.setVisibility(View.VISIBLE);
    }
}
