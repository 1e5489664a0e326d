package app.video.listener;

import android.view.View;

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
      mainActivity.drawerLayout.b(3);
      // Only a result of 0 creates a new AutoHideTimer and loads media; otherwise code 12 goes out
      // with the permission, and whatever handles it must use 12.
      if(b.h.c.a_2.a(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
         mainActivity.autoHideTimer = new AutoHideTimer(mainActivity);
         mainActivity.loadMedia(false);
      } else {
         b.h.b.a_2.c(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 12);
      }

   }
}
