/*
 * An analytics event with no state whose name is always "footer_campaign"; callers use the shared
 * instance, and any two FooterCampaign objects compare equal.
 */
package app.screen;

public final class FooterCampaign extends AnalyticsEvent {
    public static final FooterCampaign instance = new FooterCampaign();

    @Override
    public final String getEventName() {
        return "footer_campaign";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FooterCampaign;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats all instances as one.
        return -1079733402;
    }

    @Override
    public final String toString() {
        return "FooterCampaign";
    }
}
