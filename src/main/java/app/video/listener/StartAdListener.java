/*
 * Subclass for the start screen that ignores its argument; t does nothing.
 */
package app.video.listener;

import com.vd.video.player.freevmplayer.activity.StartActivity;

public class StartAdListener extends c.c.b.b.a.c_2 {
    public StartAdListener(StartActivity startActivity) {

    }

    @Override
    public void t(int i) {
    }
}
