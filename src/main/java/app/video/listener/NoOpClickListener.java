/*
 * Dialog click handler that takes no action for any button pressed.
 */
package app.video.listener;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
