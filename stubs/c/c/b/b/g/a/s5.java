// Stand-in for the ads SDK's wrapper of the loaded-native-ad listener; no native ad ever loads.
package c.c.b.b.g.a;

import c.c.b.b.a.x.k;

public class s5 {
    public s5(k.a_2 listener) {
    }
}
