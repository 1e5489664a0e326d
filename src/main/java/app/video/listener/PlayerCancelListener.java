package app.video.listener;

import android.content.DialogInterface;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class PlayerCancelListener implements android.content.DialogInterface.OnCancelListener {
   public final VDPF_VideoPlayerActivity activity;

   public PlayerCancelListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Toggles playback on every cancel regardless of play state, unlike CancelPlaybackListener;
      // controller must be non-null.
      this.activity.controller.togglePlayPauseAndShow();
   }
}
