// Stand-in for the Remote Config SDK's fetch step: keeps the fetched container while it is younger
// than the minimum interval, else fetches. No server is reached, so a fetch gives no values.
package c.c.d.y.q;

import c.c.b.b.l.a;
import c.c.b.b.l.i;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class g_2 implements a<f_2, f_2> {
    final k b;
    final long c;

    public g_2(k b, long c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public i<f_2> a(i<f_2> task) throws Exception {
        f_2 last = task.m() ? task.i() : null;
        if (last != null && System.currentTimeMillis() - last.b.getTime() < c * 1000) {
            return task;
        }
        return b.e.c(new f_2(new JSONObject(), new Date(), new JSONArray(), new JSONObject()));
    }
}
