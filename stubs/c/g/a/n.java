// Stand-in for Picasso Downloader: built and dropped by the caller, so it holds nothing.
package c.g.a;

import android.content.Context;

public class n {

    public n(Context context) {
    }
}
