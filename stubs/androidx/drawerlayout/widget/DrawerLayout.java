// Stand-in for AndroidX DrawerLayout: the child laid out at gravity start is the drawer, hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawer(Gravity.START);
    }

    /**
     * Closing here just hides the drawer and ignores a missing one, unlike AndroidX, which slides
     * it off-screen and throws when no drawer has that gravity.
     */
    public void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null) drawer.setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null) drawer.setVisibility(VISIBLE);
    }

    // Child whose layout gravity has the same absolute side as gravity.
    View findDrawerWithGravity(int gravity) {
        int dir = getLayoutDirection();
        int side = Gravity.getAbsoluteGravity(gravity, dir) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(g, dir) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) return child;
        }
        return null;
    }
}
