// Stand-in for the Firebase SDK's FirebaseApp: the one app, and its components d.
package c.c.d;

import android.content.Context;

import c.c.d.y.o;

import java.util.HashMap;

public class g_2 {
    static g_2 h;

    public final a_2 d = new a_2();

    /** Initialises the app once. */
    public static void e(Context context) {
        if (h == null) {
            h = new g_2();
            h.d.b.put(o.class, new o(context.getApplicationContext()));
        }
    }

    public static g_2 b() {
        return h;
    }

    /** Checks the app is not deleted: it never is. */
    public void a() {
    }

    /** Component lookup by class. */
    public static class a_2 {
        final HashMap<Class<?>, Object> b = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(b.get(type));
        }
    }
}
