// Stand-in for Glide ImageViewTarget: holds the ImageView a request draws into.
package c.b.a.s.g;

import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView a;

    public e_2(ImageView view) {
        a = view;
    }
}
