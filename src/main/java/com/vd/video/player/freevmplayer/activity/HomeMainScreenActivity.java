/*
 * On create it builds an i view from AdConfig.bannerAdUnitId and size g_2.h, calls a() on it, adds
 * it to linearAdView, and makes btn_videos start VDPF_MainActivity.
 */
package com.vd.video.player.freevmplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.player.controller.AdConfig;
import app.video.listener.HomeAdListener;

import c.c.b.b.a.f_2;
import c.c.b.b.a.g_2;
import c.c.b.b.a.i;

import com.vd.video.player.freevmplayer.R;

/**
 * The home screen: a banner and the button that opens the video browser.
 */
public class HomeMainScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        i bannerAdView = new i(this);
        // The id is read at creation, so it is empty if AdConfig has not loaded by then.
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        bannerAdView.setAdSize(g_2.h);
        bannerAdView.setAdListener(new HomeAdListener(this));
        bannerAdView.a(new f_2(new f_2.a_2()));
        ((LinearLayout) findViewById(R.id.linearAdView)).addView(bannerAdView);
        findViewById(R.id.btn_videos).setOnClickListener(
                v -> startActivity(new Intent(this, VDPF_MainActivity.class)));
    }
}
