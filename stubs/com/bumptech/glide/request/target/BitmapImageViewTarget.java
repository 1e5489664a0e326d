// Stand-in for Glide BitmapImageViewTarget (bitmaps): an ImageView target.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }
}
