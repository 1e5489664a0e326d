/*
 * Builds the on-screen playback controls over a video activity and drives them. The constructor
 * restores window brightness, inflates the layout, wires the buttons, the seek bar and a gesture
 * detector, and then shows the bars. Button and seek-bar listeners act on the player by casting
 * the PlayerControl to the activity and calling into it. A handler owned by this object carries
 * two messages: what 1 animates the bars away, and what 2 refreshes time and progress,
 * rescheduling itself each second while the bars show, playback runs and no drag is under way.
 * Touch changes to volume or brightness are applied relative to a baseline taken at the first call
 * of a drag and cleared in onTouchEvent when the finger lifts.
 */
package app.player.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.text.StringUtils;
import app.util.FormatUtils;

import app.video.listener.CancelPlaybackListener;
import app.video.listener.TrackSelectListener;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class VideoController extends FrameLayout implements Marker {

    public VDPF_VideoPlayerActivity activity;
    public View rootView;
    public ViewGroup anchorView;
    /**
     * Typed as the empty PlayerControl interface, but the code casts it to
     * VDPF_VideoPlayerActivity wherever it calls into it, so the object passed in must be that
     * activity.
     */
    public PlayerControl mediaPlayerControl;

    public View topLayout, bottomLayout;
    public TextView titleText, currentTimeText, totalTimeText, volumeBriText, infoText;
    public SeekBar seekBar;
    public ProgressBar volumeBriProgress;
    public ImageView volumeIcon;
    public ImageButton pauseButton, nextButton, previousButton, fullscreenButton, rotationButton, rotationButton1, lockButton, backButton;
    public ImageView languageBut;
    public AutoHideTimer autoHideTimer;

    public AudioManager audioManager;
    /**
     * Holds the audio focus while the player is open; the player gives it back when it closes.
     */
    public AudioFocusListener audioFocusListener;
    public GestureDetector gestureDetector;
    public ViewConfiguration viewConfiguration;
    public RelativeLayout centerLayout;


    /**
     * Shared buffer behind formatter; formatTime empties it before each format, so it holds one
     * time string at a time.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;

    public static final int DEFAULT_FLAG = 0;

    /**
     * While false, show() attaches this view to the anchor and registers the pre-draw callback;
     * the progress loop reschedules itself only while it is true.
     */
    public boolean showing;
    public boolean progressEnabled;

    /**
     * True while the user drags the seek bar; updateProgress then returns early so the timed
     * refresh does not pull the thumb back to the playing position.
     */
    public boolean seeking;
    public boolean volumeEnabled, brightnessEnabled;
    /**
     * Upper end of the STREAM_MUSIC range, read once in setAnchorView; volume percentages are
     * index * 100 / maxVolume.
     */
    public int maxVolume;
    public String videoTitle;

    /**
     * Indexed together with drawables by scaleModeIndex: scaleClick applies scaleModes[i] and
     * shows drawables[i], so both arrays must keep four entries in step.
     */
    public String[] scaleModes = {"Fit Screen", "Crop", "Stretch", "100%"};
    public int playIcon;
    public int pauseIcon;
    public int backIcon;
    public int unlockIcon;
    public int lockIcon;

    public int[] drawables = {
            R.drawable.ic_crop,
            R.drawable.ic_stretch,
            R.drawable.ic_100,
            R.drawable.ic_fit_screen
    };
    /**
     * prepareToFinish runs on the activity before finish closes it.
     */
    public View.OnClickListener backClick = view -> {
        autoHideTimer.reset();
        VDPF_VideoPlayerActivity player = (VDPF_VideoPlayerActivity) mediaPlayerControl;
        player.prepareToFinish();
        player.finish();
    };
    /**
     * Applies the mode at scaleModeIndex, then advances the index for the next click. Starting
     * from 1, successive clicks apply "Crop", "Stretch", "100%", "Fit Screen", then wrap back to
     * "Crop".
     */
    public View.OnClickListener scaleClick = v -> {
        autoHideTimer.reset();

        if (this.scaleModeIndex < 4) {
            String selectedScale = scaleModes[this.scaleModeIndex];
            VDPF_VideoPlayerActivity player = (VDPF_VideoPlayerActivity) mediaPlayerControl;
            player.scaleMode = selectedScale;
            player.videoResizer.resize(GestureListener.getScreenWidth(player), GestureListener.getScreenHeight(player),
                    player.videoWidth, player.videoHeight, player.scaleMode);
            fullscreenButton.setImageResource(drawables[this.scaleModeIndex]);
            showInfo(scaleModes[this.scaleModeIndex]);
        }

        // Wrapping 3 back to 0 keeps the index within 0..3, the range of both arrays.
        this.scaleModeIndex = (this.scaleModeIndex == 3) ? 0 : this.scaleModeIndex + 1;

        show();
    };

    /**
     * -1 means no baseline yet; adjustVolumeOrBrightness captures the current window brightness or
     * stream volume on the first call of a drag, and onTouchEvent resets both to -1 on ACTION_UP.
     */
    public float brightness = -1;
    public int volume = -1;
    /**
     * Message what 1 hides the bars and what 2 refreshes progress; ControllerHandler holds this
     * controller weakly.
     */
    public Handler mHandler = new ControllerHandler(this);
    /**
     * Used only for the info-text timeout; showInfo clears all of its pending posts.
     */
    public Handler delayHandler = new Handler();

    public boolean isLock = false;
    /**
     * The lock only changes which controls are visible; until the layout and the player control
     * exist, the toggle is skipped and only show() runs.
     */
    public View.OnClickListener lockListener = v -> {
        autoHideTimer.reset();

        if (rootView != null && fullscreenButton != null && mediaPlayerControl != null) {
            if (isLock) {
                isLock = false;
                setControlsLocked(false);
            } else {
                isLock = true;
                setControlsLocked(true);
            }
        }

        show();
    };
    public View.OnClickListener nextListener = v -> {
        autoHideTimer.reset();
        activity.playNext();
        show();
    };
    public View.OnClickListener pauseListener = v -> {
        autoHideTimer.reset();
        togglePlayPause();
        show();
    };
    /**
     * Records the current position in history for the video being left, then steps back one entry,
     * wrapping from the first video to the last. With five videos and currentIndex 0, the new
     * index is 4.
     */
    public View.OnClickListener previousListener = v -> {
        autoHideTimer.reset();
        VDPF_VideoPlayerActivity act = activity;
        if (act.videoList != null && act.currentIndex >= 0 && act.currentIndex < act.videoList.size()) {
            FormatUtils.addHistory(act, act.mediaPlayer.getCurrentPosition(), StringUtils.newBuilder("")
                    .append(act.videoList.get(act.currentIndex).title).toString());
        }
        int prevIndex = act.currentIndex - 1;
        if (prevIndex >= 0) {
            act.currentIndex = prevIndex;
            act.loadCurrent();
        } else {
            act.currentIndex = act.videoList.size() - 1;
            act.loadCurrent();
        }
        show();
    };

    /**
     * Requests the opposite of the current configuration; any orientation other than portrait
     * switches to portrait.
     */
    public View.OnClickListener orientationListener = v -> {
        autoHideTimer.reset();

        if (mediaPlayerControl != null) {
            Activity player = (VDPF_VideoPlayerActivity) mediaPlayerControl;
            boolean isPortrait = player.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        show();
    };


    public int scaleModeIndex = 1;
    public boolean isFullScreen = false;
    public boolean isLockScreen = false;

    /**
     * @param controllerConfig controller配置
     */
    public VideoController(ControllerConfig controllerConfig) {
        super(controllerConfig.activity);
        this.activity = (VDPF_VideoPlayerActivity) controllerConfig.activity;
        mediaPlayerControl = controllerConfig.playerControl;
        videoTitle = controllerConfig.videoTitle;
        progressEnabled = controllerConfig.progressEnabled;
        volumeEnabled = controllerConfig.volumeEnabled;
        brightnessEnabled = true;
        playIcon = R.drawable.play_icon;
        pauseIcon = R.drawable.ic_pause_new;
        backIcon = R.drawable.ic_back;
        unlockIcon = R.drawable.ic_lock_open;
        lockIcon = R.drawable.ic_lock;

        // Sets the system-wide brightness mode to manual; this call sits outside the try block, so
        // an exception here leaves the constructor.
        Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        try {
            WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
            // 101 lies outside the 0..1 window brightness range and marks that no brightness has
            // been saved yet.
            float stored = getContext().getSharedPreferences("videoplayer", Context.MODE_PRIVATE).getFloat("brightness11", 101);
            if (stored == 101) {
                // System brightness runs 0..255; dividing by 255 maps it onto the window's 0..1
                // scale. For example, 128 gives about 0.50.
                int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                windowLayoutParams.screenBrightness = system / 255f;
            } else {
                windowLayoutParams.screenBrightness = getContext().getSharedPreferences("videoplayer", Context.MODE_PRIVATE).getFloat("brightness11", 101);
            }
            activity.getWindow().setAttributes(windowLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before show(), which needs topLayout, the seek bar and the handler it creates.
        setAnchorView(controllerConfig.anchorView);


        show();
    }

    /**
     * 设置锚定视图
     *
     * @param view 锚定view
     */
    private void setAnchorView(ViewGroup view) {
        this.anchorView = view;
        // Full width and content height, used when rootView is added to this controller at the end
        // of the method.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Clears an earlier layout so a second call does not stack two inflated controllers.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.media_controller, null);

        // 自动隐藏工具
        autoHideTimer = new AutoHideTimer(activity);

        topLayout = rootView.findViewById(R.id.layout_top);

        initBackButton();
        titleText = (TextView) rootView.findViewById(R.id.top_title);
        centerLayout = rootView.findViewById(R.id.layout_center);
        // The volume/brightness panel starts hidden; adjustVolumeOrBrightness shows it and
        // onTouchEvent hides it when the finger lifts.
        centerLayout.setVisibility(View.GONE);
        volumeBriText = (TextView) rootView.findViewById(R.id.tv_volume_brightness);
        volumeBriProgress = (ProgressBar) rootView.findViewById(R.id.prg_volume_brightness);
        volumeIcon = (ImageView) rootView.findViewById(R.id.iv_volume_brightness);
        infoText = rootView.findViewById(R.id.tv_info);


        rotationButton = (ImageButton) rootView.findViewById(R.id.ib_rotation);
        rotationButton1 = (ImageButton) rootView.findViewById(R.id.ib_rotation_1);


        bottomLayout = rootView.findViewById(R.id.layout_bottom);
        pauseButton = (ImageButton) rootView.findViewById(R.id.bottom_pause);
        lockButton = (ImageButton) rootView.findViewById(R.id.bottom_lock);
        nextButton = (ImageButton) rootView.findViewById(R.id.bottom_next);
        previousButton = (ImageButton) rootView.findViewById(R.id.bottom_previous);
        fullscreenButton = (ImageButton) rootView.findViewById(R.id.bottom_fullscreen);

        seekBar = (SeekBar) rootView.findViewById(R.id.bottom_seekbar);
        languageBut = (ImageView) rootView.findViewById(R.id.top_languageTrack);

        languageBut.setOnClickListener(trackClickListener);

        viewConfiguration = ViewConfiguration.get(activity);
        viewConfiguration.getScaledTouchSlop();

        if (rotationButton != null) {
            rotationButton.setOnClickListener(orientationListener);
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(pauseListener);
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(nextListener);
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(previousListener);
        }
        if (lockButton != null) {
            lockButton.setOnClickListener(lockListener);
        }
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(scaleClick);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(mSeekListener);
            // The bar works in thousandths of the duration; updateProgress and the seek listener
            // both convert with this 1000 scale.
            seekBar.setMax(1000);
        }
        totalTimeText = (TextView) rootView.findViewById(R.id.bottom_time);
        currentTimeText = (TextView) rootView.findViewById(R.id.bottom_time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());


        // The keyguard state is only logged; nothing else reads the result.
        KeyguardManager keyManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

        if (keyManager.inKeyguardRestrictedInputMode()) {

            Log.d("ROBINw", "Lock");

        } else {

            Log.d("ROBINw", "UnLock");
        }

        rotationButton1.setOnClickListener(orientationListener);

        addView(rootView, params);

        // audioManager and maxVolume stay unset when volume is disabled; the volume branch of
        // adjustVolumeOrBrightness checks volumeEnabled before using them.
        if (volumeEnabled) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.requestAudioFocus(audioFocusListener = new AudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // onTouchEvent passes every touch this view receives to this detector.
        gestureDetector = new GestureDetector(activity, new GestureListener(activity, this));
    }

    /**
     * 初始化返回按钮
     */
    private void initBackButton() {
        backButton = (ImageButton) rootView.findViewById(R.id.top_back);
        backButton.setImageResource(backIcon);
        if (backButton != null) {
            backButton.requestFocus();
            backButton.setOnClickListener(backClick);
        }
    }

    /**
     * Builds "position / duration" from the raw integers, each turned into a string and passed
     * through FormatUtils.formatNumber.
     */
    public final String formatCounter(int position, int duration) {

        return FormatUtils.formatNumber(position + "") + " / " +
                FormatUtils.formatNumber(duration + "");
    }

    public void togglePlayPauseAndShow() {

        togglePlayPause();

        show();
        updatePauseIcon();
    }

    /**
     * Locking hides the playback controls with INVISIBLE, so the bar keeps its layout and the lock
     * button stays in place. The rotation button is removed with GONE. Unlocking restores all of
     * them and the bar colour.
     */
    public final void setControlsLocked(boolean locked) {
        if (locked) {
            Resources resource = getResources();
            int colorFrom = resource.getColor(R.color.colorTransparent);
            bottomLayout.setBackgroundColor(colorFrom);
            // Lock icon set karein
            lockButton.setImageResource(lockIcon);
            // Sab hide karein - lock ko chhor kar
            pauseButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
            fullscreenButton.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            currentTimeText.setVisibility(View.INVISIBLE);
            totalTimeText.setVisibility(View.INVISIBLE);

            rotationButton.setVisibility(View.GONE);
        } else {

            Resources resources = getResources();
            int colorFrom = resources.getColor(R.color.colorCyprus);
            bottomLayout.setBackgroundColor(colorFrom);
            // Unlock state icon
            lockButton.setImageResource(unlockIcon);

            pauseButton.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            currentTimeText.setVisibility(View.VISIBLE);
            totalTimeText.setVisibility(View.VISIBLE);
            rotationButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pausing goes through the activity's pause(). Resuming starts the MediaPlayer directly and
     * clears completed, so updateProgress shows the live position again instead of the duration.
     */
    public final void togglePlayPause() {
        if (mediaPlayerControl != null) {
            if (((VDPF_VideoPlayerActivity) mediaPlayerControl).isPlaying()) {
                ((VDPF_VideoPlayerActivity) mediaPlayerControl).pause();
            } else {
                VDPF_VideoPlayerActivity activity = ((VDPF_VideoPlayerActivity) mediaPlayerControl);
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                    activity.completed = false;
                }

            }
            updatePauseIcon();
        }
    }

    /**
     * type 1 changes window brightness; any other value changes music volume. percent is the total
     * change since the drag began, not a step. It is added to the baseline captured at the first
     * call, so repeated calls in one drag do not compound.
     */
    public void adjustVolumeOrBrightness(float percent, int type) {
        if (type == 1) {
            if (brightnessEnabled) {
                volumeIcon.setImageResource(R.drawable.ic_brightness);
                if (brightness == -1) {
                    // A window value of -1, meaning no override, or anything near 0 is raised to
                    // 0.01 so the baseline is a usable level.
                    brightness = activity.getWindow().getAttributes().screenBrightness;
                    if (brightness <= 0.01f) {
                        brightness = 0.01f;
                    }

                }
                centerLayout.setVisibility(View.VISIBLE);
                WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();

                // Example: a baseline of 0.50 with percent 0.30 gives 0.80, shown as 80%. A
                // percent of -0.70 gives -0.20, which is clamped to 0.01 and shown as 1%.
                lpa.screenBrightness = brightness + percent;

                if (lpa.screenBrightness >= 1.0f) {
                    lpa.screenBrightness = 1.0f;
                } else if (lpa.screenBrightness <= 0.01f) {
                    lpa.screenBrightness = 0.01f;
                }

                activity.getWindow().setAttributes(lpa);

                int look = (int) (lpa.screenBrightness * 100);

                volumeBriProgress.setProgress(look);
                volumeBriText.setText(MessageFormat.format("{0}%", volumeBriProgress.getProgress()));
                Log.d("BRITENESSS", "" + brightness);
                Context context = getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("videoplayer", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();

                // Saves the value just applied, so the next player starts with it.
                edit.putFloat("brightness11", lpa.screenBrightness);
                edit.apply();
            }

        } else {
            if (volumeEnabled) {
                volumeIcon.setImageResource(R.drawable.ic_volume);
                centerLayout.setVisibility(View.VISIBLE);

                if (volume == -1) {
                    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (volume < 0) {
                        volume = 0;
                    }
                }


                // Example with maxVolume 15 and baseline 5: percent 0.2 gives 3 + 5 = 8, shown as
                // 8 * 100 / 15 = 53%. Percent -0.5 gives -7 + 5 = -2, which is clamped to 0. The
                // volume is set with flag 0, so no system volume UI appears.
                int index = (int) (percent * maxVolume) + volume;
                if (index > maxVolume) {
                    index = maxVolume;
                } else if (index < 0) {
                    index = 0;
                }

                // 变更声音
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

                // 变更进度器
                int i = index * 100 / maxVolume;

                volumeBriProgress.setProgress(i);
                volumeBriText.setText(MessageFormat.format("{0}%", volumeBriProgress.getProgress()));
            }


        }

    }

    /**
     * Lists every audio track of the current media in a single-choice dialog and pauses playback
     * first. Each entry records its position in the full track array as index, with a label built
     * from "Track " and its 1-based count among audio tracks.
     */
    public View.OnClickListener trackClickListener = v -> {
        VDPF_VideoPlayerActivity activity = this.activity;
        // The result is an index into the full track list, not just the audio tracks.
        int currentTrackIndex = activity.mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        // Rebuilt on every open so entries from an earlier dialog are not repeated.
        activity.trackList.clear();

        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.pause();
        }
        MediaPlayer.TrackInfo[] tracks = activity.mediaPlayer.getTrackInfo();
        // Stays -1 when the selected track is not an audio track in the array, and the dialog then
        // opens with nothing checked.
        int selectedTrackIndex = -1;
        int audioTrackCount = 0;
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                MediaPlayer.TrackInfo currentTrack = tracks[i];
                // Maps the full-list index to a position in the audio-only list. Example: tracks
                // [video, audio, text, audio] with track 3 selected give entries for indices 1 and
                // 3, and selectedTrackIndex 1.
                if (currentTrackIndex == i) {
                    selectedTrackIndex = audioTrackCount;
                }
                audioTrackCount++;

                VDPF_VideoPlayerActivity.AudioTrack audioTrack = activity. new AudioTrack();
                audioTrack.index = i;
                audioTrack.label = StringUtils.format("Track ", audioTrackCount);
                activity.trackList.add(audioTrack);
            }
        }

        CharSequence[] items = new CharSequence[activity.trackList.size()];
        for (int i = 0; i < activity.trackList.size(); i++) {
            items[i] = activity.trackList.get(i).label;
        }
        AlertDialog.Builder langSelectionBuilder = new AlertDialog.Builder(
                activity,
                AlertDialog.THEME_DEVICE_DEFAULT_DARK
        );

        langSelectionBuilder.setTitle("Select audio track");

        langSelectionBuilder.setSingleChoiceItems(items, selectedTrackIndex, new TrackSelectListener(activity));

        langSelectionBuilder.setOnCancelListener(new CancelPlaybackListener(activity));

        activity.trackDialog = langSelectionBuilder.create();
        activity.trackDialog.show();
    };

    public boolean isLanguageOpen = true;

    /**
     * 进度控制listener
     */
    public SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // Removing pending what-2 messages stops the timed refresh from moving the thumb during
        // the drag.
        public void onStartTrackingTouch(SeekBar bar) {
            show();
            seeking = true;
            mHandler.removeMessages(2);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Changes that updateProgress makes arrive with fromuser false and are ignored, so
            // only drags seek.
            if (mediaPlayerControl == null || !fromuser) {
                return;
            }
            // Multiplies as long before dividing, because a two-hour video is 7,200,000 ms and
            // 7,200,000 * 1000 overflows int. Progress 250 on a 120,000 ms video seeks to 30,000
            // ms.
            long newposition = ((long) ((VDPF_VideoPlayerActivity) mediaPlayerControl).duration() * progress) / 1000L;

            ((VDPF_VideoPlayerActivity) mediaPlayerControl).seekTo((int) newposition);
            if (currentTimeText != null) {
                currentTimeText.setText(formatTime((int) newposition));
            }
        }

        // Restarts the refresh loop that onStartTrackingTouch stopped; seeking must be cleared
        // first, or updateProgress would return early.
        public void onStopTrackingTouch(SeekBar bar) {
            seeking = false;
            updateProgress();
            updatePauseIcon();
            show();
            mHandler.sendEmptyMessage(2);


        }
    };

    /**
     * 更新进度
     *
     * @return 当前播放进度
     */
    public final int updateProgress() {
        // Returns 0 and leaves the views alone while the user drags, so the thumb stays where the
        // finger put it.
        if (mediaPlayerControl == null || seeking) {
            return 0;
        }
        int position = ((VDPF_VideoPlayerActivity) mediaPlayerControl).currentPosition();
        int duration = ((VDPF_VideoPlayerActivity) mediaPlayerControl).duration();

        if (seekBar != null) {
            if (duration > 0) {
                // Scales to the 0..1000 bar: 30,000 ms of 120,000 ms gives 250. A zero or negative
                // duration leaves the thumb where it is.
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            seekBar.setSecondaryProgress(0);
        }

        if (totalTimeText != null) {
            totalTimeText.setText(formatTime(duration));
        }
        if (currentTimeText != null) {
            currentTimeText.setText(formatTime(position));
            // After completion, the current time shows the full duration instead of the reported
            // position.
            if (((VDPF_VideoPlayerActivity) mediaPlayerControl).completed) {

                currentTimeText.setText(formatTime(duration));
            }

        }

        // Re-applies the title on every refresh, so setVideoTitle takes effect at the next tick.
        titleText.setText(videoTitle);


        // The handler uses this position to line up the next tick with a whole second.
        return position;
    }

    /**
     * Every call restarts the 6-second hide countdown and the progress loop, so each interaction
     * keeps the bars up longer.
     */
    public final void show() {
        if (!showing && anchorView != null) {
            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Attaches this view only when the anchor has exactly two children; once added, the
            // count is three and later calls skip the add.
            if (anchorView.getChildCount() == 2) {
                anchorView.addView(this, tlp);
            }
            View title = topLayout;
            ViewWrapper viewWrapper = new ViewWrapper(title);
            LayoutCallback layoutCallback = new LayoutCallback(this);

            title.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(viewWrapper, layoutCallback));
        }
        updateProgress();

        if (pauseButton != null) {
            pauseButton.requestFocus();
        }

        Message msg = mHandler.obtainMessage(1);
        // Removing the old what-1 message before sending restarts the hide countdown instead of
        // leaving an earlier one pending.
        mHandler.removeMessages(1);
        mHandler.sendMessageDelayed(msg, 6000);

        updatePauseIcon();
        mHandler.sendEmptyMessage(2);
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示内容
     */
    public void showInfo(String msg) {
        infoText.setVisibility(View.VISIBLE);
        infoText.setAlpha(1f);
        infoText.setText(msg);
        // Cancels the pending hide from an earlier message so the newest text gets its full 500
        // ms.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                infoText.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 时间格式转换
     *
     * @param timeMs 毫秒
     * @return XX:XX:XX时间格式
     */
    public final String formatTime(int timeMs) {
        // Examples: 3,725,000 ms is 3725 s and prints as "1:02:05"; 65,000 ms prints as "01:05".
        // Hours appear unpadded, and only when there is at least one.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The formatter appends to formatBuilder, so it is emptied first; each returned String is
        // separate from the buffer and survives the next call.
        formatBuilder.setLength(0);

        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * While showing, replaces the pending 6-second hide with one 100 ms away; otherwise it shows
     * the bars instead.
     */
    public void hideSoon() {
        if (showing) {
            Message msg = mHandler.obtainMessage(1);
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(msg, 100);
        } else {
            show();
        }
    }

    public void updatePauseIcon() {
        if (rootView == null || pauseButton == null ||
                mediaPlayerControl == null) {
            return;
        }
        if (((VDPF_VideoPlayerActivity) mediaPlayerControl).isPlaying()) {
            pauseButton.setImageResource(pauseIcon);
            // playOverlay is static on the activity class; it is visible exactly while playback is
            // not running.
            VDPF_VideoPlayerActivity.playOverlay.setVisibility(GONE);


        } else {
            pauseButton.setImageResource(playIcon);
            VDPF_VideoPlayerActivity.playOverlay.setVisibility(VISIBLE);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // ACTION_UP ends a drag. Clearing the baselines makes the next drag capture fresh
        // brightness and volume values.
        if (action == MotionEvent.ACTION_UP) {
            volume = -1;
            brightness = -1;

            centerLayout.setVisibility(View.GONE);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the whole gesture stream reaches this view and its
        // detector.
        return true;
    }

    /**
     * Also enables or disables the pause button and seek bar, because View.setEnabled does not
     * cascade to children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }

        super.setEnabled(enabled);
    }

    public void setMediaPlayerControlListener(PlayerControl mediaPlayerControl) {
        this.mediaPlayerControl = mediaPlayerControl;
        updatePauseIcon();
    }

    public void setVideoTitle(String title) {
        videoTitle = title;
    }

    /**
     * Holds the controller weakly, so a delayed message still in the queue does not keep a
     * discarded controller reachable.
     */
    public static class ControllerHandler extends Handler {
        public final WeakReference<VideoController> controllerRef;

        public ControllerHandler(VideoController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoController controller = controllerRef.get();
            // Messages are dropped once the controller is gone or while no player control is
            // attached.
            if (controller == null || controller.mediaPlayerControl == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (controller.anchorView == null) {
                        return;
                    }
                    View title = controller.topLayout;
                    ViewWrapper viewWrapper = new ViewWrapper(title);
                    // top bar slides up, bottom bar slides down, then the end listener runs
                    ViewWrapper.ViewAnimator topStep = new ViewWrapper.ViewAnimator(viewWrapper);
                    // Each offset equals the bar's own height, so both bars move fully off their
                    // edges over 300 ms each.
                    topStep.animator.translationY(-controller.topLayout.getHeight());
                    topStep.animator.setDuration(300L);
                    ViewWrapper.ViewAnimator bottomStep = topStep.chainTo(controller.bottomLayout);
                    bottomStep.animator.translationY(controller.bottomLayout.getHeight());
                    bottomStep.animator.setDuration(300L);
                    bottomStep.endAction = new AnimationEndListener(controller);
                    break;
                case 2:
                    int pos = controller.updateProgress();
                    if (!controller.seeking && controller.showing &&
                            ((VDPF_VideoPlayerActivity) controller.mediaPlayerControl).isPlaying()) {
                        msg = obtainMessage(2);
                        // Lines the next tick up with the next whole second of playback: at 12,345
                        // ms the delay is 655 ms.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }


    public static class ControllerConfig {
        public Activity activity;
        public ViewGroup anchorView;
        public SurfaceView surfaceView;
        public VideoController.PlayerControl playerControl;
        public boolean volumeEnabled;
        public boolean progressEnabled;
        public String videoTitle;

        /**
         * Volume and progress default to enabled and the title to empty. anchorView and
         * surfaceView stay null until assigned, and show() adds nothing without an anchor.
         */
        public ControllerConfig(Activity activity, VideoController.PlayerControl playerControl) {
            this.activity = activity;
            this.playerControl = playerControl;
            this.volumeEnabled = true;
            this.progressEnabled = true;
            this.videoTitle = "";
        }
    }

    /**
     * Declares no methods; before calling anything, VideoController casts instances to
     * VDPF_VideoPlayerActivity.
     */
    public interface PlayerControl {
    }

}
