package analytics.event;

import keys.KeyCodeGroup;

import strings.TextUtil;

import java.util.List;

public final class EventLaunch extends AnalyticsEvent {
    public final int dayCount;
    public final String name;

    /**
     * The name is built from days alone, so two events with the same dayCount get the same name.
     */
    public EventLaunch(int days) {
        this.dayCount = days;
        this.name = KeyCodeGroup.append(days, "event_launch_");
    }

    @Override
    public final List getExtra() {
        return null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Equality uses only dayCount, because name is derived from it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EventLaunch) {
            return this.dayCount == ((EventLaunch) obj).dayCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal dayCounts give equal hashes, which keeps this consistent with equals.
        return Integer.hashCode(this.dayCount) * 31;
    }

    @Override
    public final String toString() {
        return TextUtil.concat(this.dayCount, "EventLaunch(dayCount=", ", extra=null)");
    }
}
