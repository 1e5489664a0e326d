// Stand-in for Glide BitmapImageViewTarget (bitmaps): an ImageView target.
package c.b.a.s.g;

import android.widget.ImageView;

public class b_2 extends e_2 {

    public b_2(ImageView view) {
        super(view);
    }
}
