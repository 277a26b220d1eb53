/*
 * Analytics event whose name embeds a day count. Equality and hashing depend only on dayCount.
 */
package app.screen;


public final class RankingDatePickerSet extends AnalyticsEvent {
    public final int dayCount;
    public final String key;

    public RankingDatePickerSet(int dayCount) {
        this.dayCount = dayCount;
        // No padding is applied here, unlike the article events: dayCount 3 gives
        // "datepicker_set_3daysago", and 0 gives "datepicker_set_0daysago".
        this.key = "datepicker_set_" + dayCount + "daysago";
    }

    @Override
    public final String getEventName() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RankingDatePickerSet) {
            return this.dayCount == ((RankingDatePickerSet) obj).dayCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so the hash equals dayCount.
        return Integer.hashCode(this.dayCount);
    }

    @Override
    public final String toString() {
        return "RankingDatePickerSet(dayCount=" + this.dayCount + ")";
    }
}
