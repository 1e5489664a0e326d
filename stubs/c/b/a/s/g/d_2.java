// Stand-in for Glide GlideDrawableImageViewTarget (the loader's drawables): an ImageView target.
package c.b.a.s.g;

import android.widget.ImageView;

public class d_2 extends e_2 {

    public d_2(ImageView view) {
        super(view);
    }
}
