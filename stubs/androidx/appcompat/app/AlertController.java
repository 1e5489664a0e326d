// Stand-in for AndroidX AlertController: only its AlertParams (b_2), the values a dialog is built from.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public CharSequence f;
        public boolean m = true;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
