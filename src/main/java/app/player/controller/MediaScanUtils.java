/*
 * Passes one absolute path to MediaScannerConnection with null mime types, so the type comes from
 * the file extension, and with no completion callback.
 */
package app.player.controller;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanUtils {
    /**
     * Asks the media scanner to (re)read the file.
     */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
