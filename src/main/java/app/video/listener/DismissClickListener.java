/*
 * One shared instance dismisses whichever dialog was clicked; it holds no state, so a single
 * instance can serve every dialog.
 */
package app.video.listener;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
