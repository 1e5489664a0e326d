/*
 * Deletes depth-first: children go before their folder because File.delete fails on a non-empty
 * folder, and the result reports only the top file.
 */
package app.video.player.media.controller;

import java.io.File;

/**
 * Removes app data files for the settings screen's restart.
 */
public class CacheCleaner {
    public static CacheCleaner instance;

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        // listFiles returns null for a plain file, so the loop is skipped.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
