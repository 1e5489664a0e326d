// Stand-in for the ads SDK's AdLoader: the context a and the native ad loader b.
package c.c.b.b.a;

import android.content.Context;

import c.c.b.b.g.a.mm2;

public class e_2 {
    public final Context a;
    public final mm2 b;

    public e_2(Context a, mm2 b) {
        this.a = a;
        this.b = b;
    }
}
