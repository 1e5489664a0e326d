// Stand-in for Glide Util: main thread assertion.
package c.b.a.u;

import android.os.Looper;

public class h {

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
