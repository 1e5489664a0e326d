// Stand-in for the Remote Config SDK's ConfigFetchHandler: fetched cache e, metadata g.
package c.c.d.y.q;

import android.content.Context;

import java.util.concurrent.Executor;

public class k {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;

    /** Runs work inline. */
    public final Executor c_4 = Runnable::run;
    public final e e = new e();
    public final m g;

    public k(Context context) {
        g = new m(context.getSharedPreferences("frc_metadata", 0));
    }
}
