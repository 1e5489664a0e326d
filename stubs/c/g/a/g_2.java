// Stand-in for Picasso Dispatcher: built and dropped by the caller, so it holds nothing.
package c.g.a;

import android.content.Context;
import android.os.Handler;

public class g_2 {

    public g_2(Context context, p service, Handler mainHandler, n downloader, k cache, s stats) {
    }
}
