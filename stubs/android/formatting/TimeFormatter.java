// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package formatting;

import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Seconds as m:ss (90 gives 1:30), with hours as h:mm:ss. */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s) : String.format(Locale.ENGLISH, "%d:%02d", m, s);
    }
}
