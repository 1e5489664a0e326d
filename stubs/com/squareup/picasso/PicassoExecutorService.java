// Stand-in for Picasso PicassoExecutorService: built and dropped by the caller, so it holds nothing.
package com.squareup.picasso;

/**
 * Unlike Picasso's, which extends ThreadPoolExecutor, this runs no tasks.
 */
public class PicassoExecutorService {
}
