/*
 * Analytics event that always returns footer_ranking as its name; with no state, the static
 * instance is shared.
 */
package app.screen;

public final class FooterRanking extends AnalyticsEvent {
    public static final FooterRanking instance = new FooterRanking();

    @Override
    public final String getEventName() {
        return "footer_ranking";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any FooterRanking regardless of identity; hashCode is a constant to agree.
        return obj instanceof FooterRanking;
    }

    @Override
    public final int hashCode() {
        return -796775502;
    }

    @Override
    public final String toString() {
        return "FooterRanking";
    }
}
