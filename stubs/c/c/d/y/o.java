// Stand-in for the Remote Config SDK's RemoteConfigComponent: c() is the default instance.
package c.c.d.y;

import android.content.Context;

public class o {
    final Context a;
    g_2 b;

    public o(Context a) {
        this.a = a;
    }

    public synchronized g_2 c() {
        if (b == null) {
            b = new g_2(a);
        }
        return b;
    }
}
