// Stand-in for the ads SDK's AdListener: callbacks of an ad, empty unless overridden.
package c.c.b.b.a;

public class c_2 {
    /** Ad loaded. */
    public void A() {
    }

    /** Ad closed. */
    public void j() {
    }

    /** Load failed, with the error code. */
    public void t(int errorCode) {
    }

    /** Load failed, with the error. */
    public void u(o error) {
    }
}
