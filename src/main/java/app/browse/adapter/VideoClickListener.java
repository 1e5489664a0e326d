package app.browse.adapter;

import android.view.SoundEffectConstants;
import android.view.View;

import app.player.controller.AdUtils;
import app.videolist.VideoListFragment;

import com.vd.video.player.freevmplayer.R;

/**
 * Handling click on each video item of the list.
 * While the action mode is active it toggles the selection
 * of the item, otherwise it plays the selected video.
 */

public class VideoClickListener implements View.OnClickListener {
    /**
     * Adapter whose playVideo() plays the clicked video.
     */
    public final VideoAdapter videoAdapter;

    public VideoClickListener(VideoAdapter videoAdapter) {
        this.videoAdapter = videoAdapter;
    }

    /**
     * Three paths run the same handling: deferred until the shown ad's j() callback, run directly
     * when no deferral applies, and run directly when AdUtils.isAdEnabled() is false.
     */
    @Override
    public void onClick(final View v) {
        if (AdUtils.isAdEnabled()) {
            if (VideoListFragment.adManager != null && VideoListFragment.adManager.a()) {
                try {
                    // Any Throwable from f() is swallowed so that the callback is still
                    // registered.
                    VideoListFragment.adManager.f();
                } catch (Throwable ignored) {
                }
                // The click is handled once the shown ad is closed.
                VideoListFragment.adManager.c(new c.c.b.b.a.c_2() {
                    @Override
                    public void j() {
                        if (v != null) {
                            v.playSoundEffect(SoundEffectConstants.CLICK);
                        }
                        if (v != null && v.getId() == R.id.video_item) {
                            int itemPosition = VideoListFragment.videoList.getChildAdapterPosition(v);
                            // A non-null currentActionMode means selection mode: the item is
                            // toggled and the mode refreshed instead of the video being played.
                            if (VideoListFragment.currentActionMode != null) {
                                VideoListFragment.toggleSelection(itemPosition);
                                VideoListFragment.currentActionMode.invalidate();
                                // The action mode ends once getSelectedItemCount() reports zero.
                                if (VideoListFragment.videoAdapter.getSelectedItemCount() == 0) {
                                    VideoListFragment.currentActionMode.finish();
                                }
                                // Returns before loadInterstitial, so loadInterstitial only
                                // follows a play or a click on another view.
                                return;
                            } else {
                                videoAdapter.playVideo(itemPosition);
                            }
                        }
                        VideoListFragment.loadInterstitial();
                    }

                    // Left empty, so on this path the click is only acted on from j().
                    @Override
                    public void t(int errorCode) {
                    }
                });

            } else {
                if (v != null) {
                    v.playSoundEffect(SoundEffectConstants.CLICK);
                }
                if (v != null && v.getId() == R.id.video_item) {
                    int itemPosition = VideoListFragment.videoList.getChildAdapterPosition(v);
                    if (VideoListFragment.currentActionMode != null) {
                        VideoListFragment.toggleSelection(itemPosition);
                        VideoListFragment.currentActionMode.invalidate();
                        if (VideoListFragment.videoAdapter.getSelectedItemCount() == 0) {
                            VideoListFragment.currentActionMode.finish();
                        }
                    } else {
                        videoAdapter.playVideo(itemPosition);
                    }
                }
            }
        } else {
            if (v != null) {
                v.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (v != null && v.getId() == R.id.video_item) {
                int itemPosition = VideoListFragment.videoList.getChildAdapterPosition(v);
                if (VideoListFragment.currentActionMode != null) {
                    VideoListFragment.toggleSelection(itemPosition);
                    VideoListFragment.currentActionMode.invalidate();
                    if (VideoListFragment.videoAdapter.getSelectedItemCount() == 0) {
                        VideoListFragment.currentActionMode.finish();
                    }
                } else {
                    videoAdapter.playVideo(itemPosition);
                }
            }
        }
    }

}
