// Stand-in for Picasso Stats: built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

public class Stats {

    /**
     * The cache is ignored; Picasso's Stats keeps it and counts hits.
     */
    public Stats(LruCache cache) {
    }
}
