package app.player.controller;

/**
 * Run by AnimationListener's b callback when set on the owning ViewAnimator.
 */
public interface EndAction {
    void execute();
}
