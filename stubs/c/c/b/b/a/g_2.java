// Stand-in for the ads SDK's AdSize: width a and height b in dp.
package c.c.b.b.a;

public class g_2 {
    /** The 320 x 50 banner. */
    public static final g_2 l = new g_2(320, 50);
    /** The banner as wide as its parent (-1) with the height the ad picks (-2). */
    public static final g_2 h = new g_2(-1, -2);

    public final int a;
    public final int b;

    g_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
