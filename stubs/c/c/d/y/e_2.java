// Stand-in for the Remote Config SDK's set-settings callable: stores the minimum fetch interval in
// the metadata preferences.
package c.c.d.y;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    final g_2 a;
    final l b;

    public e_2(g_2 a, l b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Void call() {
        a.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", b.a).commit();
        return null;
    }
}
