package app.player.controller;

/**
 * Run by AnimationListener's onAnimationEnd callback when set on the owning ViewAnimator.
 */
public interface EndAction {
    void execute();
}
