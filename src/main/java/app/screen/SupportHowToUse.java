/*
 * Provides the constant analytics event "support_howtouse" through the shared INSTANCE.
 */
package app.screen;

public final class SupportHowToUse extends AnalyticsEvent {
    public static final SupportHowToUse INSTANCE = new SupportHowToUse();

    @Override
    public String getEventName() {
        return "support_howtouse";
    }

    /**
     * Only the type is checked, so all instances compare equal, matching the fixed hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportHowToUse)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 150643554;
    }

    @Override
    public String toString() {
        return "SupportHowToUse";
    }
}
