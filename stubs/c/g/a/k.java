// Stand-in for Picasso LruCache: built and dropped by the caller, so it holds nothing.
package c.g.a;

import android.content.Context;

public class k {

    public k(Context context) {
    }
}
