package app.video.listener;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LinearLayout controlsLayout = VDPF_VideoPlayerActivity.controlsLayout;
      // Shared instance; dismiss() closes the dialog without firing its cancel listener, unlike
      // cancel().
      dialog.dismiss();
   }
}
