// Stand-in for the ads SDK's utility class: tasks (the tasks library's Tasks.call / forResult),
// a null check and logging.
package c.c.b.b.d;

import android.util.Log;

import c.c.b.b.l.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class l {
    /** Runs the callable at once as a task; an exception gives a failed task. */
    public static <T> i<T> d(Executor executor, Callable<T> callable) {
        try {
            return new i<>(callable.call(), null);
        } catch (Exception e) {
            return new i<>(null, e);
        }
    }

    /** A done task. */
    public static <T> i<T> K(T result) {
        return new i<>(result, null);
    }

    public static <T> T q(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    public static void a3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void V2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
