// Stand-in for the ads SDK's ad request built from mo2; it carries nothing.
package c.c.b.b.g.a;

public class jo2 {
    public jo2(mo2 builder) {
    }
}
