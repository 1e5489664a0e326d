/*
 * Dialog button handler that requests READ_PHONE_STATE only when it is not yet granted, and does
 * nothing if it already is. The answer arrives in the player activity's permission-result callback
 * with request code 101, so that code must match what the activity checks there.
 */
package app.video.listener;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class PhoneStatePermissionListener implements android.content.DialogInterface.OnClickListener {
   public final VDPF_VideoPlayerActivity activity;

   public PhoneStatePermissionListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VDPF_VideoPlayerActivity playerActivity = this.activity;
      if(ContextCompat.checkSelfPermission(playerActivity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(playerActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 101);
      }
   }
}
