/*
 * Only stores the controller it is given; it has no behaviour of its own here.
 */
package app.player.controller;

/**
 * Hands the controller to PreDrawListener, which slides its bars in once they are measured.
 */
public class LayoutCallback {
    public final VideoController controller;

    public LayoutCallback(VideoController controller) {
        this.controller = controller;
    }
}
