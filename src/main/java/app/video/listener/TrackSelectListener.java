/*
 * Dialog list handler that switches the media player to the chosen track, then seeks slightly
 * forward and toggles playback so the change takes hold.
 */
package app.video.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import app.player.controller.VideoController;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class TrackSelectListener implements android.content.DialogInterface.OnClickListener {
   public final VDPF_VideoPlayerActivity activity;

   public TrackSelectListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VDPF_VideoPlayerActivity playerActivity = this.activity;
      // which is the tapped row and indexes trackList, so the rows must be listed in trackList
      // order. The player receives that entry's own track index, not the row number.
      playerActivity.mediaPlayer.selectTrack(playerActivity.trackList.get(which).index);
      VideoController controller = playerActivity.controller;
      VideoController.PlayerControl playerControl = controller.mediaPlayerControl;
      if(playerControl != null) {
         controller.isLanguageOpen = true;
         // Seek slightly ahead so the newly selected track takes effect.
         int position = (int)(((VDPF_VideoPlayerActivity)playerControl).currentPosition() + 800L);
         ((VDPF_VideoPlayerActivity)controller.mediaPlayerControl).seekTo(position);
         controller.togglePlayPauseAndShow();
         TextView currentTimeView = controller.currentTimeText;
         if(currentTimeView != null) {
            // The time label shows the new position at once; for example, a position of 60,000
            // plus 800 shows the text for 60,800.
            currentTimeView.setText(controller.formatTime(position));
         }
      }

      // The dialog is dismissed even when no player control is set; in that case only the track
      // changes.
      playerActivity.trackDialog.dismiss();
   }
}
