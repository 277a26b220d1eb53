/*
 * Stateless analytics event named trigger_followmove_abtest with no extras; getExtras returns
 * null. Any two instances are equal, so hashCode returns the same constant 0 for all.
 */
package analytics.event;

import java.util.List;

public final class TriggerFollowMoveABTest extends AnalyticsEvent {

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return "trigger_followmove_abtest";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TriggerFollowMoveABTest);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "TriggerFollowMoveABTest(extra=null)";
    }
}
