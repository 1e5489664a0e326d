/*
 * Forwards to VDPF_MyApplication.isAdEnabled, so the answer follows AdConfig.bannerAdUnitId at the
 * moment of the call.
 */
package app.player.controller;

import com.vd.video.player.freevmplayer.VDPF_MyApplication;

public class AdUtils {
    /**
     * True while ads are enabled, that is while a banner unit id is set.
     */
    public static boolean isAdEnabled() {
        return VDPF_MyApplication.isAdEnabled();
    }
}
