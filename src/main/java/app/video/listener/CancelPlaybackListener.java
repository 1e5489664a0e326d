package app.video.listener;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class CancelPlaybackListener implements android.content.DialogInterface.OnCancelListener {
   public final VDPF_VideoPlayerActivity activity;

   public CancelPlaybackListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      VDPF_VideoPlayerActivity playerActivity = this.activity;
      MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
      // Playback resumes and the controls show only if a player exists and is paused; while
      // playing or with no player, cancelling changes nothing.
      if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
         playerActivity.controller.togglePlayPauseAndShow();
      }

   }
}
