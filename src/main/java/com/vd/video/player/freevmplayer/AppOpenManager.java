/*
 * fetchAd builds a fresh n for the app-open id each time and replaces appOpenAd with it; the field
 * stays null until the first fetch.
 */
package com.vd.video.player.freevmplayer;

import android.content.Context;

import app.player.controller.AdConfig;

import c.c.b.b.a.f_2;
import c.c.b.b.a.n;

/**
 * Requests the app-open ad for AdConfig.appOpenAdUnitId and keeps it.
 */
public class AppOpenManager {
    public final Context context;
    public n appOpenAd;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    public void fetchAd() {
        n ad = new n(context);
        ad.d(AdConfig.appOpenAdUnitId);
        ad.b(new f_2(new f_2.a_2()));
        appOpenAd = ad;
    }
}
