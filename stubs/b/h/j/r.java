// Stand-in for AndroidX ViewPropertyAnimatorCompat: drives the view's framework ViewPropertyAnimator.
package b.h.j;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class r {
    public final WeakReference<View> a;

    public r(View view) {
        a = new WeakReference<>(view);
    }

    // Animates translationY to y.
    public void g(float y) {
        View view = a.get();
        if (view != null) view.animate().translationY(y);
    }

    public void c(long duration) {
        View view = a.get();
        if (view != null) view.animate().setDuration(duration);
    }

    // Reports start, end and cancel of the view's animation to listener.
    public void e(final View view, final s listener) {
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.c(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.a(view);
            }
        });
    }
}
