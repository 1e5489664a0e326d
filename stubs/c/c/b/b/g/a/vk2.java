// Stand-in for the ads SDK's wrapper of an AdListener given to the native ad loader.
package c.c.b.b.g.a;

import c.c.b.b.a.c_2;

public class vk2 {
    public final c_2 a;

    public vk2(c_2 a) {
        this.a = a;
    }
}
