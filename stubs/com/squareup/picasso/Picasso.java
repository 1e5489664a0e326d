// Stand-in for Picasso (the second image loader): built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Picasso {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public Picasso(Context context, Dispatcher dispatcher, LruCache cache, Object listener,
                   RequestTransformer transformer, List<RequestHandler> handlers, Stats stats,
                   Bitmap.Config bitmapConfig, boolean indicatorsEnabled, boolean loggingEnabled) {
    }

    // Stand-in for Picasso's RequestTransformer; IDENTITY leaves requests as they are.
    public static class RequestTransformer {
        public static final RequestTransformer IDENTITY = new RequestTransformer();
    }
}
