/*
 * Saves the checkbox state to the private VIDEOPLAYERS preferences under the key AlwaseStartTrack:
 * true when checked, false when not. apply updates the in-memory preferences at once and writes to
 * disk in the background, so readers in the same process see the new value right away.
 */
package app.video.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class AlwaysStartCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
   public final VDPF_VideoPlayerActivity activity;

   public AlwaysStartCheckListener(VDPF_VideoPlayerActivity playerActivity) {
      this.activity = playerActivity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      Context context = this.activity;
      SharedPreferences.Editor editor;
      if(isChecked) {
         editor = context.getSharedPreferences("VIDEOPLAYERS", Context.MODE_PRIVATE).edit();
         editor.putBoolean("AlwaseStartTrack", true);
         editor.apply();
      } else {
         editor = context.getSharedPreferences("VIDEOPLAYERS", Context.MODE_PRIVATE).edit();
         editor.putBoolean("AlwaseStartTrack", false);
         editor.apply();
      }
   }
}
