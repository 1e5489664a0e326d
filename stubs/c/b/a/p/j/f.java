// Stand-in for Glide RequestManagerRetriever: one request manager for the application.
package c.b.a.p.j;

import android.content.Context;

import c.b.a.k;

public class f {
    static k b;

    public static synchronized k a(Context context) {
        if (b == null) b = new k(context.getApplicationContext());
        return b;
    }
}
