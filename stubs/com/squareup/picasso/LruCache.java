// Stand-in for Picasso LruCache: built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

import android.content.Context;

public class LruCache {

    public LruCache(Context context) {
    }
}
