/*
 * Builds the folder list screen and publishes its list view, adapter and an n object in static
 * fields, so the static toggleSelection and refreshView act on whichever view was created last.
 */
package app.videolist;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.adapter.FolderAdapter;
import app.player.controller.AdConfig;

import c.c.b.b.a.f_2;
import c.c.b.b.a.n;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.VDPF_MyRecyclerView;
import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;

/**
 * Lists the video folders of VDPF_MainActivity.folders; a tap opens the folder's videos.
 */
public class FolderListFragment extends Fragment {
    public static VDPF_MyRecyclerView recyclerView;
    public static FolderAdapter folderAdapter;
    public static n adManager;
    /**
     * The folder selection mode; no folder action menu exists, so nothing starts one.
     */
    public static ActionMode actionMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos_list, container, false);
        recyclerView = (VDPF_MyRecyclerView) rootView.findViewById(R.id.rv_videos);
        // The adapter gets the folders list as it is now; a later reload that replaces
        // VDPF_MainActivity.folders reaches this screen only when onCreateView runs again.
        folderAdapter = new FolderAdapter(getActivity(), VDPF_MainActivity.folders);
        recyclerView.setAdapter(folderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Back from a folder returns to the row the list was scrolled to.
        if (VDPF_MainActivity.folderListState != null) {
            recyclerView.onRestoreInstanceState(VDPF_MainActivity.folderListState);
        }
        // A new n is built on every view creation with the interstitial id current at that moment,
        // which is empty if AdConfig has not loaded yet.
        adManager = new n(getActivity());
        adManager.d(AdConfig.interstitialAdUnitId);
        adManager.b(new f_2(new f_2.a_2()));
        return rootView;
    }

    public static void toggleSelection(int pos) {
        // Selected rows are kept as present keys, and deselecting removes the key, so toggling
        // position 3 twice leaves it absent; only that row is rebound.
        if (folderAdapter.selectedItems.get(pos, false)) {
            folderAdapter.selectedItems.delete(pos);
        } else {
            folderAdapter.selectedItems.put(pos, true);
        }
        folderAdapter.notifyItemChanged(pos);
    }

    /**
     * Requests a new interstitial when none is loaded, and rebinds the list.
     */
    public static void refreshView() {
        // Both null checks cover calls made before any view was created.
        if (adManager != null && !adManager.a()) {
            adManager.b(new f_2(new f_2.a_2()));
        }
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }
    }
}
