// Stand-in for the Remote Config SDK's FirebaseRemoteConfigSettings and its Builder (nested b_2).
package c.c.d.y;

import c.c.d.y.q.k;

public class l {
    final long a;

    /** The second argument is unused (callers pass null). */
    public l(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        /** Minimum fetch interval in seconds. */
        public long a = k.i;
    }
}
