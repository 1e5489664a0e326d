/*
 * Shows a full-screen splash while it loads remote configuration values, stores the four ad unit
 * ids in AdConfig and shared preferences, then prepares an interstitial before handing over to
 * StartActivity. Defaults are first read from the bundled XML resource and passed to the config
 * object, and only then is the fetch chained. The splash can be left through a 15-second timer on
 * splashHandler, through the interstitial listener's callbacks, or at once when the config task's
 * check fails. Each of these ends in openStartActivity. Most of them first clear splashHandler, so
 * the timer does not fire as a second exit.
 */
package com.vd.video.player.freevmplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.player.controller.AdConfig;

import c.c.b.b.a.c_2;
import c.c.b.b.a.n;
import c.c.b.b.l.d_2;
import c.c.b.b.l.i;
import c.c.d.g_2;
import c.c.d.y.e_2;
import c.c.d.y.l;
import c.c.d.y.o;
import c.c.d.y.q.f_2;
import c.c.d.y.q.k;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.VDPF_MyApplication;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Holds only the 15-second fallback runnable, so removeCallbacksAndMessages(null) on it
     * cancels exactly that timer and nothing else.
     */
    public Handler splashHandler;
    /**
     * Stays null until the config task passes its check, because the interstitial needs the unit
     * id read in that callback.
     */
    public n interstitialAd;

    /**
     * Starts StartActivity and finishes the splash, so Back cannot return to it. This is reached
     * from the 15-second fallback, the ad callbacks and the failed-fetch branch; only the first of
     * them opens it, and none does once the splash was left with Back.
     */
    public static void openStartActivity(SplashActivity splashActivity) {
        // The finish() below is what makes isFinishing() true, so every later caller returns here
        // instead of stacking a second StartActivity.
        if (splashActivity.isFinishing()) {
            return;
        }
        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same constant is passed as value and mask, so only the fullscreen bit of the window
        // flags changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        this.splashHandler = new Handler();
        // Fallback: after 15000 ms StartActivity opens regardless, so a stalled config fetch or ad
        // load cannot hold the splash. Every other exit path clears splashHandler first, so this
        // does not fire a second time; onDestroy clears it too.
        this.splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.openStartActivity(SplashActivity.this);
            }
        }, 15000);
        g_2.e(this);
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        c.c.d.y.g_2 remoteConfig = firebaseApp.d.a(o.class).c();
        l.b_2 settingsBuilder = new l.b_2();
        settingsBuilder.a = 0L;
        l configSettings = new l(settingsBuilder, null);
        c.c.b.b.d.l.d(remoteConfig.c_4, new e_2(remoteConfig, configSettings));
        // Read the default values from the bundled XML resource
        Context configContext = remoteConfig.a;
        // Collects key/value pairs from the defaults XML; a key that appears twice keeps its last
        // value, because HashMap.put replaces.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                // tagName names the element whose text is being read and is reset at every end
                // tag, so text outside a key or value element is not stored. Trace for entry, key
                // "banner", value "x": start key sets tagName, its text sets key, end key clears
                // tagName, the value element sets value the same way, and the end of entry commits
                // banner=x.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only the close of an entry commits a pair; both parts are then cleared
                        // so a half-filled entry cannot borrow the key or value of the next one.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            Date fetchTime = f_2.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // When resources were missing, defaults is empty and this becomes an empty JSON
            // object.
            JSONObject defaultsJson = new JSONObject(defaults);
            f_2 defaultsContainer = new f_2(defaultsJson, fetchTime, emptyArray, emptyObject);
            remoteConfig.f.c(defaultsContainer).n(c.c.d.y.f_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            c.c.b.b.d.l.K(null);
        }
        k fetchHandler = remoteConfig.g;
        // The interval is read under the key minimum_fetch_interval_in_seconds, with k.i as the
        // default, and is handed to the fetch step that follows.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", k.i);
        fetchHandler.e.b().g(fetchHandler.c_4, new c.c.d.y.q.g_2(fetchHandler, minimumFetchInterval))
                .n(c.c.d.y.d_2.a).o(remoteConfig.c_4, new c.c.d.y.b_2(remoteConfig))
                .b(this, new d_2<Boolean>() {
                    @Override
                    public void a(i<Boolean> task) {
                        // When this check passes, the four keys are read; otherwise the splash
                        // moves on at once with no interstitial.
                        if (task.m()) {
                            Log.d("TAG", "Config params updated: " + task.i().booleanValue());
                            // Remote keys map to AdConfig as banner to bannerAdUnitId, fullscreen
                            // to interstitialAdUnitId, native to nativeAdUnitId and appopen to
                            // appOpenAdUnitId.
                            AdConfig.bannerAdUnitId = remoteConfig.a("banner");
                            AdConfig.interstitialAdUnitId = remoteConfig.a("fullscreen");
                            AdConfig.nativeAdUnitId = remoteConfig.a("native");
                            AdConfig.appOpenAdUnitId = remoteConfig.a("appopen");
                            Context context = SplashActivity.this;
                            String bannerId = AdConfig.bannerAdUnitId;
                            String interstitialId = AdConfig.interstitialAdUnitId;
                            String nativeId = AdConfig.nativeAdUnitId;
                            String appOpenId = AdConfig.appOpenAdUnitId;
                            if (context == null) {
                                context = VDPF_MyApplication.getAppContext();
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the ids are readable before AdConfig.init and
                            // the app-open fetch run.
                            context.getSharedPreferences("AdmobAndFANSavedIds", Context.MODE_PRIVATE).edit()
                                    .putString("Admobbannerid", bannerId).putString("AdmobInter", interstitialId)
                                    .putString("Admobnative", nativeId).putString("AdmobAppopen", appOpenId)
                                    .apply();
                            AdConfig.init(context);
                            VDPF_MyApplication.appOpenManager.fetchAd();
                            interstitialAd = new n(SplashActivity.this);
                            interstitialAd.d(AdConfig.interstitialAdUnitId);
                            interstitialAd.b(new c.c.b.b.a.f_2(new c.c.b.b.a.f_2.a_2()));
                            interstitialAd.c(new c_2() {
                                // A() is the only callback that shows the interstitial, and it
                                // does so by calling f() after a delay; j() and u() hand over to
                                // StartActivity.
                                @Override
                                public void A() {
                                    // Too late once the fallback has handed over: no ad then.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    // With the fallback gone, the splash now leaves only through
                                    // j(), u() or Back.
                                    splashHandler.removeCallbacksAndMessages(null);
                                    // The delayed f() is posted on a new Handler rather than
                                    // splashHandler, so neither the removal above nor onDestroy
                                    // cancels it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            interstitialAd.f();
                                        }
                                    }, 2000L);
                                }

                                @Override
                                public void j() {
                                    // j() does not clear splashHandler itself. If the timer is
                                    // still pending, the isFinishing guard stops it until finish()
                                    // takes effect, and onDestroy removes it after that.
                                    SplashActivity.openStartActivity(SplashActivity.this);
                                }

                                @Override
                                public void u(c.c.b.b.a.o adError) {
                                    splashHandler.removeCallbacksAndMessages(null);
                                    SplashActivity.openStartActivity(SplashActivity.this);
                                }
                            });
                        } else {
                            // A failed config task skips ad setup entirely, and the timer is
                            // cleared so StartActivity opens only once.
                            splashHandler.removeCallbacksAndMessages(null);
                            SplashActivity.openStartActivity(SplashActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The fallback must not open StartActivity for a splash that is gone.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
