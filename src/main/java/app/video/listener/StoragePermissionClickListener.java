/*
 * Drawer click handler that first closes the left drawer, then either loads media or asks for
 * storage write permission. With the permission granted, it builds a fresh AutoHideTimer and calls
 * loadMedia(false). Otherwise it requests the permission with code 12, and the activity's result
 * handler must react to that code.
 */
package app.video.listener;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.player.controller.AutoHideTimer;

import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;

public final class StoragePermissionClickListener implements android.view.View.OnClickListener {
   public final VDPF_MainActivity activity;

   public StoragePermissionClickListener(VDPF_MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(View view) {
      VDPF_MainActivity mainActivity = this.activity;
      mainActivity.drawerLayout.closeDrawer(Gravity.LEFT);
      if(ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
         mainActivity.autoHideTimer = new AutoHideTimer(mainActivity);
         mainActivity.loadMedia(false);
      } else {
         ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 12);
      }

   }
}
