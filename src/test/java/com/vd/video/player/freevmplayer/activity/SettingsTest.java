/*
 * Checks the settings screen as a user reaches it, through the main activity's drawer. Back closes
 * the screen. In the restart dialog, No keeps the files and the screen, while Yes empties the app
 * data directory except lib, finishes the screen and starts the main activity again. Every test
 * opens a fresh screen through openFromDrawer, and askRestart presses restart and returns the
 * dialog it shows.
 */
package com.vd.video.player.freevmplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.vd.video.player.freevmplayer.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Builds settings from the intent the drawer click actually started, so a drawer entry that
     * points elsewhere fails at the class-name check.
     */
    private static VDPF_SettingsActivity openFromDrawer() {
        VDPF_MainActivity main = Robolectric.buildActivity(VDPF_MainActivity.class).setup().get();
        main.findViewById(R.id.nav_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VDPF_SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VDPF_SettingsActivity.class, intent).setup().get();
    }

    private static AlertDialog askRestart(VDPF_SettingsActivity settings) {
        settings.findViewById(R.id.settings_restart).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The match is exact, spaces included, so rewording the dialog text breaks every restart
        // test.
        assertEquals("Restart app to apply changes ?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void backButtonFinishes() {
        VDPF_SettingsActivity settings = openFromDrawer();
        settings.findViewById(R.id.settings_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void restartNoKeepsEverything() throws Exception {
        VDPF_SettingsActivity settings = openFromDrawer();
        File kept = new File(settings.getFilesDir(), "kept.txt");
        Files.write(kept.toPath(), new byte[]{1});
        AlertDialog dialog = askRestart(settings);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The framework dialog dismisses itself through a message posted after the click, so the
        // looper has to run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(kept.exists());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void restartYesWipesAllButLibAndRestartsTheBrowser() throws Exception {
        VDPF_SettingsActivity settings = openFromDrawer();
        File dataDir = new File(settings.getCacheDir().getParent());
        File lib = new File(dataDir, "lib");
        File nested = new File(dataDir, "files/sub/deep.txt");
        // Both mkdirs calls must create new directories. The nested file sits two levels down to
        // show the wipe recurses, and top.txt covers a plain file at the root.
        assertTrue(lib.mkdirs() && nested.getParentFile().mkdirs());
        Files.write(nested.toPath(), new byte[]{1});
        Files.write(new File(dataDir, "top.txt").toPath(), new byte[]{1});
        // Empties the started-activity queue so the poll below can only see the restart intent.
        shadowOf(settings).clearNextStartedActivities();
        askRestart(settings).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // RestartTask finishes and then starts the browser on the Timer's thread: wait for the start.
        for (long end = System.currentTimeMillis() + 5000; shadowOf(settings).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; ) {
            // Polls every 10 ms for at most 5 s; on timeout the loop just ends and the asserts
            // below report the failure.
            Thread.sleep(10);
        }
        // Exactly one entry may remain, so files, the nested file, top.txt and anything else
        // created there must all be gone.
        assertEquals(Arrays.asList("lib"), Arrays.asList(dataDir.list()));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(VDPF_MainActivity.class.getName(), restart.getComponent().getClassName());
        // Compared with equals, so CLEAR_TOP must be the only flag on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
    }
}
