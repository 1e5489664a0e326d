// Stand-in for Picasso (the second image loader): built and dropped by the caller, so it holds nothing.
package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class o {
    public static final Handler j = new Handler(Looper.getMainLooper());

    public o(Context context, g_2 dispatcher, k cache, Object listener, d_2 transformer, List<q> handlers,
             s stats, Bitmap.Config bitmapConfig, boolean indicatorsEnabled, boolean loggingEnabled) {
    }

    // Stand-in for Picasso's RequestTransformer; a is the identity one.
    public static class d_2 {
        public static final d_2 a = new d_2();
    }
}
