package app.common;

import android.content.Context;

import java.util.Locale;

/**
 * Player view helpers: dp to pixel conversion and the playlist's time labels.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Formats a time in milliseconds as m:ss when fields is 2, or h:mm:ss otherwise.
     * For example formatTime(2, 0) gives "0:00" and formatTime(3, 3723000) gives "1:02:03".
     */
    public static String formatTime(int fields, long millis) {
        long totalSeconds = millis / 1000L;
        long seconds = totalSeconds % 60L;
        if (fields == 2) {
            return String.format(Locale.US, "%d:%02d", totalSeconds / 60L, seconds);
        }
        return String.format(Locale.US, "%d:%02d:%02d", totalSeconds / 3600L, (totalSeconds / 60L) % 60L, seconds);
    }
}
