/*
 * Dialog button handler that passes the click to the controller's togglePlayPauseAndShow; the
 * activity's controller must be non-null when the button is pressed.
 */
package app.video.listener;

import android.content.DialogInterface;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class ResumeClickListener implements android.content.DialogInterface.OnClickListener {
   public final VDPF_VideoPlayerActivity activity;

   public ResumeClickListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Keeps the current position and plays from it, unlike SeekClickListener.
      this.activity.controller.togglePlayPauseAndShow();
   }
}
