/*
 * Only wires two rows of activity_settings to listeners built with this activity, the back row and
 * the restart row; it holds no state, so a re-created activity simply wires them again.
 */
package com.vd.video.player.freevmplayer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.video.listener.FinishClickListener;
import app.video.listener.RestartClickListener;

import com.vd.video.player.freevmplayer.R;

/**
 * Settings: a back button and the Restart row, which wipes the app's data and restarts it.
 */
public class VDPF_SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.settings_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.settings_restart).setOnClickListener(new RestartClickListener(this));
    }
}
