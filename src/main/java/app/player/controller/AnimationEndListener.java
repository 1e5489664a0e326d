/*
 * Clears the controller's showing flag only when the hide animation finishes, so the flag stays
 * true while the bars fade out.
 */
package app.player.controller;

/**
 * Runs when the hide animation ends: the controls no longer show.
 */
public class AnimationEndListener implements EndAction {
    public final VideoController controller;

    public AnimationEndListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.showing = false;
    }
}
