/*
 * Dialog button handler that opens the app's store listing with an ACTION_VIEW intent. The intent
 * carries an https link whose id is the context's package name, and the system chooses the app or
 * browser that handles it.
 */
package app.video.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenStoreClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenStoreClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
    }
}
