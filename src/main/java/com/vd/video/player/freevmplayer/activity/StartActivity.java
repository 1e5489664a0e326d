/*
 * Landing screen after the splash: it shows a banner, keeps an interstitial in interstitialAd, and
 * requests a native ad into adPlaceholder on each resume. The start button and Back share one
 * pattern. When VDPF_MyApplication.isAdEnabled() and interstitialAd.a() both hold, they call f()
 * and continue from the listener's j(); otherwise they go straight to HomeMainScreenActivity or
 * the exit dialog. The exit dialog carries its own banner and finishes the activity only on Yes.
 */
package com.vd.video.player.freevmplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.player.controller.AdConfig;
import app.player.ads.core.controller.listener.NativeAdViewListener;
import app.video.listener.StartAdListener;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;
import c.c.b.b.a.g_2;
import c.c.b.b.a.i;
import c.c.b.b.a.n;
import c.c.b.b.a.x.k;
import c.c.b.b.d.l;
import c.c.b.b.g.a.bl2;
import c.c.b.b.g.a.bm2;
import c.c.b.b.g.a.fb;
import c.c.b.b.g.a.jo2;
import c.c.b.b.g.a.mm2;
import c.c.b.b.g.a.mo2;
import c.c.b.b.g.a.ol2;
import c.c.b.b.g.a.s5;
import c.c.b.b.g.a.vk2;
import c.c.b.b.g.a.xl2;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.VDPF_MyApplication;

public class StartActivity extends AppCompatActivity{
    /**
     * Set in onCreate, which always runs before onResume, so the native ad listener created in
     * onResume receives a non-null container.
     */
    public FrameLayout adPlaceholder;
    public n interstitialAd;
    public ImageView startButton;
    public static final int resetValue = 0;

    @Override
    public void onBackPressed() {
        // With ads disabled the dialog opens directly and interstitialAd is not consulted.
        if (VDPF_MyApplication.isAdEnabled()) {
            n interstitialAd = this.interstitialAd;
            if (interstitialAd == null || !interstitialAd.a()) {
                showExitDialog();
            } else {
                this.interstitialAd.f();
                // The exit dialog is opened from j(), while t() is left empty.
                this.interstitialAd.c(new c_2() {
                    @Override
                    public void j() {
                        showExitDialog();
                    }
                    @Override
                    public void t(int errorCode) {
                    }
                });
            }
        }
        else {
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_start);

// Create the AdView programmatically
        final i bannerAdView = new i(getApplicationContext());
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId); // Set your ad unit ID
// Set the ad size to g_2.h
        bannerAdView.setAdSize(g_2.h);
// Load the ad
        f_2 adRequest = new f_2(new f_2.a_2());
        bannerAdView.a(adRequest);
        // The banner starts hidden; its listener's A() shows it and t() hides it again, so an
        // empty banner takes no space in linearAdView.
        bannerAdView.setVisibility(View.GONE);
// Set the ad listener
        bannerAdView.setAdListener(new c_2() {
            @Override
            public void A() {
                bannerAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void t(int errorCode) {
                bannerAdView.setVisibility(View.GONE);
            }
        });
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearAdView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(bannerAdView, layoutParams);

        // Uses AdConfig.interstitialAdUnitId as SplashActivity set it after a successful config
        // task; on other paths it holds whatever AdConfig already had.
        this.interstitialAd = new n(this);
        this.interstitialAd.d(AdConfig.interstitialAdUnitId);
        this.interstitialAd.b(new f_2(new f_2.a_2()));
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        this.startButton = (ImageView) findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (VDPF_MyApplication.isAdEnabled()) {
                        n adManager = StartActivity.this.interstitialAd;
                        // A null interstitialAd or a false a() means navigation happens at once
                        // with no ad step.
                        if (adManager == null || !adManager.a()) {
                            StartActivity.this.startActivity(new Intent(StartActivity.this.getApplicationContext(), HomeMainScreenActivity.class));
                            return;
                        }
                        StartActivity.this.interstitialAd.f();
                        StartActivity.this.interstitialAd.c(new c_2() {
                            @Override
                            public void t(int errorCode) {
                            }

                            @Override
                            public void j() {
                                // After navigating, showInterstitialIfReady calls b() with a fresh
                                // request when a() is false.
                                StartActivity.this.startActivity(new Intent(StartActivity.this.getApplicationContext(), HomeMainScreenActivity.class));
                                StartActivity.this.showInterstitialIfReady();
                            }
                        });
                        return;
                    }
                    StartActivity.this.startActivity(new Intent(StartActivity.this.getApplicationContext(), HomeMainScreenActivity.class));
                }
        });
    }
    public k adDisposable;
    @Override
    public void onDestroy() {
        if (adDisposable != null) {
            adDisposable.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, both after onCreate and on return from HomeMainScreenActivity,
        // together with a new native ad request.
        showInterstitialIfReady();
        FrameLayout adPlaceholder = this.adPlaceholder;
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = AdConfig.nativeAdUnitId;
        l.q(applicationContext, "context cannot be null");
        ol2 clientApi = bm2.j.b;
        fb adapterCreator = new fb();
        // A new loader is built on each resume, so every return to this screen asks for a fresh
        // native ad for adPlaceholder.
        mm2 loaderBuilder = (mm2) new xl2(clientApi, applicationContext, nativeAdUnitId, adapterCreator).b(applicationContext, false);
        NativeAdViewListener nativeAdViewListener = new NativeAdViewListener(this, adPlaceholder);
        try {
            // Each RemoteException in these setup steps is logged and the next step still runs;
            // only a failed build stops the load.
            loaderBuilder.F6(new s5(nativeAdViewListener));
        } catch (RemoteException e) {
            l.a3("Failed to add google native ad listener", e);
        }
        StartAdListener startAdListener = new StartAdListener(this);
        try {
            loaderBuilder.m6(new vk2(startAdListener));
        } catch (RemoteException e) {
            l.a3("Failed to set AdListener.", e);
        }
        e_2 build;
        try {
            build = new e_2(applicationContext, loaderBuilder.O1());
        } catch (RemoteException e) {
            l.V2("Failed to build AdLoader.", e);
            build = null;
        }
        mo2 builder = new mo2();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        jo2 adRequest = new jo2(builder);
        try {
            // A loader that failed to build (build is null) loads nothing.
            if (build != null) {
                build.b.D1(bl2.a(build.a, adRequest));
            }
        } catch (RemoteException e) {
            l.V2("Failed to load ad.", e);
        }
    }

    /**
     * Acts only when interstitialAd exists and a() is false; it then calls b() with a new request,
     * and otherwise does nothing.
     */
    public final void showInterstitialIfReady() {
        n adManager = this.interstitialAd;
        if (adManager != null && !adManager.a()) {
            this.interstitialAd.b(new f_2(new f_2.a_2()));
        }
    }
    public void showExitDialog() {
        final Dialog exitDialog = new Dialog(this, R.style.AdsDialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alert_dialog);
        // Not cancelable, so Back and outside touches cannot close it; only the two buttons do.
        exitDialog.setCancelable(false);
        exitDialog.show();
        // This fl_adplaceholder is looked up in the dialog's layout, not in the activity's own
        // adPlaceholder.
        FrameLayout frameadLayout = (FrameLayout) exitDialog.findViewById(R.id.fl_adplaceholder);
        final i bannerAdView = new i(getApplicationContext());
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId); // Set your ad unit ID
// Set the ad size to g_2.l
        bannerAdView.setAdSize(g_2.l);
// Load the ad
        f_2 adRequest = new f_2(new f_2.a_2());
        bannerAdView.a(adRequest);
        // Unlike the screen banner, this one has no listener, so it stays visible whether or not
        // it loads.
        frameadLayout.addView(bannerAdView, new FrameLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView titleTextView = (TextView) exitDialog.findViewById(R.id.txtTileDialog);
        TextView messageTextView = (TextView) exitDialog.findViewById(R.id.txtMessageDialog);
        Button btnNegative = (Button) exitDialog.findViewById(R.id.btnNegative);
        Button btnPositive = (Button) exitDialog.findViewById(R.id.btnPositive);
        titleTextView.setText("Exit");
        messageTextView.setText("Are you sure want to exit from app?");
        btnPositive.setText("Yes");
        btnNegative.setText("No");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed before finish() so its window is not left attached to a
                // finishing activity.
                exitDialog.dismiss();
                finish();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
    }
}
