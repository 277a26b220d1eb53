package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "howtouse_fontsize".
 */
public final class HowToUseFontSize extends AnalyticsEvent {
    public static final HowToUseFontSize INSTANCE = new HowToUseFontSize();
    private static final String key = "howtouse_fontsize";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HowToUseFontSize);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1016910517;
    }

    public String toString() {
        return "HowToUseFontSize";
    }
}
