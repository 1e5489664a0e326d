// Stand-in for Glide GlideDrawable: the loader's drawable type (never produced).
package c.b.a.o.k.e;

import android.graphics.drawable.Drawable;

public abstract class b_2 extends Drawable {
}
