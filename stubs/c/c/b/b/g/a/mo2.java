// Stand-in for the ads SDK's ad request builder: d holds the test device ids.
package c.c.b.b.g.a;

import java.util.HashSet;

public class mo2 {
    public final HashSet<String> d = new HashSet<>();
}
