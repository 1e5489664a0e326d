/*
 * Swaps the object held in StartActivity.adDisposable each time a() delivers a new k, so the
 * activity never keeps two at once.
 */
package app.player.ads.core.controller.listener;

import android.widget.FrameLayout;

import c.c.b.b.a.x.k;

import com.vd.video.player.freevmplayer.activity.StartActivity;

/**
 * Keeps the loaded native ad in StartActivity.adDisposable, destroying the one held before.
 */
public class NativeAdViewListener implements k.a_2 {
    public final StartActivity activity;
    public final FrameLayout adPlaceholder;

    public NativeAdViewListener(StartActivity activity, FrameLayout adPlaceholder) {
        this.activity = activity;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    public void a(k ad) {
        // On the first delivery the field is still null, so there is nothing to call a() on.
        if (activity.adDisposable != null) {
            activity.adDisposable.a();
        }
        activity.adDisposable = ad;
    }
}
