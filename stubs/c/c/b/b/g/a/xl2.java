// Stand-in for the ads SDK's native ad loader builder task: b(...) makes the loader builder.
package c.c.b.b.g.a;

import android.content.Context;

public class xl2 {
    public xl2(ol2 api, Context context, String adUnitId, fb adapterCreator) {
    }

    public mm2 b(Context context, boolean remote) {
        return new mm2();
    }
}
