// Stand-in for the ads SDK's client holder: j.b is the client api.
package c.c.b.b.g.a;

public class bm2 {
    public static final bm2 j = new bm2();

    public final ol2 b = new ol2();
}
