/*
 * Wraps a View that may be null and builds AndroidX property animators for it. Each ViewAnimator
 * registers an AnimationListener that points back to it. When an animation starts, the listener
 * applies the ShowControlsAction's controller changes; when it ends, it runs the EndAction. Both
 * actions are read at callback time, so they can be assigned after the animator is built.
 */
package app.player.controller;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.vd.video.player.freevmplayer.R;

public class ViewWrapper {
    public View view;

    public static class AnimationListener implements ViewPropertyAnimatorListener {
        public ViewAnimator owner;

        public AnimationListener(ViewAnimator viewAnimator) {
            this.owner = viewAnimator;
        }

        @Override
        public void onAnimationCancel(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            EndAction endAction;
            ViewAnimator viewAnimator = this.owner;
            // Each end callback runs the EndAction that is set at that moment; with none set, the
            // end passes silently.
            if (viewAnimator != null && (endAction = viewAnimator.endAction) != null) {
                endAction.execute();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            ViewAnimator viewAnimator = this.owner;
            // Without a ShowControlsAction the start callback does nothing. With one, it marks the
            // controller as showing, sends message 2 to its handler, sets a black navigation bar
            // and resets the system UI flags to visible.
            if (viewAnimator != null && viewAnimator.startAction != null) {
                this.owner.startAction.controller.showing = true;
                this.owner.startAction.controller.mHandler.sendEmptyMessage(2);
                this.owner.startAction.controller.activity.getWindow().setNavigationBarColor(this.owner.startAction.controller.getResources().getColor(R.color.colorblack));
                this.owner.startAction.controller.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public static class ViewAnimator {
        public final ViewPropertyAnimatorCompat animator;
        public EndAction endAction;
        public ShowControlsAction startAction;
        public final ViewWrapper wrapper;

        public ViewAnimator(ViewWrapper viewWrapper) {
            this.animator = ViewCompat.animate(viewWrapper.view);
            this.wrapper = viewWrapper;
            AnimationListener listener = new AnimationListener(this);
            // mView is a weak reference, so the listener is attached only while the view still
            // exists.
            View animatedView = this.animator.mView.get();
            if (animatedView != null) {
                this.animator.setListenerInternal(animatedView, listener);
            }
        }

        // Creates an animator for the given view that starts with the same delay as this one.
        public ViewAnimator chainTo(View view) {
            ViewWrapper viewWrapper = new ViewWrapper(view);
            ViewAnimator viewAnimator = new ViewAnimator(viewWrapper);
            // The start delay is read from this view's platform animator and copied to the new
            // view's animator. It defaults to 0 when this view is gone.
            long startDelay = 0;
            View animatedView = this.animator.mView.get();
            if (animatedView != null) {
                startDelay = animatedView.animate().getStartDelay();
            }
            View chainedView = viewAnimator.animator.mView.get();
            if (chainedView != null) {
                chainedView.animate().setStartDelay(startDelay);
            }
            return new ViewAnimator(viewWrapper);
        }
    }

    public ViewWrapper(View view) {
        this.view = view;
    }
}
