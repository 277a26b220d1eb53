/*
 * Stateless analytics event named event_app_open with no extras; getExtras returns null.
 */
package analytics.event;

import java.util.List;

public final class EventAppOpen extends AnalyticsEvent {

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return "event_app_open";
    }
}
