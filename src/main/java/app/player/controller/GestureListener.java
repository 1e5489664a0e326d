/*
 * Turns touches on the player into controller calls: taps go to hideSoon, and mostly vertical
 * drags become a signed fraction of the screen height plus a side code for
 * adjustVolumeOrBrightness.
 */
package app.player.controller;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Player gestures: a tap shows or hides the controls; a vertical drag changes the brightness on
 * the left half of the screen and the volume on the right half.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Activity activity;
    public final VideoController controller;

    public GestureListener(Activity activity, VideoController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returning true claims the gesture; if onDown returned false, GestureDetector would not
     * report the later scroll and tap events.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        controller.hideSoon();
        return true;
    }

    /**
     * The fraction is the whole drag so far over the screen height, upwards positive.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 can arrive null when the down event was not seen, and the whole drag is measured from
        // it.
        if (e1 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e1.getY() - e2.getY();
        // A drag whose vertical run does not exceed its horizontal run is ignored, ties included.
        if (Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        // Example: on a screen 1080 px tall, a drag 270 px upward that began in the left half
        // sends 0.25 with type 1; a downward drag gives a negative fraction.
        int type = e1.getX() < getScreenWidth(activity) / 2f ? 1 : 2;
        controller.adjustVolumeOrBrightness(dy / getScreenHeight(activity), type);
        return true;
    }
}
