/*
 * Waits for the first pre-draw pass, when the top and bottom bars have real heights, and then sets
 * up a one-time slide-in. It unregisters itself and offsets the holder view up by the top bar's
 * height and the bottom bar down by its own height. Both then animate back to zero over 300 ms.
 * Only the bottom animator carries ShowControlsAction, so the controller's shown state is applied
 * once, when the bottom slide starts.
 */
package app.player.controller;

import android.view.View;
import android.view.ViewTreeObserver;

// Once the layout is measured, slides the holder view and the bottom layout back into place.
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LayoutCallback callback;
    public final ViewWrapper holder;

    public PreDrawListener(ViewWrapper viewWrapper, LayoutCallback layoutCallback) {
        this.holder = viewWrapper;
        this.callback = layoutCallback;
    }

    @Override
    public boolean onPreDraw() {
        View view = this.holder.view;
        if (view != null) {
            // Removed first so the offsets and animations are set up a single time; left
            // registered, the slide would be set up again on every later draw.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            LayoutCallback layoutCallback = this.callback;
            if (layoutCallback != null) {
                ViewWrapper wrapper = this.holder;
                VideoController controller = layoutCallback.controller;
                ViewWrapper.ViewAnimator topAnimator = new ViewWrapper.ViewAnimator(wrapper);
                // A negative height moves the view up by exactly that height. For example, a 120
                // px top bar puts the holder at -120, and it animates to 0.
                float topOffset = -controller.topLayout.getHeight();
                View topView = topAnimator.wrapper.view;
                if (topView != null) {
                    topView.setTranslationY(topOffset);
                }
                topAnimator.animator.translationY(0.0F);
                topAnimator.animator.setDuration(300L);
                ViewWrapper.ViewAnimator bottomAnimator = topAnimator.chainTo(controller.bottomLayout);
                float bottomOffset = controller.bottomLayout.getHeight();
                View bottomView = bottomAnimator.wrapper.view;
                if (bottomView != null) {
                    bottomView.setTranslationY(bottomOffset);
                }
                bottomAnimator.animator.translationY(0.0F);
                bottomAnimator.animator.setDuration(300L);
                bottomAnimator.startAction = new ShowControlsAction(controller);
            }
        }
        // Returning false cancels the current drawing pass, as the pre-draw contract defines.
        return false;
    }
}
