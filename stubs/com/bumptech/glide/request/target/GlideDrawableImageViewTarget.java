// Stand-in for Glide GlideDrawableImageViewTarget (the loader's drawables): an ImageView target.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class GlideDrawableImageViewTarget extends ImageViewTarget {

    public GlideDrawableImageViewTarget(ImageView view) {
        super(view);
    }
}
