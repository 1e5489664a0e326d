package com.vd.video.player.freevmplayer.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.controller.VideoController;
import app.player.controller.VideoInfo;
import app.util.FormatUtils;

import com.vd.video.player.freevmplayer.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Exercises the video player activity over a shadowed MediaPlayer. open() builds the activity on a
 * three-video list the way the browser sends it. Tests then act through the controller's views and
 * the activity's touch dispatch, idling the main looper so timed playback and hiding advance.
 * TrackPlayer answers track queries with one video and two audio tracks. setUp fixes brightness
 * 128, music volume 7, phone-state permission and the selected track before each test, and
 * positions saved on leaving a video are read back from the HISTORY preferences by title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.TrackPlayer.class)
public class PlayerTest {
    /** A 640x360 video with tracks video, audio, audio; records the selected track. */
    @Implements(MediaPlayer.class)
    public static class TrackPlayer extends ShadowMediaPlayer {
        /**
         * Static, so a test can preset the choice before open() and read back what the dialog
         * picked; setUp resets it to 2, the second audio track.
         */
        static int selected;

        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() {
            MediaPlayer.TrackInfo[] tracks = new MediaPlayer.TrackInfo[3];
            for (int i = 0; i < 3; i++) {
                // Type 1 is MEDIA_TRACK_TYPE_VIDEO and type 2 MEDIA_TRACK_TYPE_AUDIO, so index 0
                // is video and indexes 1 and 2 are audio. The constructor is reached by reflection
                // and given a null format.
                tracks[i] = ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                        ClassParameter.from(int.class, i == 0 ? 1 : 2), ClassParameter.from(MediaFormat.class, null));
            }
            return tracks;
        }

        @Implementation
        protected int getSelectedTrack(int type) {
            // The same index is returned for every track type asked about.
            return selected;
        }

        @Implementation
        protected void selectTrack(int index) {
            selected = index;
        }

        @Implementation
        protected int getVideoWidth() {
            return 640;
        }

        @Implementation
        protected int getVideoHeight() {
            return 360;
        }
    }

    private static final String[] TITLES = {"a", "b", "c"};
    private static final int[] DURATIONS = {60000, 100000, 3725000};
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private Context app;
    private AudioManager audio;
    private ActivityController<VDPF_VideoPlayerActivity> screen;
    private VDPF_VideoPlayerActivity player;
    private VideoController c;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        // 128 of 255 is a brightness of about 0.502, the starting value for the swipe tests.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        audio = app.getSystemService(AudioManager.class);
        // Starts at 7 of the stream's 15 steps; a swipe of 0.2 adds 3 steps, reaching 10.
        audio.setStreamVolume(STREAM_MUSIC, 7, 0);
        TrackPlayer.selected = 2;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Opens the player on list a (1:00), b (1:40), c (1:02:05) with the extras the video list sends.
    private void open(int index) {
        ArrayList<VideoInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoInfo v = new VideoInfo();
            v.title = TITLES[i];
            v.path = "/sdcard/Movies/" + TITLES[i] + ".mp4";
            // Each path is registered before the activity is built, so the shadow player can
            // prepare it and report its duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v.path), new ShadowMediaPlayer.MediaInfo(DURATIONS[i], 0));
            list.add(v);
        }
        Bundle info = new Bundle();
        info.putInt("video_index", index);
        info.putSerializable("video_list", list);
        Intent intent = new Intent(app, VDPF_VideoPlayerActivity.class).putExtra("video_info", info);
        // The controller is kept so configurationChange() can be driven later; calling open()
        // again in a test replaces both player and controller.
        screen = Robolectric.buildActivity(VDPF_VideoPlayerActivity.class, intent).setup();
        player = screen.get();
        idle(0);
        c = player.controller;
    }

    private void touch(View v, int action, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // View-local coordinates are shifted by the view's window position and sent to the
        // activity, so its gesture handling sees them where the view lies.
        player.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0));
    }

    private void swipe(float x, float y0, float y1) {
        View root = player.getWindow().getDecorView();
        touch(root, MotionEvent.ACTION_DOWN, x, y0);
        // The moves pass through the midpoint to the end. x picks the side of the 320-wide screen:
        // 80 is the left half (brightness) and 240 the right half (volume).
        touch(root, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2);
        touch(root, MotionEvent.ACTION_MOVE, x, y1);
        touch(root, MotionEvent.ACTION_UP, x, y1);
    }

    private void tap() {
        // A swipe with no movement in the middle of the screen acts as a tap.
        swipe(160, 235, 235);
    }

    private void next() {
        c.nextButton.performClick();
        idle(0);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void answer(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int saved(String title) {
        // -1 means no position was saved under that title.
        return app.getSharedPreferences(FormatUtils.HISTORY, 0).getInt(title, -1);
    }

    private float brightness() {
        return player.getWindow().getAttributes().screenBrightness;
    }

    private void assertPlaying(boolean playing) {
        assertEquals(playing, player.isPlaying());
        // playOverlay is a static field of the activity that the player shows only while paused.
        assertEquals(playing ? View.GONE : View.VISIBLE, VDPF_VideoPlayerActivity.playOverlay.getVisibility());
        assertEquals(playing ? R.drawable.ic_pause_new : R.drawable.play_icon, resId(c.pauseButton));
    }

    // The bottom row's last button lies whole inside the screen, not squeezed by the others.
    private void assertBottomRowFits() {
        idle(100);
        ImageView last = c.rotationButton;
        int[] at = new int[2];
        last.getLocationOnScreen(at);
        // The button must get its full natural width, drawable plus padding, and must end within
        // the decor view.
        assertEquals(last.getDrawable().getIntrinsicWidth() + last.getPaddingLeft() + last.getPaddingRight(), last.getWidth());
        assertTrue(at[0] + last.getWidth() <= player.getWindow().getDecorView().getWidth());
    }

    private void assertShowing(boolean showing) {
        assertEquals(showing, c.showing);
        // Hidden bars are slid off screen by their own height, the top one up and the bottom one
        // down.
        assertEquals(showing ? 0f : -c.topLayout.getHeight(), c.topLayout.getTranslationY(), 0);
        assertEquals(showing ? 0f : c.bottomLayout.getHeight(), c.bottomLayout.getTranslationY(), 0);
    }

    @Test
    public void tappedVideoPlaysWithTitleTimesAndMovingSeekBar() {
        open(1);
        assertEquals(DataSource.toDataSource("/sdcard/Movies/b.mp4"), shadowOf(player.mediaPlayer).getDataSource());
        assertPlaying(true);
        assertSame(c, ((ViewGroup) player.findViewById(R.id.video_anchor)).getChildAt(2));
        assertEquals("b", text(c.titleText));
        assertEquals("00:00", text(c.currentTimeText));
        assertEquals("01:40", text(c.totalTimeText));
        idle(5000);
        assertEquals("00:05", text(c.currentTimeText));
        // Progress counts thousandths of the duration, so 5000 of 100000 ms is 50.
        assertEquals(50, c.seekBar.getProgress());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pausePlayAndNextPreviousWrapAndSaveThePositionLeft() {
        open(2);
        // On the narrow w360dp screen, the bottom row must fit both with the pause icon and, after
        // the next click, with the play icon.
        assertBottomRowFits();
        c.pauseButton.performClick();
        assertPlaying(false);
        assertBottomRowFits();
        c.pauseButton.performClick();
        assertPlaying(true);
        idle(2000);
        int left = player.currentPosition();
        // Next from c, the last video, wraps to a and saves c's position first; previous from a
        // wraps back to c.
        next();
        assertEquals(left, saved("c"));
        assertEquals("a", text(c.titleText));
        assertEquals("01:00", text(c.totalTimeText));
        assertPlaying(true);
        idle(1500);
        left = player.currentPosition();
        c.previousButton.performClick();
        idle(0);
        assertEquals(left, saved("a"));
        assertEquals(2, player.currentIndex);
        assertEquals("c", text(c.titleText));
        assertEquals("1:02:05", text(c.totalTimeText));
    }

    @Test
    public void draggingTheSeekBarSeeksInThousandthsOfTheDuration() {
        open(1);
        float w = c.seekBar.getWidth(), y = c.seekBar.getHeight() / 2f;
        touch(c.seekBar, MotionEvent.ACTION_DOWN, w / 2, y);
        touch(c.seekBar, MotionEvent.ACTION_MOVE, w / 4, y);
        int progress = c.seekBar.getProgress();
        // A quarter of the width lands near 250; the range is kept loose around that value.
        assertTrue(progress > 150 && progress < 300);
        // Progress times 100000 / 1000 gives progress * 100 ms, and the seek is issued while
        // dragging, before release.
        assertEquals(progress * 100, shadowOf(player.mediaPlayer).getPendingSeek());
        assertEquals(c.formatTime(progress * 100), text(c.currentTimeText));
        touch(c.seekBar, MotionEvent.ACTION_UP, w / 4, y);
        idle(0);
        assertEquals(progress * 100, player.currentPosition(), 50);
        assertEquals(progress, c.seekBar.getProgress());
        assertPlaying(true);
    }

    @Test
    public void lockHidesAllButTheLockButtonAndUnlockRestores() {
        open(0);
        View[] hidden = {c.pauseButton, c.nextButton, c.previousButton, c.fullscreenButton, c.seekBar,
                c.currentTimeText, c.totalTimeText, c.rotationButton};
        c.lockButton.performClick();
        for (View v : hidden) {
            assertEquals(v == c.rotationButton ? View.GONE : View.INVISIBLE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, c.lockButton.getVisibility());
        assertEquals(R.drawable.ic_lock, resId(c.lockButton));
        c.lockButton.performClick();
        for (View v : hidden) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(R.drawable.ic_lock_open, resId(c.lockButton));
    }

    @Test
    public void scaleButtonCyclesModesAndRotationTurnsTheScreenAndRefitsTheSurface() {
        open(0);
        ViewGroup.LayoutParams surface = player.findViewById(R.id.video_surface).getLayoutParams();
        // Fit Screen on the 320 x 470 portrait screen scales the 640 x 360 video to the width,
        // giving 320 x 180.
        assertEquals(320, surface.width);
        assertEquals(180, surface.height);
        String[] modes = {"Crop", "Stretch", "100%", "Fit Screen"};
        // Crop fills the height at 16:9, with 470 * 640 / 360 rounding to 836. Stretch fills the
        // screen, 100% uses the video's own size, and Fit Screen returns to 320 x 180.
        int[][] sizes = {{836, 470}, {320, 470}, {640, 360}, {320, 180}};
        for (int i = 0; i < 4; i++) {
            c.fullscreenButton.performClick();
            assertEquals(modes[i], text(c.infoText));
            assertEquals(View.VISIBLE, c.infoText.getVisibility());
            assertEquals(sizes[i][0], surface.width);
            assertEquals(sizes[i][1], surface.height);
        }
        idle(500);
        // The mode label is gone again within 500 ms.
        assertEquals(View.GONE, c.infoText.getVisibility());
        c.rotationButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange() keeps the same activity instance, which refits the surface to the
        // landscape width: 470 x 264.
        screen.configurationChange();
        assertSame(player, screen.get());
        assertEquals(470, surface.width);
        assertEquals(264, surface.height);
        c.rotationButton1.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void barsHideAfterSixSecondsTapShowsAndSwipesSetBrightnessAndVolume() {
        open(0);
        // The bars hide by themselves 6 s after opening.
        idle(6000);
        assertShowing(false);
        long tapped = SystemClock.uptimeMillis();
        tap();
        idle(300);
        assertShowing(true);
        // Waits until 5.9 s after the tap, when the bars must still show; by 6.3 s they must be
        // gone, so the hide timer restarts at the tap.
        idle(tapped + 5900 - SystemClock.uptimeMillis());
        assertShowing(true);
        idle(400);
        assertShowing(false);
        swipe(80, 300, 206);
        // A 94 px upward swipe is 0.2 of the 470 px height, so brightness goes from 0.502 to
        // 0.702, shown as 70%.
        assertEquals(0.702f, brightness(), 0.001f);
        assertEquals("70%", text(c.volumeBriText));
        swipe(240, 300, 206);
        // The same swipe on the right adds 0.2 * 15 = 3 volume steps, from 7 to 10, shown as 66%
        // (10 of 15).
        assertEquals(10, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("66%", text(c.volumeBriText));
        open(1);
        // A newly opened player keeps the brightness the swipe left.
        assertEquals(0.702f, brightness(), 0.001f);
    }

    @Test
    public void audioTrackButtonListsTracksAndSelectsOneOrPlaysOn() {
        open(0);
        idle(3000);
        c.languageBut.performClick();
        AlertDialog d = dialog();
        assertFalse(player.isPlaying());
        // Only the two audio tracks are listed. Selected track 2 is the second audio track, so
        // position 1 is checked.
        assertArrayEquals(new CharSequence[]{"Track 1", "Track 2"}, shadowOf(d).getItems());
        assertEquals(1, d.getListView().getCheckedItemPosition());
        int at = player.currentPosition();
        shadowOf(d).clickOnItem(0);
        // Item 0 maps back to track index 1, the first audio track; the player then seeks relative
        // to the position read before the choice and plays on.
        assertEquals(1, TrackPlayer.selected);
        assertEquals(at + 800, shadowOf(player.mediaPlayer).getPendingSeek());
        assertFalse(d.isShowing());
        assertPlaying(true);
        c.languageBut.performClick();
        assertFalse(player.isPlaying());
        // Dismissing the dialog with back resumes playback as well.
        dialog().onBackPressed();
        idle(0);
        assertPlaying(true);
    }

    @Test
    public void backButtonAndSystemBackSaveThePositionAndClose() {
        open(1);
        idle(3000);
        int at = player.currentPosition();
        c.backButton.performClick();
        assertEquals(at, saved("b"));
        assertTrue(player.isFinishing());
        // Closing releases the player and clears the field.
        assertNull(player.mediaPlayer);
        open(2);
        idle(4000);
        at = player.currentPosition();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(at, saved("c"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void savedPositionAsksToResumeStartOverOrCancelUntilAlwaysStartIsChecked() {
        for (int i = 0; i < 3; i++) {
            // Saved positions are a 20000, b 30000 and c 40000 ms.
            FormatUtils.addHistory(app, 20000 + 10000 * i, TITLES[i]);
        }
        open(1);
        assertEquals("Resume playback?", shadowOf(dialog()).getTitle());
        assertPlaying(false);
        // Resume seeks to b's saved 30000 ms; start over, in the next step, begins at 0.
        answer(BUTTON_POSITIVE);
        assertEquals(30000, player.currentPosition(), 50);
        assertPlaying(true);
        next();
        assertPlaying(false);
        answer(BUTTON_NEGATIVE);
        assertEquals(0, player.currentPosition(), 50);
        assertPlaying(true);
        idle(1000);
        next();
        // Cancelling the dialog with back also starts from 0.
        dialog().onBackPressed();
        idle(0);
        assertEquals(0, player.currentPosition(), 50);
        assertPlaying(true);
        next();
        // Clicking the dialog's view checks always start. After start over, the next video with a
        // saved position, c, then opens at 0 without a new dialog.
        shadowOf(dialog()).getView().performClick();
        answer(BUTTON_NEGATIVE);
        AlertDialog last = dialog();
        next();
        assertEquals("c", text(c.titleText));
        assertSame(last, dialog());
        assertEquals(0, player.currentPosition(), 50);
        assertPlaying(true);
    }

    @Test
    public void withoutPhoneStateOneDialogAsksWithCode101OrCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE);
        open(0);
        // Without phone-state permission the player explains first, and the positive answer
        // requests the permission with code 101.
        assertEquals("Allow phone state access so that playback can react to calls.", shadowOf(dialog()).getMessage());
        answer(BUTTON_POSITIVE);
        assertEquals(101, shadowOf(player).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{PHONE}, shadowOf(player).getLastRequestedPermission().requestedPermissions);
        open(1);
        AlertDialog d = dialog();
        // The negative answer closes the dialog, requests nothing and lets the video play.
        answer(BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertNull(shadowOf(player).getLastRequestedPermission());
        assertPlaying(true);
    }

    @Test
    public void formatTimePadsMinutesAndShowsUnpaddedHoursFromOneHour() {
        open(0);
        // 36000000 ms shows as 10:00:00, so hours grow past one digit without padding; formatTime
        // is reached through the controller of an open player.
        int[] ms = {0, 59999, 65000, 3599999, 3600000, 3725000, 36000000};
        String[] shown = {"00:00", "00:59", "01:05", "59:59", "1:00:00", "1:02:05", "10:00:00"};
        for (int i = 0; i < ms.length; i++) {
            assertEquals(shown[i], c.formatTime(ms[i]));
        }
    }

    @Test
    public void swipesClampBrightnessAndVolumeAndEachStartsFromTheCurrentValue() {
        open(0);
        swipe(80, 300, 206);
        swipe(80, 300, 206);
        assertEquals(0.902f, brightness(), 0.001f);
        // 500 px is more than the 470 px screen, so brightness clamps at 1. The same swipe
        // downwards clamps at 0.01, shown as 1%, not 0.
        swipe(80, 300, -200);
        assertEquals(1f, brightness(), 0);
        assertEquals("100%", text(c.volumeBriText));
        swipe(80, 100, 600);
        assertEquals(0.01f, brightness(), 0);
        assertEquals("1%", text(c.volumeBriText));
        // The centre indicator is already hidden when a swipe ends.
        assertEquals(View.GONE, c.centerLayout.getVisibility());
        swipe(240, 300, -200);
        // Volume clamps to the stream's range, 0 to 15.
        assertEquals(15, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("100%", text(c.volumeBriText));
        swipe(240, 100, 600);
        assertEquals(0, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("0%", text(c.volumeBriText));
    }

    @Test
    public void scaleModesWrapAndTheButtonShowsTheModeOfTheNextTap() {
        open(0);
        // The icon shows the mode the next tap selects: Crop first, then Stretch, 100%, Fit Screen
        // and back to Crop.
        assertEquals(R.drawable.ic_crop, resId(c.fullscreenButton));
        int[] icons = {R.drawable.ic_stretch, R.drawable.ic_100, R.drawable.ic_fit_screen, R.drawable.ic_crop,
                R.drawable.ic_stretch};
        for (int icon : icons) {
            c.fullscreenButton.performClick();
            assertEquals(icon, resId(c.fullscreenButton));
        }
        // Five taps from Fit Screen go once round the cycle and end on Crop.
        assertEquals("Crop", player.scaleMode);
    }

    @Test
    public void seekUsesLongMathPastIntRangeAndIgnoresProgressNotFromTheUser() {
        open(2);
        // Progress set by code rather than by the user issues no seek, so getPendingSeek stays -1.
        c.seekBar.setProgress(750);
        assertEquals(-1, shadowOf(player.mediaPlayer).getPendingSeek());
        c.mSeekListener.onProgressChanged(c.seekBar, 750, true);
        // 750 * 3725000 is 2793750000, past Integer.MAX_VALUE, so the product needs long math
        // before dividing by 1000 to get 2793750.
        assertEquals(2793750, shadowOf(player.mediaPlayer).getPendingSeek());
    }

    @Test
    public void playAfterTheEndRestartsAndTheTimeFollowsThePositionAgain() {
        open(0);
        // 61 s runs past a's 60 s, so playback completes and the time stays at 01:00; play then
        // restarts from the beginning.
        idle(61000);
        assertTrue(player.completed);
        assertEquals("01:00", text(c.currentTimeText));
        assertPlaying(false);
        c.pauseButton.performClick();
        assertPlaying(true);
        idle(2000);
        assertEquals("00:02", text(c.currentTimeText));
    }

    @Test
    public void tapWhileShowingHidesAndAControlPressHidesTheSystemBarsAfterThreeSeconds() {
        open(0);
        // The bars show when the player opens, so the first tap hides them and the second shows
        // them again.
        tap();
        idle(400);
        assertShowing(false);
        tap();
        idle(400);
        View decor = player.getWindow().getDecorView();
        c.lockButton.performClick();
        // After a control press the system bars stay until 3 s have passed; then the
        // hide-navigation, fullscreen and immersive-sticky flags are all set.
        idle(2900);
        assertEquals(0, decor.getSystemUiVisibility());
        idle(200);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
    }

    @Test
    public void losingAudioFocusPauses() {
        open(0);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertPlaying(true);
        // Gaining focus leaves playback on; a transient loss pauses it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertPlaying(false);
    }

    @Test
    public void trackDialogChecksNothingWhenNoAudioTrackIsSelected() {
        // Index 0 is the video track, so no audio row is checked.
        TrackPlayer.selected = 0;
        open(0);
        c.languageBut.performClick();
        assertEquals(-1, dialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void uncheckingAlwaysStartAsksAgain() {
        FormatUtils.addHistory(app, 20000, "b");
        FormatUtils.addHistory(app, 20000, "c");
        open(1);
        View box = shadowOf(dialog()).getView();
        // Two clicks check and then uncheck always start, so after start over the next saved video
        // asks again and waits paused.
        box.performClick();
        box.performClick();
        answer(BUTTON_NEGATIVE);
        AlertDialog first = dialog();
        next();
        assertNotSame(first, dialog());
        assertPlaying(false);
    }
}
