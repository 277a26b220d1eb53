package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "howtouse_darktheme".
 */
public final class HowToUseDarkTheme extends AnalyticsEvent {
    public static final HowToUseDarkTheme INSTANCE = new HowToUseDarkTheme();
    private static final String key = "howtouse_darktheme";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HowToUseDarkTheme);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1148114638;
    }

    public String toString() {
        return "HowToUseDarkTheme";
    }
}
