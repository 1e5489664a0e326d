package app.browse.adapter;

import android.view.View;

public class FolderAdListener extends c.c.b.b.a.c_2 {

    public final FolderAdapter folderAdapter;

    public FolderAdListener(FolderAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }

    /**
     * Both methods act on whatever view folderAdapter.adView holds at the moment they are called.
     */
    @Override
    public void t(int errorCode) {
        folderAdapter.adView.setVisibility(View.GONE);
    }

    @Override
    public void A() {
        folderAdapter.adView.setVisibility(View.VISIBLE);
    }
}
