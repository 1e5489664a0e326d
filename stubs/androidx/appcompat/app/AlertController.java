// Stand-in for AndroidX AlertController: only its AlertParams, the values a dialog is built from.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /**
     * Six fields only; AndroidX AlertParams holds many more.
     */
    public static class AlertParams {
        public CharSequence mMessage;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
