/*
 * Timer job that finishes the settings screen and starts the main activity with
 * FLAG_ACTIVITY_CLEAR_TOP. If an instance of that activity is already in the task, the activities
 * above it are cleared. It runs on the Timer's thread.
 */
package app.video.listener;

import android.content.Intent;

import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;
import com.vd.video.player.freevmplayer.activity.VDPF_SettingsActivity;

import java.util.TimerTask;

public class RestartTask extends TimerTask {
  public final VDPF_SettingsActivity activity;

  public RestartTask(final VDPF_SettingsActivity activity) {
      super();
    this.activity = activity;
  }

  @Override
  public void run() {
      activity.finish();
      final Intent intent = new Intent(activity.getApplicationContext(), VDPF_MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
  }
}
