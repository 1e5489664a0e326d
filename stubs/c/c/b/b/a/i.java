// Stand-in for the ads SDK's AdView (banner): stays empty, as no ad network exists; every load fails.
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    c_2 c;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdListener(c_2 listener) {
        c = listener;
    }

    /** Loads an ad: the failure reaches the listener set when the posted call runs. */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> o.a(c));
    }
}
