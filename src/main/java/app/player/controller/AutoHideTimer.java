/*
 * Keeps one delayed hide task on the main looper; start and reset both cancel the pending task and
 * post it again, so only the last call's three-second window counts.
 */
package app.player.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Hides the activity's system bars once a few seconds pass without a new start() or reset().
 */
public class AutoHideTimer {
    private static final long DELAY = 3000;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideBars = new Runnable() {
        @Override
        public void run() {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    public AutoHideTimer(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Without this removal repeated calls would stack tasks; with it, start at 0 s and reset
        // at 2 s hide the bars at 5 s.
        handler.removeCallbacks(hideBars);
        handler.postDelayed(hideBars, DELAY);
    }

    public void reset() {
        start();
    }
}
