/*
 * Links Android audio focus to the player activity and the controller's pause icon.
 */
package app.player.controller;

import android.media.AudioManager;

import com.vd.video.player.freevmplayer.activity.VDPF_VideoPlayerActivity;

/**
 * Pauses the player when another app takes the audio focus.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VideoController controller;

    public AudioFocusListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every loss code is negative, the transient and duck-allowed ones too, so each of them
        // pauses; a regained focus is positive and never resumes playback.
        if (focusChange < 0 && controller.mediaPlayerControl != null) {
            ((VDPF_VideoPlayerActivity) controller.mediaPlayerControl).pause();
            controller.updatePauseIcon();
        }
    }
}
