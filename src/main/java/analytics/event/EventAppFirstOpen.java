/*
 * Stateless analytics event named event_app_first_open that has no extras, so getExtras returns
 * null. Any two instances are equal, so hashCode returns the same constant 0 for all of them.
 */
package analytics.event;

import java.util.List;

public final class EventAppFirstOpen extends AnalyticsEvent {

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return "event_app_first_open";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EventAppFirstOpen);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EventAppFirstOpen(extra=null)";
    }
}
