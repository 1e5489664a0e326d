/*
 * Plays a list of VideoInfo items passed in the intent, one at a time, through one MediaPlayer
 * drawing on a SurfaceView. loadCurrent resets the player and prepares the current item;
 * onPrepared sizes the surface and either starts or asks whether to resume; playNext and
 * prepareToFinish save the position keyed by title. The prepared flag guards every query on the
 * player, and VideoController reads state through the PlayerControl methods.
 */
package com.vd.video.player.freevmplayer.activity;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.player.controller.GestureListener;
import app.player.controller.VideoController;
import app.player.controller.VideoInfo;
import app.player.controller.VideoResizer;
import app.text.StringUtils;
import app.util.FormatUtils;
import app.video.listener.AlwaysStartCheckListener;
import app.video.listener.DismissClickListener;
import app.video.listener.PhoneStatePermissionListener;
import app.video.listener.PlayPauseListener;
import app.video.listener.PlayerCancelListener;
import app.video.listener.ResumeClickListener;
import app.video.listener.SeekClickListener;

import com.vd.video.player.freevmplayer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays video_list[video_index] from the "video_info" extras on a surface, under the
 * VideoController overlay.
 */
public class VDPF_VideoPlayerActivity extends AppCompatActivity implements VideoController.PlayerControl,
        SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Shown while paused.
     */
    public static ImageView playOverlay;
    /**
     * Null after prepareToFinish; isPlaying and surfaceCreated check for that.
     */
    public MediaPlayer mediaPlayer;
    public List<VideoInfo> videoList;
    public int currentIndex;
    /**
     * "Fit Screen" matches no named case in VideoResizer, so it takes the fit branch.
     */
    public String scaleMode = "Fit Screen";
    public VideoResizer videoResizer;
    /**
     * Kept from onPrepared so a rotation can resize again; both are 0 until the first prepare,
     * which makes resize do nothing.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Set on completion and cleared by loadCurrent; the player does not move on by itself when a
     * video ends.
     */
    public boolean completed;
    public List<AudioTrack> trackList = new ArrayList<>();
    public AlertDialog trackDialog;
    public VideoController controller;
    /**
     * Duration and position may be asked only once the current video is prepared.
     */
    private boolean prepared;

    public class AudioTrack {
        public int index;
        public String label;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_player);
        FrameLayout anchor = (FrameLayout) findViewById(R.id.video_anchor);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.video_surface);
        playOverlay = (ImageView) findViewById(R.id.play_overlay);
        playOverlay.setOnClickListener(new PlayPauseListener(this));
        // The intent must carry a "video_info" bundle holding a video_list and a video_index
        // within its range, or onCreate fails.
        Bundle info = getIntent().getBundleExtra("video_info");
        currentIndex = info.getInt("video_index");
        videoList = (List<VideoInfo>) info.getSerializable("video_list");
        videoResizer = new VideoResizer(surfaceView);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        surfaceView.getHolder().addCallback(this);

        // The controller must exist before loadCurrent, which sets its title.
        VideoController.ControllerConfig config = new VideoController.ControllerConfig(this, this);
        config.anchorView = anchor;
        config.surfaceView = surfaceView;
        config.videoTitle = videoList.get(currentIndex).title;
        controller = new VideoController(config);
        // Preparation is asynchronous; the surface may appear before or after it, and
        // surfaceCreated attaches the display either way.
        loadCurrent();

        // The request dialog appears on every creation while READ_PHONE_STATE is missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setMessage("Allow phone state access so that playback can react to calls.")
                    .setPositiveButton("Allow", new PhoneStatePermissionListener(this))
                    .setNegativeButton("Cancel", DismissClickListener.instance)
                    .show();
        }
    }

    public void loadCurrent() {
        VideoInfo video = videoList.get(currentIndex);
        // prepared goes false first, so duration, position and seek report 0 or do nothing until
        // this video is ready.
        prepared = false;
        completed = false;
        controller.setVideoTitle(video.title);
        try {
            // reset returns the player to idle; setDataSource is only accepted from that state, so
            // switching videos needs it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(video.path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure the player stays idle and onPrepared never comes, so prepared stays false
            // and the controls read 0.
            Log.e("VideoPlayer", "Cannot open " + video.path, e);
        }
    }

    /**
     * Plays at once, unless a position was saved for the video and "always start from the
     * beginning" is not set: then it stays paused and asks where to start.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        videoResizer.resize(GestureListener.getScreenWidth(this), GestureListener.getScreenHeight(this),
                videoWidth, videoHeight, scaleMode);
        // The key is the title, as written by playNext and prepareToFinish; a stored 0 means
        // playback starts at once.
        int saved = getSharedPreferences(FormatUtils.HISTORY, 0).getInt(videoList.get(currentIndex).title, 0);
        if (saved > 0 && !getSharedPreferences("VIDEOPLAYERS", 0).getBoolean("AlwaseStartTrack", false)) {
            CheckBox alwaysStart = new CheckBox(this);
            alwaysStart.setText("Always start from the beginning");
            alwaysStart.setOnCheckedChangeListener(new AlwaysStartCheckListener(this));
            new AlertDialog.Builder(this)
                    .setTitle("Resume playback?")
                    .setView(alwaysStart)
                    .setPositiveButton("Resume", new SeekClickListener(this, saved))
                    .setNegativeButton("Start over", new ResumeClickListener(this))
                    .setOnCancelListener(new PlayerCancelListener(this))
                    .show();
        } else {
            mp.start();
        }
        // The controller is shown in both branches, even while the resume dialog waits.
        controller.show();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
        controller.show();
    }

    /**
     * Saves the position of the video it leaves and plays the next one, wrapping to the first.
     */
    public void playNext() {
        // The position must be read here, before loadCurrent clears prepared; if this video never
        // prepared, 0 is saved.
        FormatUtils.addHistory(this, currentPosition(), StringUtils.newBuilder("")
                .append(videoList.get(currentIndex).title).toString());
        // With three videos, index 2 wraps to 0.
        currentIndex = (currentIndex + 1) % videoList.size();
        loadCurrent();
    }

    /**
     * Saves the position, releases the player and gives the audio focus back before the activity
     * finishes.
     */
    public void prepareToFinish() {
        // Order matters: the position is read before release, and prepared is cleared so later
        // duration or position calls return 0 instead of touching the released player.
        FormatUtils.addHistory(this, currentPosition(), videoList.get(currentIndex).title);
        prepared = false;
        mediaPlayer.release();
        // It must run only once per activity, since afterwards mediaPlayer is null.
        mediaPlayer = null;
        controller.audioManager.abandonAudioFocus(controller.audioFocusListener);
    }

    /**
     * The activity handles rotation itself (manifest configChanges), so the surface is sized again
     * for the turned screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoResizer.resize(GestureListener.getScreenWidth(this), GestureListener.getScreenHeight(this),
                videoWidth, videoHeight, scaleMode);
    }

    @Override
    public void onBackPressed() {
        // The position is saved and the player released before finish, so nothing plays while the
        // activity closes.
        prepareToFinish();
        finish();
    }

    public int duration() {
        // MediaPlayer rejects getDuration and getCurrentPosition before preparation, so both
        // report 0 until then.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int currentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        // pause is only valid on a started or paused player; checking isPlaying also covers the
        // released, null player.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is attached whenever a surface appears, whether before or after preparation.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
