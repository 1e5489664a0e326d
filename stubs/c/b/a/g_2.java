// Stand-in for Glide (the loader singleton): hands out model loaders for file path models.
package c.b.a;

import android.content.Context;

import c.b.a.o.j.k;

public class g_2 {
    static g_2 a;

    public static synchronized g_2 d(Context context) {
        if (a == null) a = new g_2();
        return a;
    }

    // A loader for String models (file paths), null for other models.
    public static k b(Class<?> modelClass, Class<?> resourceClass, Context context) {
        return modelClass == String.class ? new k() : null;
    }
}
