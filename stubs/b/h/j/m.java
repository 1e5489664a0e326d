// Stand-in for AndroidX ViewCompat: one ViewPropertyAnimatorCompat (r) per view.
package b.h.j;

import android.view.View;

import java.util.WeakHashMap;

public class m {
    public static final WeakHashMap<View, r> a = new WeakHashMap<>();

    public static r a(View view) {
        r animator = a.get(view);
        if (animator == null) {
            animator = new r(view);
            a.put(view, animator);
        }
        return animator;
    }
}
