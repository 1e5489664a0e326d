// Stand-in for AndroidX ViewPropertyAnimatorCompat: drives the view's framework ViewPropertyAnimator.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewPropertyAnimatorCompat {
    public final WeakReference<View> mView;

    ViewPropertyAnimatorCompat(View view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Returns void here and in setDuration, while AndroidX returns this for chaining.
     */
    public void translationY(float value) {
        View view = mView.get();
        if (view != null) view.animate().translationY(value);
    }

    public void setDuration(long duration) {
        View view = mView.get();
        if (view != null) view.animate().setDuration(duration);
    }

    // Reports start, end and cancel of the view's animation to listener.
    public void setListenerInternal(final View view, final ViewPropertyAnimatorListener listener) {
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
    }
}
