// Stand-in for the Remote Config SDK's ConfigCacheClient: holds one container (in memory).
package c.c.d.y.q;

import c.c.b.b.d.l;
import c.c.b.b.l.i;

public class e {
    f_2 a;

    /** Puts the container. */
    public i<f_2> c(f_2 container) {
        a = container;
        return l.K(container);
    }

    /** Gets the container (null when empty). */
    public i<f_2> b() {
        return l.K(a);
    }
}
