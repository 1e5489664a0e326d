// Stand-in for the Remote Config SDK's activate step: copies the fetched container to the activated
// one and tells whether that changed the values.
package c.c.d.y;

import c.c.b.b.l.h;
import c.c.b.b.l.i;
import c.c.d.y.q.f_2;

public class b_2 implements h<Void, Boolean> {
    final g_2 a;

    public b_2(g_2 a) {
        this.a = a;
    }

    @Override
    public i<Boolean> a(Void result) {
        f_2 fetched = a.g.e.b().i();
        f_2 active = a.d.b().i();
        boolean changed = active == null || !active.a.toString().equals(fetched.a.toString());
        a.d.c(fetched);
        return c.c.b.b.d.l.K(changed);
    }
}
