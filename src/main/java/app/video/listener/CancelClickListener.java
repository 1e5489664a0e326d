/*
 * A shared, stateless button handler that cancels its dialog, which also runs that dialog's cancel
 * listener.
 */
package app.video.listener;

import android.content.DialogInterface;

public final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
   public static final CancelClickListener instance = new CancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
