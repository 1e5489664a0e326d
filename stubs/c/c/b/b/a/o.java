// Stand-in for the ads SDK's AdError: an error code and its message.
package c.c.b.b.a;

public class o {
    public final int a;
    public final String b;

    public o(int a, String b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Reports a failed load to the listener (none: nothing). There is no ad network, so the code is
     * always the SDK's network error, 2.
     */
    public static void a(c_2 listener) {
        if (listener != null) {
            listener.t(2);
            listener.u(new o(2, "No ad network"));
        }
    }
}
