/*
 * Analytics event for a launch day count, named event_launch_ followed by that count, with no
 * extras. Equality and hashing depend only on dayCount.
 */
package analytics.event;



import java.util.List;

public final class EventLaunch extends AnalyticsEvent {
    public final int dayCount;
    public final String name;

    public EventLaunch(int days) {
        this.dayCount = days;
        // The name is fixed at construction: days 3 gives event_launch_3, and a negative count
        // keeps its sign, as in event_launch_-1.
        this.name = "event_launch_" + days;
    }

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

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
        return Integer.hashCode(this.dayCount) * 31;
    }

    @Override
    public final String toString() {
        return "EventLaunch(dayCount=" + this.dayCount + ", extra=null)";
    }
}
