/*
 * Dialog button handler whose click callback has an empty body.
 */
package app.video.listener;

import android.content.DialogInterface;

public class IgnoreClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
