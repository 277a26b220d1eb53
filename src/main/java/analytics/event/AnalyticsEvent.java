package analytics.event;

import java.util.List;

import kotlin.Pair;

import kotlin.text.StringsKt;

/**
 * Subclasses give an event name and an optional extra list; every event type shown here returns
 * null extras.
 */
public abstract class AnalyticsEvent {

    // Blank values become null; values of 95 characters or more get a "[DEL]" marker.
    public static String sanitize(String s) {
        if (s == null || StringsKt.isBlank(s)) {
            s = null;
        }
        if (s == null) {
            return null;
        }
        String string = StringsKt.take(s, 95);
        if (string == null) {
            return null;
        }
        return string.length() >= 95 ? string.concat("[DEL]") : string;
    }

    public abstract List<Pair<String, Object>> getExtras();

    public abstract String getName();
}
