/*
 * Click handler that finishes the settings activity given at construction, so tapping the attached
 * view closes that screen.
 */
package app.video.listener;

import android.view.View;

import com.vd.video.player.freevmplayer.activity.VDPF_SettingsActivity;

public final class FinishClickListener implements android.view.View.OnClickListener {
   public final VDPF_SettingsActivity activity;

   public FinishClickListener(VDPF_SettingsActivity settingsActivity) {
      this.activity = settingsActivity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
