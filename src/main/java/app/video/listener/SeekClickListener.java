/*
 * Dialog button handler that jumps playback to a position fixed at construction, then toggles play
 * state with the controls shown.
 */
package app.video.listener;

import android.content.DialogInterface;

import app.player.controller.VideoController;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class SeekClickListener implements android.content.DialogInterface.OnClickListener {
   public final VDPF_VideoPlayerActivity activity;
   /**
    * The seek target is captured when the dialog is built and does not follow playback if it moves
    * on before the click.
    */
   public final long position;

   public SeekClickListener(VDPF_VideoPlayerActivity playerActivity, long seekPosition) {
      this.activity = playerActivity;
      this.position = seekPosition;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VDPF_VideoPlayerActivity playerActivity = this.activity;
      long seekPosition = this.position;
      // mediaPlayerControl must be the player activity or the cast throws; positions past
      // Integer.MAX_VALUE wrap, so 2,147,483,648 becomes -2,147,483,648.
      VideoController controller = playerActivity.controller;
      ((VDPF_VideoPlayerActivity)controller.mediaPlayerControl).seekTo((int)seekPosition);
      // The toggle runs after the seek, so the play state flips at the new position, not the old
      // one.
      controller.togglePlayPauseAndShow();
   }
}
