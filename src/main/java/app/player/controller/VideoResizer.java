/*
 * Computes a surface size from the screen and video dimensions and writes it into the
 * SurfaceView's layout parameters; fit is the smaller scale, fill the larger.
 */
package app.player.controller;

import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Sizes the video surface for a scale mode: "Fit Screen" fits the whole video, "Crop" fills the
 * screen and cuts the overflow, "Stretch" fills the screen, "100%" keeps the video's own size.
 */
public class VideoResizer {
    public final SurfaceView surfaceView;

    public VideoResizer(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void resize(int screenWidth, int screenHeight, int videoWidth, int videoHeight, String mode) {
        // Before the video size is known both values are 0; returning here leaves the surface as
        // it is instead of dividing by zero.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Example: screen 1920x1080, video 640x480: the scales are 3.0 and 2.25, so fit gives
        // 1440x1080 and fill gives 1920x1440, with 360 px cut off vertically.
        float fit = Math.min((float) screenWidth / videoWidth, (float) screenHeight / videoHeight);
        float fill = Math.max((float) screenWidth / videoWidth, (float) screenHeight / videoHeight);
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        // A null mode throws here; any unknown string takes the fit branch.
        switch (mode) {
            case "Crop":
                params.width = Math.round(videoWidth * fill);
                params.height = Math.round(videoHeight * fill);
                break;
            case "Stretch":
                params.width = screenWidth;
                params.height = screenHeight;
                break;
            case "100%":
                params.width = videoWidth;
                params.height = videoHeight;
                break;
            default:
                params.width = Math.round(videoWidth * fit);
                params.height = Math.round(videoHeight * fit);
                break;
        }
        surfaceView.setLayoutParams(params);
    }
}
