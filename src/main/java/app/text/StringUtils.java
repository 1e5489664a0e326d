/*
 * Small string helpers; newBuilder("") followed by append(x) and toString() returns x unchanged.
 */
package app.text;

public class StringUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * "Track " and 1 give "Track 1".
     */
    public static String format(String prefix, int number) {
        return prefix + number;
    }
}
