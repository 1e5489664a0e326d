/*
 * Subclass for the home screen that ignores its constructor argument and overrides t with an empty
 * body.
 */
package app.video.listener;

import com.vd.video.player.freevmplayer.activity.HomeMainScreenActivity;

public class HomeAdListener extends c.c.b.b.a.c_2 {
    public HomeAdListener(HomeMainScreenActivity homeMainScreenActivity) {

    }

    @Override
    public void t(int i) {
    }
}
