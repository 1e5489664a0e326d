/*
 * Confirm-button handler that wipes the app's private data directory and then relaunches the app
 * through RestartTask.
 */
package app.video.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import app.video.player.media.controller.CacheCleaner;

import com.vd.video.player.freevmplayer.activity.VDPF_SettingsActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public final class ClearCacheClickListener implements android.content.DialogInterface.OnClickListener {
   public final VDPF_SettingsActivity activity;

   public ClearCacheClickListener(VDPF_SettingsActivity settingsActivity) {
      this.activity = settingsActivity;
   }

   // Deletes everything in the app's data directory except "lib", then restarts the app.
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VDPF_SettingsActivity settingsActivity = this.activity;
      // The shared CacheCleaner instance is created once if absent; deleteFile itself is called
      // statically.
      if(CacheCleaner.instance == null) {
         CacheCleaner.instance = new CacheCleaner();
      }
      Context applicationContext = settingsActivity.getApplicationContext();
      // The data directory is found as the parent of the cache directory, which is the app's own
      // private folder.
      File dataDir = new File(applicationContext.getCacheDir().getParent());
      if(dataDir.exists()) {
         for(String child : dataDir.list()) {
            if(!child.equals("lib")) {
               CacheCleaner.deleteFile(new File(dataDir, child));
               // The log text uses a fixed placeholder for the package, so only the child name
               // varies between entries.
               Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + child + " DELETED *******************");
            }
         }
      }
      Timer timer = new Timer();
      TimerTask restartTask = new RestartTask(settingsActivity);
      // A delay of 0 runs the restart right away, but on the Timer's background thread rather than
      // the UI thread.
      timer.schedule(restartTask, 0L);
   }
}
