/*
 * Handles a tap on a folder row. Outside selection mode it opens a VideoListFragment for that
 * folder; while FolderListFragment.actionMode is set, it toggles the row's selection instead. The
 * shared state is static, on FolderListFragment (adManager, recyclerView, actionMode,
 * folderAdapter) and VDPF_MainActivity, while folder data comes from the FolderAdapter given to
 * the constructor. When ads are on and adManager.a() is true, f() is called and the steps are
 * passed in a c_2 to adManager.c(), running only when its j() is called. Otherwise the same steps
 * run at once, without the refreshView() call that follows them in j().
 */
package app.browse.adapter;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;

import app.player.controller.AdUtils;
import app.videolist.FolderListFragment;
import app.videolist.VideoListFragment;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;

/**
 * Handling click on each folder item here.
 * If user click on any folder item, it shows VideoListFragment
 * for selected folder to show all videos associated with that folder.
 */

public class FolderClickListener implements View.OnClickListener {
    /**
     * Source of the folders list and the activity used to open a folder. Selection goes through
     * FolderListFragment.folderAdapter instead.
     */
    public final FolderAdapter folderAdapter;

    public FolderClickListener(FolderAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }

    /**
     * Three paths run the same handling: deferred until the shown ad's j() callback, run directly
     * when adManager is null or adManager.a() is false, and run directly when AdUtils.isAdEnabled() is
     * false.
     */
    @Override
    public void onClick(final View v) {

        if (AdUtils.isAdEnabled()) {
            if (FolderListFragment.adManager != null && FolderListFragment.adManager.a()) {
                try {
                    // Any Throwable from f() is swallowed, so the c() call below still runs.
                    FolderListFragment.adManager.f();
                } catch (Throwable ignored) {

                }
                // The click is handled once the shown ad is closed.
                FolderListFragment.adManager.c(new c.c.b.b.a.c_2() {
                    @Override
                    public void j() {
                        // The sound plays when j() runs, not at the moment the row was tapped.
                        if (v != null) {
                            v.playSoundEffect(SoundEffectConstants.CLICK);
                        }
                        if (v != null && v.getId() == R.id.folder_item) {
                            // Read when j() runs, so it reflects the adapter at that time. A view
                            // without an adapter position gives RecyclerView.NO_POSITION (-1).
                            int itemPosition = FolderListFragment.recyclerView.getChildAdapterPosition(v);
                            // A non-null FolderListFragment.actionMode turns the click into
                            // selection: the item is toggled instead of opened.
                            if (FolderListFragment.actionMode != null) {
                                FolderListFragment.toggleSelection(itemPosition);
                                // The action mode is finished once getSelectedItemCount() reports zero.
                                if (FolderListFragment.folderAdapter.getSelectedItemCount() == 0) {
                                    FolderListFragment.actionMode.finish();
                                }
                                // Returning here skips the refreshView() call below, so that call
                                // only runs for opened folders and for a null or non-folder view.
                                return;
                            } else {
                                // folders.get throws IndexOutOfBoundsException if itemPosition is
                                // outside the list, for example when it is negative.
                                // The row position becomes the folder index: ad rows are left out.
                                itemPosition = folderAdapter.folderIndex(itemPosition);
                                // The arguments that VideoListFragment receives: the folder's
                                // path, its name and its index in folders.
                                Bundle folderInfo = new Bundle();
                                folderInfo.putString("folder_path",
                                        folderAdapter.folders.get(itemPosition).path);

                                folderInfo.putString("folder_name",
                                        folderAdapter.folders.get(itemPosition).name);

                                // This is the folder index, not the row position; with ads on, row
                                // 10 is stored as 8.
                                folderInfo.putInt("folder_position", itemPosition);

                                // redirect to VideoListFragment for show all videos of selected folder.
                                Fragment fragment = new VideoListFragment();
                                fragment.setArguments(folderInfo);
                                // Replaces whatever is in flyt_show_frag with the new fragment,
                                // tagged open_folder, with a fade-in on enter and no exit
                                // animation.
                                FragmentTransaction ft = folderAdapter.activity.getFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, 0)
                                        .replace(R.id.flyt_show_frag, fragment, "open_folder");
                                // Only an empty back stack gets this transaction added, so back
                                // then returns to the folder list. With one or more entries, the
                                // replace commits without a new entry, so taps here add no second
                                // entry.
                                if (folderAdapter.activity.getFragmentManager()
                                        .getBackStackEntryCount() > 0) {
                                    ft.commit();
                                } else {
                                    ft.addToBackStack(null).commit();
                                }
                                // commit() only schedules the transaction, so this saves the
                                // list's layout manager state as it was when tapped.
                                VDPF_MainActivity.folderListState = FolderListFragment.recyclerView
                                        .getLayoutManager().onSaveInstanceState();
                            }

                        }

                        // Runs after every j() that did not return above, including when v is null
                        // or is not a folder row.
                        FolderListFragment.refreshView();
                    }

                    @Override
                    public void t(int errorCode) {
                    }
                });
            } else {
                // These are the same steps as in j(), run immediately, with no refreshView()
                // afterwards.
                if (v != null) {
                    v.playSoundEffect(SoundEffectConstants.CLICK);
                }
                if (v != null && v.getId() == R.id.folder_item) {
                    // Unlike in the deferred path, the position is taken at tap time here.
                    int itemPosition = FolderListFragment.recyclerView.getChildAdapterPosition(v);
                    if (FolderListFragment.actionMode != null) {
                        FolderListFragment.toggleSelection(itemPosition);
                        if (FolderListFragment.folderAdapter.getSelectedItemCount() == 0) {
                            FolderListFragment.actionMode.finish();
                        }
                    } else {
                        itemPosition = folderAdapter.folderIndex(itemPosition);
                        Bundle folderInfo = new Bundle();
                        folderInfo.putString("folder_path",
                                folderAdapter.folders.get(itemPosition).path);

                        folderInfo.putString("folder_name",
                                folderAdapter.folders.get(itemPosition).name);

                        folderInfo.putInt("folder_position", itemPosition);

                        // redirect to VideoListFragment for show all videos of selected folder.
                        Fragment fragment = new VideoListFragment();
                        fragment.setArguments(folderInfo);
                        FragmentTransaction ft = folderAdapter.activity.getFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(android.R.animator.fade_in, 0)
                                .replace(R.id.flyt_show_frag, fragment, "open_folder");
                        if (folderAdapter.activity.getFragmentManager()
                                .getBackStackEntryCount() > 0) {
                            ft.commit();
                        } else {
                            ft.addToBackStack(null).commit();
                        }
                        VDPF_MainActivity.folderListState = FolderListFragment.recyclerView
                                .getLayoutManager().onSaveInstanceState();
                    }

                }
            }
        } else {
            // With ads off, the same steps run directly, and folderIndex returns row positions
            // unchanged.
            if (v != null) {
                v.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (v != null && v.getId() == R.id.folder_item) {
                int itemPosition = FolderListFragment.recyclerView.getChildAdapterPosition(v);
                if (FolderListFragment.actionMode != null) {
                    FolderListFragment.toggleSelection(itemPosition);
                    if (FolderListFragment.folderAdapter.getSelectedItemCount() == 0) {
                        FolderListFragment.actionMode.finish();
                    }
                } else {
                    // With ads off, row 4 opens folders.get(4), because folderIndex returns the
                    // position as it is.
                    itemPosition = folderAdapter.folderIndex(itemPosition);
                    Bundle folderInfo = new Bundle();
                    folderInfo.putString("folder_path",
                            folderAdapter.folders.get(itemPosition).path);

                    folderInfo.putString("folder_name",
                            folderAdapter.folders.get(itemPosition).name);

                    folderInfo.putInt("folder_position", itemPosition);

                    // redirect to VideoListFragment for show all videos of selected folder.
                    Fragment fragment = new VideoListFragment();
                    fragment.setArguments(folderInfo);
                    FragmentTransaction ft = folderAdapter.activity.getFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, 0)
                            .replace(R.id.flyt_show_frag, fragment, "open_folder");
                    if (folderAdapter.activity.getFragmentManager()
                            .getBackStackEntryCount() > 0) {
                        ft.commit();
                    } else {
                        ft.addToBackStack(null).commit();
                    }
                    VDPF_MainActivity.folderListState = FolderListFragment.recyclerView
                            .getLayoutManager().onSaveInstanceState();
                }

            }
        }
    }
}
