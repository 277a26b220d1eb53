/*
 * Singleton analytics event named "datepicker_tap". Every instance is equal by class, and the
 * fixed hash code agrees with that.
 */
package app.screen;

public final class RankingDatePickerTap extends AnalyticsEvent {
    public static final RankingDatePickerTap INSTANCE = new RankingDatePickerTap();

    @Override
    public final String getEventName() {
        return "datepicker_tap";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RankingDatePickerTap);
    }

    @Override
    public final int hashCode() {
        return 1363579418;
    }

    @Override
    public final String toString() {
        return "RankingDatePickerTap";
    }
}
