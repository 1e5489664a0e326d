/*
 * Click handler that forwards every tap to the player controller's hideSoon; the activity's
 * controller must already be set, or the call throws NullPointerException.
 */
package app.video.listener;

import android.view.View;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class PlayPauseListener implements android.view.View.OnClickListener {
   public final VDPF_VideoPlayerActivity activity;

   public PlayPauseListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.controller.hideSoon();
   }
}
