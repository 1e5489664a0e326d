/*
 * Sets up two process-wide statics at startup, the application context and an AppOpenManager bound
 * to it; both are null before onCreate runs.
 */
package com.vd.video.player.freevmplayer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.player.controller.AdConfig;

public class VDPF_MyApplication extends Application {
    public static Context appContext;
    public static AppOpenManager appOpenManager;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Ads are on only when the remote config supplied a banner unit id.
     */
    public static boolean isAdEnabled() {
        // TextUtils.isEmpty treats null and an empty string alike, so ads stay off until
        // AdConfig.init finds a banner id.
        return !TextUtils.isEmpty(AdConfig.bannerAdUnitId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        appOpenManager = new AppOpenManager(this);
    }
}
