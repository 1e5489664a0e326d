// Stand-in for AndroidX ActivityCompat: asks for runtime permissions.
package b.h.b;

import android.app.Activity;

public class a_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
