/*
 * Singleton analytics event named "datepicker_close". Instances are equal by class alone and share
 * one constant hash code.
 */
package app.screen;

public final class RankingDatePickerClose extends AnalyticsEvent {
    public static final RankingDatePickerClose INSTANCE = new RankingDatePickerClose();

    @Override
    public final String getEventName() {
        return "datepicker_close";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RankingDatePickerClose);
    }

    @Override
    public final int hashCode() {
        return 419425967;
    }

    @Override
    public final String toString() {
        return "RankingDatePickerClose";
    }
}
