package com.vd.video.player.freevmplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.player.controller.AdConfig;
import app.player.controller.VideoScanner;
import app.util.FormatUtils;
import app.video.listener.HomeAdListener;
import app.video.model.VideoFolder;
import app.videolist.FolderListFragment;
import app.videolist.VideoListFragment;

import com.vd.video.player.freevmplayer.FakeMediaStore;
import com.vd.video.player.freevmplayer.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the video browser end to end on a Robolectric device, using a fake media store of seven
 * videos in five folders. The home screen opens the main activity, whose folder list and video
 * list fragments are reached through static fields and checked by the text of their visible rows.
 * Helpers wrap clicks, long presses, toolbar and back navigation, action-mode menu items and
 * dialog text. Each helper then idles the main looper so posted work runs before the assertions.
 * setUp clears the activities' static state and seeds the store, and the tall screen qualifier
 * keeps every row laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BrowserTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final long DAY = 1700049600; // 15 Nov 2023, noon UTC
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore store;
    /**
     * Row ids returned by the store, in the order of the paths in setUp; tests use them to mark,
     * delete or edit one video, for example id[4] is m3.
     */
    private final long[] id = new long[7];

    @Before
    public void setUp() {
        // These static fields would otherwise keep values from an earlier test in the same run.
        VDPF_MainActivity.folderListState = null;
        VDPF_MainActivity.allVideos.clear();
        VideoListFragment.currentActionMode = null;
        store = FakeMediaStore.install();
        String[] paths = {"/storage/emulated/0/root.mp4", "/sdcard/Movies2/p.mp4", "/sdcard/Movies/sub/s.mp4",
                "/sdcard/Movies/m1.mp4", "/sdcard/Movies/m3.mp4", "/sdcard/Movies/m2.mp4", "/sdcard/camera/c.mp4"};
        // Offsets in seconds from DAY, higher meaning newer. Folders therefore sort Internal
        // Storage (6), Movies2 (5), Sub (4), Movies (newest video 3), Camera (0), and Movies lists
        // m2 (3), m3 (2), m1 (1).
        long[] dates = {6, 5, 4, 1, 2, 3, 0};
        // Movies holds 524288 + 1048576 + 1536 = 1574400 bytes; every other folder holds one
        // 100-byte video.
        long[] sizes = {100, 100, 100, 524288, 1048576, 1536, 100};
        for (int i = 0; i < 7; i++) {
            // Only m2 (index 5) lasts 3725000 ms, shown as 1:02:05; the rest last 65000 ms, shown
            // as 01:05.
            id[i] = store.add(paths[i], DAY + dates[i], i == 5 ? 3725000 : 65000, sizes[i]);
        }
        // Granted by default so the browser lists folders at once; tests that need the request
        // path deny it first.
        shadowOf(app).grantPermissions(STORAGE);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Goes through the home screen's videos button so the main activity is built from the exact
     * intent the app starts. It then idles so work posted during setup has run.
     */
    private VDPF_MainActivity browser() {
        HomeMainScreenActivity home = Robolectric.buildActivity(HomeMainScreenActivity.class).setup().get();
        home.findViewById(R.id.btn_videos).performClick();
        VDPF_MainActivity a = Robolectric.buildActivity(VDPF_MainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle(0);
        return a;
    }

    /**
     * Reads only the list's current children, the rows laid out on screen, so the h1200dp
     * qualifier is what keeps every row present. A child without the given id, such as an ad row,
     * makes getText throw.
     */
    private static String col(ListView list, int viewId) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(i > 0 ? "," : "").append(((TextView) list.getChildAt(i).findViewById(viewId)).getText());
        }
        return b.toString();
    }

    private static void click(View v) {
        v.performClick();
        idle(0);
    }

    private static void longPress(ListView list, int row) {
        // Five pixels below the row's top keeps the touch inside that row; x is fixed at 10.
        float y = list.getChildAt(row).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Holding for a second, longer than the long-press timeout, lets the list fire its long
        // click before the up event arrives.
        idle(1000);
        // The up event keeps the same down time t, so the list treats down and up as one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        idle(0);
    }

    private static void nav() {
        // Clicks every image button in the toolbar. The tests rely on this opening the drawer from
        // the folder list and returning to the folders from a video list.
        ViewGroup bar = VDPF_MainActivity.toolbar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) click(bar.getChildAt(i));
        }
    }

    private static void back(VDPF_MainActivity a) {
        // The key goes down and then up, with the looper idled after each, so a back handler
        // acting on either event has run.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    private static void menu(int itemId) {
        // Needs an active action mode, started by a long press; with none, currentActionMode is
        // null and this throws.
        VideoListFragment.currentActionMode.getMenu().performIdentifierAction(itemId, 0);
        idle(0);
    }

    private static boolean playShown() {
        // The tests expect the play item to be visible only while exactly one video is selected.
        return VideoListFragment.currentActionMode.getMenu().findItem(R.id.menu_play).isVisible();
    }

    // The text of a dialog's view, which is laid out wide enough to show it.
    private static String dialogText(int viewId) {
        // Idling 100 ms gives the dialog a layout pass before its width is checked; the latest
        // dialog is read even if it has closed.
        idle(100);
        TextView view = ShadowDialog.getLatestDialog().findViewById(viewId);
        assertTrue(view.getWidth() > 0);
        return view.getText().toString();
    }

    private static String title() {
        return VDPF_MainActivity.toolbar.getTitle().toString();
    }

    private VDPF_MainActivity openMovies() {
        VDPF_MainActivity a = browser();
        // Child 3 is Movies, given the folder order from setUp, as long as ad rows are off.
        click(FolderListFragment.recyclerView.getChildAt(3));
        return a;
    }

    private void setCanWrite(boolean can) {
        // Sets the WRITE_SETTINGS app-op that decides whether the app may change system settings;
        // MODE_ERRORED makes that check fail.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), can ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void homeButtonOpensTheBrowserAndTheBannerIsRequestedWithHomeAdListener() throws Exception {
        HomeMainScreenActivity home = Robolectric.buildActivity(HomeMainScreenActivity.class).setup().get();
        View banner = ((LinearLayout) home.findViewById(R.id.linearAdView)).getChildAt(0);
        Field listener = banner.getClass().getDeclaredField("c");
        listener.setAccessible(true);
        assertTrue(listener.get(banner) instanceof HomeAdListener);
        idle(100);
        home.findViewById(R.id.btn_videos).performClick();
        assertEquals(VDPF_MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browserAsksForStorageWithCode12AndListsTheFoldersOnceGranted() {
        // Denied first so that opening the browser triggers the request; the app must use request
        // code 12.
        shadowOf(app).denyPermissions(STORAGE);
        VDPF_MainActivity a = browser();
        assertEquals(12, shadowOf(a).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED, and with it the content frame stays empty. The folder list
        // appears only after the real grant plus a result of 0, PERMISSION_GRANTED.
        a.onRequestPermissionsResult(12, new String[]{STORAGE}, new int[]{-1});
        idle(0);
        assertNull(a.getFragmentManager().findFragmentById(R.id.flyt_show_frag));
        shadowOf(app).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(12, new String[]{STORAGE}, new int[]{0});
        idle(0);
        ListView list = FolderListFragment.recyclerView;
        // The root folder /storage/emulated/0 is shown as Internal Storage and sub as Sub, while
        // the scanner test sees their raw names 0 and sub.
        assertEquals("Internal Storage,Movies2,Sub,Movies,Camera", col(list, R.id.tv_folder_name));
        assertEquals("1 Video,1 Video,1 Video,3 Videos,1 Video", col(list, R.id.tv_total_videos));
    }

    @Test
    public void folderShowsItsOwnVideosNewestFirstAndNavigationOrBackReturnsToTheScrolledList() {
        for (int i = 0; i < 10; i++) {
            // Ten single-video folders, older than every seeded video, go to the end of the list
            // and make it long enough to scroll.
            store.add("/sdcard/f" + i + "/v.mp4", DAY - 10 - i, 1000, 100);
        }
        VDPF_MainActivity a = browser();
        for (int pass = 0; pass < 2; pass++) {
            // Scrolling to position 2 puts Sub first on screen, so child 1 is Movies at position
            // 3.
            FolderListFragment.recyclerView.setSelection(2);
            idle(0);
            click(FolderListFragment.recyclerView.getChildAt(1));
            ListView list = VideoListFragment.videoList;
            assertEquals("Movies", title());
            assertEquals("m2,m3,m1", col(list, R.id.tv_title));
            assertEquals("1:02:05,01:05,01:05", col(list, R.id.tv_duration));
            assertEquals("1280x720,1280x720,1280x720", col(list, R.id.tv_resolution));
            assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_video_thumb)).getDrawable());
            // The first pass returns with the toolbar button and the second with the back key;
            // both must restore first visible position 2.
            if (pass == 0) {
                nav();
            } else {
                back(a);
            }
            assertTrue(a.getFragmentManager().findFragmentById(R.id.flyt_show_frag) instanceof FolderListFragment);
            assertEquals("Video Player", title());
            assertEquals(2, FolderListFragment.recyclerView.getFirstVisiblePosition());
        }
    }

    @Test
    public void allVideosListsEveryVideoAndBackReturnsAlsoWhenAllArePlayedOrNoneIsLeft() {
        VDPF_MainActivity a = browser();
        nav();
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_drawer).getVisibility());
        click(a.findViewById(R.id.nav_all_videos));
        assertEquals(View.GONE, a.findViewById(R.id.nav_drawer).getVisibility());
        assertEquals("All Videos", title());
        // All seven videos appear, newest first by date added, whatever their folder.
        assertEquals("root,p,s,m2,m3,m1,c", col(VideoListFragment.videoList, R.id.tv_title));
        for (long v : id) {
            // With every video marked played first, back must still return to the folders.
            FormatUtils.setPlayed(a, true, v + "");
        }
        back(a);
        assertTrue(a.getFragmentManager().findFragmentById(R.id.flyt_show_frag) instanceof FolderListFragment);
        assertEquals("Video Player", title());
        for (long v : id) {
            // Empties the store. The nav_videos click below reloads from it, so All Videos opens
            // on an empty list, and back must still leave the activity running.
            store.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v), null, null);
        }
        nav();
        click(a.findViewById(R.id.nav_videos));
        nav();
        click(a.findViewById(R.id.nav_all_videos));
        assertEquals(0, VideoListFragment.videoList.getChildCount());
        back(a);
        assertFalse(a.isFinishing());
        assertTrue(a.getFragmentManager().findFragmentById(R.id.flyt_show_frag) instanceof FolderListFragment);
    }

    @Test
    public void tappingAVideoAsksForWriteSettingsOrPlaysTheListAtItsIndex() {
        // With WRITE_SETTINGS refused, a tap opens the system screen for that permission with
        // request code 101 and shows a toast. The video is not marked played.
        setCanWrite(false);
        VDPF_MainActivity a = openMovies();
        // Child 1 of Movies is m3, whose row id is id[4].
        click(VideoListFragment.videoList.getChildAt(1));
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(101, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.getAction());
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());
        assertEquals("Please allow this permission after access video player", ShadowToast.getTextOfLatestToast());
        assertFalse(FormatUtils.isPlayed(a, id[4] + ""));
        setCanWrite(true);
        // After RESULT_OK comes back, the app starts the player by itself, at index 0 rather than
        // at the tapped row.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(0, shadowOf(a).getNextStartedActivity().getBundleExtra("video_info").getInt("video_index"));
        click(VideoListFragment.videoList.getChildAt(1));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VDPF_VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Bundle info = play.getBundleExtra("video_info");
        assertEquals(1, info.getInt("video_index"));
        // The player receives the whole three-video folder and the tapped row's index; only the
        // tapped video, m3, becomes played.
        assertEquals(3, ((List<?>) info.getSerializable("video_list")).size());
        assertTrue(FormatUtils.isPlayed(a, id[4] + ""));
        assertFalse(FormatUtils.isPlayed(a, id[3] + ""));
    }

    @Test
    public void longPressSelectsTapsToggleAndPlayAndDetailsActOnTheSelection() {
        VDPF_MainActivity a = openMovies();
        ListView list = VideoListFragment.videoList;
        // Row 1 is m3. Tapping row 2, m1, while the action mode is open adds it to the selection
        // instead of playing it.
        longPress(list, 1);
        assertEquals(1, VideoListFragment.videoAdapter.getSelectedItemCount());
        assertTrue(playShown());
        click(list.getChildAt(2));
        assertEquals(2, VideoListFragment.videoAdapter.getSelectedItemCount());
        assertFalse(playShown());
        menu(R.id.menu_details);
        assertEquals("2", dialogText(R.id.total_selected));
        // The size is the sum over the selection: 1048576 + 524288 = 1572864 bytes, formatted as
        // 1.5 MB.
        assertEquals("1.5 MB", dialogText(R.id.video_size));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second tap on m1 drops it, leaving only m3, so play shows again and details switch to
        // one video's fields.
        click(list.getChildAt(2));
        assertTrue(playShown());
        menu(R.id.menu_details);
        assertEquals("m3|m3.mp4|/sdcard/Movies/m3.mp4|15 Nov 2023|video/mp4|1280x720|01:05|1.0 MB",
                String.join("|", dialogText(R.id.video_title), dialogText(R.id.video_name), dialogText(R.id.video_path),
                        dialogText(R.id.video_date_added), dialogText(R.id.video_mime),
                        dialogText(R.id.video_resolution), dialogText(R.id.video_duration), dialogText(R.id.video_size)));
        menu(R.id.menu_play);
        Intent play = shadowOf(a).getNextStartedActivity();
        // Play from the menu passes the selected row's index in the list, 1 for m3.
        assertEquals(1, play.getBundleExtra("video_info").getInt("video_index"));
    }

    @Test
    public void withAdsOnTheAdRowsComeBetweenFoldersAndVideosAndEveryRowOpensItsOwn() {
        // A non-empty banner unit id turns on ad rows in both lists. The static field is reset in
        // finally so the change does not leak into later tests.
        AdConfig.bannerAdUnitId = "banner";
        try {
            VDPF_MainActivity a = browser();
            ListView folders = FolderListFragment.recyclerView;
            // With ads on, child 3 of the folder list is an ad row without a folder name, so
            // Movies moves to child 4.
            assertNull(folders.getChildAt(3).findViewById(R.id.tv_folder_name));
            click(folders.getChildAt(4));
            assertEquals("Movies", title());
            ListView list = VideoListFragment.videoList;
            assertNull(list.getChildAt(2).findViewById(R.id.tv_title));
            assertEquals("m1", ((TextView) list.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
            click(list.getChildAt(3));
            // m1 sits at child 3 behind an ad row at child 2, yet the player gets index 2, its
            // place among the videos alone. Details resolve to m1 as well.
            assertEquals(2, shadowOf(a).getNextStartedActivity().getBundleExtra("video_info").getInt("video_index"));
            longPress(list, 3);
            menu(R.id.menu_details);
            assertEquals("m1", dialogText(R.id.video_title));
        } finally {
            AdConfig.bannerAdUnitId = "";
        }
    }

    @Test
    public void aVideoWithoutASizeIsLeftOutOfTheBrowserAndItsFolder() {
        ContentValues noSize = new ContentValues();
        // A null _size makes the scanner drop the video, so m3 leaves Movies and the all-videos
        // list falls from 7 to 6.
        noSize.putNull("_size");
        store.update(null, noSize, "_id = ?", new String[]{id[4] + ""});
        openMovies();
        assertEquals("m2,m1", col(VideoListFragment.videoList, R.id.tv_title));
        assertEquals(6, VDPF_MainActivity.allVideos.size());
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedVideosFromTheStoreAndTheListsAlsoWhenTheListIsLeftFirst() {
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks now queue on this executor and run only at runAll(), so the test can check
        // the screen before the delete finishes.
        ShadowPausedAsyncTask.overrideExecutor(background);
        VDPF_MainActivity a = openMovies();
        ListView list = VideoListFragment.videoList;
        longPress(list, 1);
        // A long press on m3 and then a tap on m2 selects both, leaving m1.
        click(list.getChildAt(0));
        menu(R.id.menu_delete);
        assertEquals("Delete Video", dialogText(R.id.title_text));
        assertEquals("Do you want to delete the selected video(s)?", dialogText(R.id.message));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        // The dialog and the action mode close at once, before the queued background work runs.
        assertNull(VideoListFragment.currentActionMode);
        background.runAll();
        idle(0);
        assertEquals("m1", col(VideoListFragment.videoList, R.id.tv_title));
        // Afterwards a fresh scan and the static list both hold 5 of the 7 videos, and the Movies
        // row (child 3) counts 1 video.
        assertEquals(5, new VideoScanner(a).loadVideos().size());
        assertEquals(5, VDPF_MainActivity.allVideos.size());
        nav();
        assertEquals("1 Video", col(FolderListFragment.recyclerView, R.id.tv_total_videos).split(",")[3]);
        nav();
        click(a.findViewById(R.id.nav_all_videos));
        // Row 0 of All Videos is root.mp4, the only video under Internal Storage. Back is pressed
        // before the queued delete runs, and the folder list must still drop that folder.
        longPress(VideoListFragment.videoList, 0);
        menu(R.id.menu_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        back(a);
        background.runAll();
        idle(0);
        assertEquals("Movies2,Sub,Movies,Camera", col(FolderListFragment.recyclerView, R.id.tv_folder_name));
    }

    @Test
    public void drawerVideosReloadsOrAsksRateOpensTheStoreAndSettingsOpens() {
        VDPF_MainActivity a = browser();
        // Dated DAY + 9, newer than every seeded video, so after the drawer's reload its folder
        // New comes first.
        store.add("/sdcard/New/n.mp4", DAY + 9, 1000, 100);
        nav();
        click(a.findViewById(R.id.nav_videos));
        assertEquals(View.GONE, a.findViewById(R.id.nav_drawer).getVisibility());
        assertTrue(col(FolderListFragment.recyclerView, R.id.tv_folder_name).startsWith("New,Internal Storage"));
        // With the permission gone, the same drawer item asks again with code 12 instead of
        // reloading.
        shadowOf(app).denyPermissions(STORAGE);
        click(a.findViewById(R.id.nav_videos));
        assertEquals(12, shadowOf(a).getLastRequestedPermission().requestCode);
        click(a.findViewById(R.id.nav_rate));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you like this app? Please rate it.", shadowOf(rate).getMessage());
        // The positive button opens the app's store page through ACTION_VIEW, with the package
        // name in the address.
        click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        click(a.findViewById(R.id.nav_settings));
        assertEquals(VDPF_SettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannerGroupsByParentPathWithCountsSizesAndUnplayedFlags() {
        // Same folder name Movies but a different parent path, so it forms its own group; dated
        // DAY - 1, it comes last.
        store.add("/storage/emulated/0/Movies/x.mp4", DAY - 1, 1000, 7);
        for (int i = 3; i < 6; i++) {
            // Only the three Movies videos pass through setPlayed(false); the test expects hidden
            // false for Movies alone and true for every other folder.
            FormatUtils.setPlayed(app, false, id[i] + "");
        }
        VideoScanner scanner = new VideoScanner(app);
        scanner.loadVideos();
        List<String> rows = new ArrayList<>();
        for (VideoFolder f : scanner.buildFolders()) {
            // Each row shows name, path, video count, total bytes and the hidden flag; Movies
            // totals 524288 + 1048576 + 1536 = 1574400.
            rows.add(f.name + " " + f.path + " " + f.count + " " + f.size + " " + f.hidden);
        }
        assertEquals("[0 /storage/emulated/0 1 100 true, Movies2 /sdcard/Movies2 1 100 true,"
                + " sub /sdcard/Movies/sub 1 100 true, Movies /sdcard/Movies 3 1574400 false,"
                + " camera /sdcard/camera 1 100 true, Movies /storage/emulated/0/Movies 1 7 true]", rows.toString());
    }

    @Test
    public void formatsOfDurationSizeAndDate() {
        // Seconds are truncated, so 59999 ms shows 00:59. Minutes always have two digits, and
        // hours appear, unpadded, from 3600000 ms.
        assertEquals("00:00 00:59 01:05 59:59 1:00:00 1:02:05", String.join(" ", FormatUtils.formatDuration("0"),
                FormatUtils.formatDuration("59999"), FormatUtils.formatDuration("65000"),
                FormatUtils.formatDuration("3599999"), FormatUtils.formatDuration("3600000"),
                FormatUtils.formatDuration("3725000")));
        // Units step by 1024 and show one decimal: 1536 B is 1.5 KB, 1572864 B is 1.5 MB, and 3L
        // << 30 is 3.0 GB.
        assertEquals("1023 B 1.0 KB 1.5 KB 1.5 MB 3.0 GB", String.join(" ", FormatUtils.formatSize(1023, false),
                FormatUtils.formatSize(1024, false), FormatUtils.formatSize(1536, false),
                FormatUtils.formatSize(1572864, false), FormatUtils.formatSize(3L << 30, false)));
        // formatDate takes milliseconds, hence DAY * 1000.
        assertEquals("15 Nov 2023", FormatUtils.formatDate(DAY * 1000));
    }

    @Test
    public void leavingAFolderUnflagsItOnlyWhenAllItsVideosArePlayed() {
        VDPF_MainActivity a = openMovies();
        // Rows 0 and 2 are m2 and m1. Leaving while m3 is still unplayed keeps the flag on Movies
        // (folder 3).
        click(VideoListFragment.videoList.getChildAt(0));
        click(VideoListFragment.videoList.getChildAt(2));
        back(a);
        assertTrue(VDPF_MainActivity.folders.get(3).hidden);
        click(FolderListFragment.recyclerView.getChildAt(3));
        // Playing m3 too leaves no unplayed video in Movies, so back clears its flag while Camera
        // (folder 4) keeps its own.
        click(VideoListFragment.videoList.getChildAt(1));
        back(a);
        assertFalse(VDPF_MainActivity.folders.get(3).hidden);
        assertTrue(VDPF_MainActivity.folders.get(4).hidden);
    }

    @Test
    public void selectionEndsWithTheLastDeselectedRowOrBackWithoutLeavingTheFolderOrAHighlight() {
        VDPF_MainActivity a = openMovies();
        ListView list = VideoListFragment.videoList;
        longPress(list, 0);
        // A selected row carries a background. Deselecting the only selected row ends the action
        // mode and removes the background.
        assertNotNull(list.getChildAt(0).getBackground());
        click(list.getChildAt(0));
        assertNull(VideoListFragment.currentActionMode);
        assertEquals(0, VideoListFragment.videoAdapter.getSelectedItemCount());
        assertNull(list.getChildAt(0).getBackground());
        longPress(list, 2);
        assertEquals(1, VideoListFragment.videoAdapter.getSelectedItemCount());
        // Back with a selection open ends the selection first and keeps the Movies list on screen.
        back(a);
        assertNull(VideoListFragment.currentActionMode);
        assertEquals(0, VideoListFragment.videoAdapter.getSelectedItemCount());
        assertEquals("Movies", title());
    }
}
