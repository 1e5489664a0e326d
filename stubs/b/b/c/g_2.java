// Stand-in for AppCompat AlertDialog and its Builder: a framework AlertDialog built from the params.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context b;

        public a_2(Context context) {
            b = context;
        }

        // Builds the dialog with the message, cancelable flag and the two buttons set in a.
        public g_2 a() {
            g_2 dialog = new g_2(b);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.m);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            return dialog;
        }
    }
}
