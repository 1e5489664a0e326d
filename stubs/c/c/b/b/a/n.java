// Stand-in for the ads SDK's InterstitialAd: never loaded, as no ad network exists; every load fails.
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class n {
    c_2 l;

    public n(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Loads an ad: the failure reaches the listener set when the posted call runs. */
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> o.a(l));
    }

    /** Sets the listener. */
    public void c(c_2 listener) {
        l = listener;
    }

    /** Loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void f() {
    }
}
