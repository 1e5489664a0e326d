// Stand-in for Glide RequestManager: what a request needs (context, main handler, worker executor).
package c.b.a;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {
    public final Context a;
    public final Handler b = new Handler(Looper.getMainLooper());
    public final Executor c_4 = AsyncTask.THREAD_POOL_EXECUTOR;
    public final g_2 d;
    public a_2 e;

    public k(Context context) {
        a = context;
        d = g_2.d(context);
    }

    // Stand-in for Glide's OptionsApplier: a type only.
    public static class a_2 {
    }
}
