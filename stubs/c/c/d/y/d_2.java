// Stand-in for the Remote Config SDK's success continuation after a fetch: drops the result.
package c.c.d.y;

import c.c.b.b.l.h;

public class d_2 {
    public static final h<Object, Void> a = result -> c.c.b.b.d.l.K(null);
}
