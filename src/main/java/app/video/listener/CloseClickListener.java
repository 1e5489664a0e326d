/*
 * Button handler that dismisses its dialog without running the dialog's cancel listener.
 */
package app.video.listener;

import android.content.DialogInterface;

public class CloseClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
