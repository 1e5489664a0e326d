/*
 * Static helpers: four formatters for list text, and two preference files, one mapping a video id
 * to a played flag and one mapping a title to a position in milliseconds.
 */
package app.util;

import android.content.Context;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display formats, the played marks (by video id) and the saved playback positions (by title).
 */
public class FormatUtils {
    private static final String PLAYED = "played_videos";
    public static final String HISTORY = "video_history";

    public static String formatDate(long ms) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(ms));
    }

    /**
     * 65000 gives "01:05" and 3725000 gives "1:02:05".
     */
    public static String formatDuration(String ms) {
        // Milliseconds are cut down to whole seconds and hours never wrap, so 90000000 gives
        // "25:00:00"; a non-numeric string makes parseLong throw.
        long totalSeconds = Long.parseLong(ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Steps of 1000 when si is set, else of 1024: 1536 bytes with si false give "1.5 KB".
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp picks the unit letter: with si, 2500000 bytes give exp 2, a value of 2.5 and the
        // letter M, so "2.5 MB"; even the largest long only reaches E.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), "KMGTPE".charAt(exp - 1));
    }

    public static String formatNumber(String number) {
        // Groups digits by the default locale, for example 1234567 as "1,234,567" in English.
        return NumberFormat.getInstance().format(Long.parseLong(number));
    }

    public static void setPlayed(Context context, boolean played, String id) {
        context.getSharedPreferences(PLAYED, 0).edit().putBoolean(id, played).apply();
    }

    public static boolean isPlayed(Context context, String id) {
        return context.getSharedPreferences(PLAYED, 0).getBoolean(id, false);
    }

    public static boolean hasEntry(Context context, String id) {
        // True whenever the id was ever written, even as false, which is how it differs from
        // isPlayed.
        return context.getSharedPreferences(PLAYED, 0).contains(id);
    }

    public static void addHistory(Context context, int ms, String title) {
        // Videos sharing a title share one saved position, and a later call overwrites an earlier
        // one.
        context.getSharedPreferences(HISTORY, 0).edit().putInt(title, ms).apply();
    }
}
