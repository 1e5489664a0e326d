package app.video.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.vd.video.player.freevmplayer.activity.VDPF_SettingsActivity;

public final class RestartClickListener implements android.view.View.OnClickListener {
   public final VDPF_SettingsActivity activity;

   public RestartClickListener(VDPF_SettingsActivity settingsActivity) {
      this.activity = settingsActivity;
   }

   @Override
   public final void onClick(View view) {
      VDPF_SettingsActivity settingsActivity = this.activity;
      // Builds a Yes/No prompt: Yes wipes app data and restarts through ClearCacheClickListener,
      // No cancels through the shared CancelClickListener. Nothing changes until Yes is chosen.
      b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(settingsActivity);
      AlertController.b_2 params = builder.a;
      params.f = "Restart app to apply changes ?";
      params.m = true;
      ClearCacheClickListener clearListener = new ClearCacheClickListener(settingsActivity);
      params.g = "Yes";
      params.h = clearListener;
      CancelClickListener cancelListener = CancelClickListener.instance;
      params.i = "No";
      params.j = cancelListener;
      builder.a().show();
   }
}
