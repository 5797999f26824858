/*
 * Formats a duration for display.
 */
package util;

import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as "HH:MM:SS".
     */
    public static String formatSeconds(int seconds) {
        // Hours are not capped at 24, so 90061 gives "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
