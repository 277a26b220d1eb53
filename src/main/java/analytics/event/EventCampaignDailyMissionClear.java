/*
 * Stateless analytics event named event_campaign_dailymission_clear with no extras; getExtras
 * returns null. Any two instances are equal, so hashCode returns the same constant 0 for all.
 */
package analytics.event;

import java.util.List;

public final class EventCampaignDailyMissionClear extends AnalyticsEvent {

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return "event_campaign_dailymission_clear";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EventCampaignDailyMissionClear);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EventCampaignDailyMissionClear(extra=null)";
    }
}
