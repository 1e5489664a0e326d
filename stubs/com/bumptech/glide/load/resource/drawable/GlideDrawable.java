// Stand-in for Glide GlideDrawable: the loader's drawable type (never produced).
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

public abstract class GlideDrawable extends Drawable {
}
