// Stand-in for the Remote Config SDK's FirebaseRemoteConfig: defaults f, fetched (g.e) and
// activated d containers.
package c.c.d.y;

import android.content.Context;

import c.c.d.y.q.e;
import c.c.d.y.q.f_2;
import c.c.d.y.q.k;

import java.util.concurrent.Executor;

public class g_2 {
    public final Context a;
    /** Runs work inline. */
    public final Executor c_4 = Runnable::run;
    public final e f = new e();
    public final k g;
    final e d = new e();

    public g_2(Context a) {
        this.a = a;
        g = new k(a);
    }

    /** The activated value, else the default, else "". */
    public String a(String key) {
        for (f_2 c : new f_2[] {d.b().i(), f.b().i()}) {
            if (c != null && c.a.has(key)) {
                return c.a.optString(key);
            }
        }
        return "";
    }
}
