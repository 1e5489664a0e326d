// Stand-in for the tasks library's Task: done when made (result r, or failure e). Continuations run
// at once on the caller's thread, whatever executor is given; only b(...) posts to the main looper.
package c.c.b.b.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i<T> {
    final T r;
    final Exception e;

    /** A task with result r, failed when e is not null. */
    public i(T r, Exception e) {
        this.r = r;
        this.e = e;
    }

    /** Successful. */
    public boolean m() {
        return e == null;
    }

    /** Result. */
    public T i() {
        return r;
    }

    /** Continue with task: the continuation gets this task. */
    public <R> i<R> g(Executor executor, a<T, R> c) {
        try {
            return c.a(this);
        } catch (Exception x) {
            return new i<>(null, x);
        }
    }

    /** On success task: the continuation gets the result; a failure passes on. */
    public <R> i<R> n(h<? super T, R> c) {
        return o(null, c);
    }

    public <R> i<R> o(Executor executor, h<? super T, R> c) {
        if (e != null) {
            return new i<>(null, e);
        }
        try {
            return c.a(r);
        } catch (Exception x) {
            return new i<>(null, x);
        }
    }

    /** Completion listener, called on the main looper. */
    public void b(Activity activity, d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
