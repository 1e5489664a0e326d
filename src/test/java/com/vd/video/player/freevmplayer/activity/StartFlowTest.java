/*
 * Runs the launch path under Robolectric: SplashActivity saves ad IDs and hands over to
 * StartActivity, whose start button opens HomeMainScreenActivity. The splash tests cover a failing
 * ad, the 15-second fallback with a late answer, cancelling that fallback by going back, and
 * remote-config defaults fed from an inline XML string. The start tests cover a failed banner, a
 * shadowed mm2.O1 that always throws, and the exit dialog. Time moves only when a test idles or
 * steps the main looper, so delayed tasks run at exact virtual times.
 */
package com.vd.video.player.freevmplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.controller.AdConfig;

import com.vd.video.player.freevmplayer.R;
import com.vd.video.player.freevmplayer.VDPF_MyApplication;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Advances the looper's virtual clock by ms and runs every task falling due on the way, so
     * postDelayed work fires without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void splashSavesTheAdIdsAndOpensStartWhenTheAdFails() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        SharedPreferences ids = splash.getSharedPreferences("AdmobAndFANSavedIds", 0);
        for (String key : new String[]{"Admobbannerid", "AdmobInter", "Admobnative", "AdmobAppopen"}) {
            // A null default tells a missing key apart from a saved empty string, and the key
            // doubles as the failure message.
            assertEquals(key, "", ids.getString(key, null));
        }
        assertNotNull(VDPF_MyApplication.appOpenManager.appOpenAd);
        assertTrue(splash.isFinishing());
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(VDPF_MyApplication.isAdEnabled());
    }

    @Test
    public void splashFallsBackToStartAfter15SecondsAndALateAdOpensNothingMore() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // With the looper paused, create() only queues its posted work, and the test then releases
        // that work one task at a time.
        shadowOf(Looper.getMainLooper()).pause();
        SplashActivity splash = controller.create().get();
        // The config listener runs and requests the interstitial; its answer comes after the fallback.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Field l of the interstitial is read after the first task and before the call to c below,
        // so late keeps its earlier value for use after the fallback.
        Field listener = c.c.b.b.a.n.class.getDeclaredField("l");
        listener.setAccessible(true);
        c.c.b.b.a.c_2 late = (c.c.b.b.a.c_2) listener.get(splash.interstitialAd);
        splash.interstitialAd.c(new c.c.b.b.a.c_2());
        // The fallback is due at 15000 ms: after 14000 the splash is still up, and one more 1000
        // tips it over.
        idle(14000);
        assertFalse(splash.isFinishing());
        idle(1000);
        assertTrue(splash.isFinishing());
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity above already took the fallback's intent, so a null at the end
        // shows the calls on late started nothing more.
        late.j();
        late.u(new c.c.b.b.a.o(2, "late"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashCancelsTheFallback() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).pause();
        SplashActivity splash = controller.create().start().resume().get();
        splash.onBackPressed();
        controller.pause().stop().destroy();
        // Nothing waits for later: the fallback went with the splash.
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis());
        // 16000 ms passes the 15-second mark, so any surviving fallback would have started an
        // activity by now.
        idle(16000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void defaultsParserDropsEntriesWithoutValueAndKeepsTheLastOfARepeatedKey() throws Exception {
        // Key a appears with 1 then 2, b has no value and c is plain, and the asserts expect 2,
        // empty and 3.
        String xml = "<defaultsMap><entry><key>a</key><value>1</value></entry><entry><key>a</key>"
                + "<value>2</value></entry><entry><key>b</key></entry><entry><key>c</key><value>3</value>"
                + "</entry></defaultsMap>";
        // Every getXml call, whatever the id, gets a new parser over the same string, so whichever
        // resource the defaults are read from yields this XML.
        ContextWrapper context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return new Resources(super.getResources().getAssets(), null, null) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        return xmlResource(xml);
                    }
                };
            }
        };
        c.c.d.g_2.e(context);
        c.c.d.y.o component = c.c.d.g_2.b().d.a(c.c.d.y.o.class);
        // Field b of the component is swapped for a c.c.d.y.g_2 on the wrapped context, and the
        // finally block sets it to null whether or not the asserts pass.
        Field config = c.c.d.y.o.class.getDeclaredField("b");
        config.setAccessible(true);
        config.set(component, new c.c.d.y.g_2(context));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            c.c.d.y.g_2 remoteConfig = component.c();
            assertEquals("2", remoteConfig.a("a"));
            assertEquals("", remoteConfig.a("b"));
            assertEquals("3", remoteConfig.a("c"));
        } finally {
            config.set(component, null);
        }
    }

    /**
     * Each proxied call goes to the XmlPullParser method of the same name and parameters, while
     * close returns null without reaching the parser. A method XmlPullParser lacks, such as the
     * AttributeSet resource lookups, makes getMethod throw.
     */
    private static XmlResourceParser xmlResource(String xml) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(xml));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                        ? null : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
    }

    @Test
    public void startHidesTheFailedBannerAndStartOpensHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(100);
        // The banner is the first child of linearAdView. After the failed load it must be hidden,
        // and adPlaceholder must hold no view.
        View banner = ((LinearLayout) start.findViewById(R.id.linearAdView)).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, start.adPlaceholder.getChildCount());
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeMainScreenActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** A native ad loader that cannot be built, as when the ads service is gone. */
    @Implements(c.c.b.b.g.a.mm2.class)
    public static class UnbuildableLoader {
        @Implementation
        public c.c.b.b.g.a.mm2 O1() throws RemoteException {
            throw new RemoteException("no ads service");
        }
    }

    @Test
    @Config(shadows = UnbuildableLoader.class)
    public void startWorksWhenTheNativeAdLoaderCannotBeBuilt() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(100);
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeMainScreenActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExiting() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back does not finish at once; it shows a custom dialog whose title and message sit in
        // txtTileDialog and txtMessageDialog.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.txtTileDialog)).getText());
        assertEquals("Are you sure want to exit from app?",
                ((TextView) dialog.findViewById(R.id.txtMessageDialog)).getText());
        // Negative closes the dialog and keeps the activity. A second back press opens a new
        // dialog, and positive on that one finishes.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(start.isFinishing());
    }
}
