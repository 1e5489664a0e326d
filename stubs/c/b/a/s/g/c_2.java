// Stand-in for Glide DrawableImageViewTarget (drawables): an ImageView target.
package c.b.a.s.g;

import android.widget.ImageView;

public class c_2 extends e_2 {

    public c_2(ImageView view) {
        super(view);
    }
}
