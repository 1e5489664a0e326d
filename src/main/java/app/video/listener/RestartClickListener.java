/*
 * Click handler that asks for confirmation before restarting. It fills the AlertDialog builder's
 * params directly: a message, a Yes button wired to ClearCacheClickListener, and a No button wired
 * to the shared CancelClickListener. It then creates and shows the dialog.
 */
package app.video.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.vd.video.player.freevmplayer.activity.VDPF_SettingsActivity;

public final class RestartClickListener implements android.view.View.OnClickListener {
   public final VDPF_SettingsActivity activity;

   public RestartClickListener(VDPF_SettingsActivity settingsActivity) {
      this.activity = settingsActivity;
   }

   @Override
   public final void onClick(View view) {
      VDPF_SettingsActivity settingsActivity = this.activity;
      AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
      AlertController.AlertParams params = builder.P;
      params.mMessage = "Restart app to apply changes ?";
      // Cancelable lets the back key close the dialog, which, like No, leaves the data untouched.
      params.mCancelable = true;
      ClearCacheClickListener clearListener = new ClearCacheClickListener(settingsActivity);
      params.mPositiveButtonText = "Yes";
      params.mPositiveButtonListener = clearListener;
      CancelClickListener cancelListener = CancelClickListener.instance;
      params.mNegativeButtonText = "No";
      params.mNegativeButtonListener = cancelListener;
      builder.create().show();
   }
}
