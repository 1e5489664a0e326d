/*
 * Restores VDPF_MainActivity's toolbar to its home state; the activity passed in must be that
 * class and its static toolbar must already be set.
 */
package app.player.controller;

import android.app.Activity;
import android.view.Gravity;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.activity.VDPF_MainActivity;

public class NavigationUtils {
    /**
     * Resets the browser's toolbar for the folder list: the app's title, and an icon that opens
     * the drawer.
     */
    public static void prepareHome(Activity activity) {
        VDPF_MainActivity mainActivity = (VDPF_MainActivity) activity;
        mainActivity.setToolbarTitle(activity.getString(R.string.app_name));
        VDPF_MainActivity.toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The listener captures this activity's drawerLayout, so the icon opens the drawer of the
        // activity passed in.
        VDPF_MainActivity.toolbar.setNavigationOnClickListener(v -> mainActivity.drawerLayout.openDrawer(Gravity.START));
    }
}
