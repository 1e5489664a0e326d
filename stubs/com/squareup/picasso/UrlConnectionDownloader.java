// Stand-in for Picasso UrlConnectionDownloader: built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

import android.content.Context;

public class UrlConnectionDownloader {

    /**
     * Context is ignored; Picasso's version keeps it for its HTTP cache.
     */
    public UrlConnectionDownloader(Context context) {
    }
}
