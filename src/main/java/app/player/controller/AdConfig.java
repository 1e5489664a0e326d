/*
 * Holds four ad unit ids in static fields; each starts empty and stays empty until init copies it
 * from shared preferences, so any read before init sees an empty string.
 */
package app.player.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad unit ids from the remote config, saved by SplashActivity under "AdmobAndFANSavedIds".
 */
public class AdConfig {
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String appOpenAdUnitId = "";

    public static void init(Context context) {
        // A key missing from the file also yields an empty string, which turns ads off through the
        // banner id.
        SharedPreferences prefs = context.getSharedPreferences("AdmobAndFANSavedIds", 0);
        bannerAdUnitId = prefs.getString("Admobbannerid", "");
        interstitialAdUnitId = prefs.getString("AdmobInter", "");
        nativeAdUnitId = prefs.getString("Admobnative", "");
        appOpenAdUnitId = prefs.getString("AdmobAppopen", "");
    }
}
