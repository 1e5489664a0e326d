// Stand-in for AndroidX ViewCompat: one ViewPropertyAnimatorCompat per view.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Only animate() is stubbed; AndroidX ViewCompat has many other helpers.
 */
public class ViewCompat {
    private static final WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat animate(View view) {
        ViewPropertyAnimatorCompat animator = sViewPropertyAnimatorMap.get(view);
        if (animator == null) {
            animator = new ViewPropertyAnimatorCompat(view);
            sViewPropertyAnimatorMap.put(view, animator);
        }
        return animator;
    }
}
