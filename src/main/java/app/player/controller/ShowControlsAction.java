/*
 * Holds only the controller reference given to it; no method of its own appears here.
 */
package app.player.controller;

/**
 * Set on the show animation; its start marks the controller showing (see ViewWrapper).
 */
public class ShowControlsAction {
    public final VideoController controller;

    public ShowControlsAction(VideoController controller) {
        this.controller = controller;
    }
}
