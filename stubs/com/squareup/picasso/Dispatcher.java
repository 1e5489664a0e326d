// Stand-in for Picasso Dispatcher: built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;

public class Dispatcher {

    public Dispatcher(Context context, PicassoExecutorService service, Handler mainHandler,
                      UrlConnectionDownloader downloader, LruCache cache, Stats stats) {
    }
}
