// Stand-in for the ads SDK's native ad loader (builder and built loader in one): every load fails.
package c.c.b.b.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.c.b.b.a.o;

public class mm2 {
    vk2 a;

    /** Native ad listener: no native ad ever loads, so it is never called. */
    public void F6(s5 listener) throws RemoteException {
    }

    /** Ad listener. */
    public void m6(vk2 listener) throws RemoteException {
        a = listener;
    }

    /** Builds the loader: this. */
    public mm2 O1() throws RemoteException {
        return this;
    }

    /** Loads an ad: the failure reaches the ad listener set when the posted call runs. */
    public void D1(jo2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> o.a(a == null ? null : a.a));
    }
}
