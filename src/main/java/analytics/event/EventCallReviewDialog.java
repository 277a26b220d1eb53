/*
 * Stateless analytics event named event_call_review_dialog with no extras; getExtras returns null.
 * Any two instances are equal, so hashCode returns the same constant 0 for all.
 */
package analytics.event;

import java.util.List;

public final class EventCallReviewDialog extends AnalyticsEvent {

    @Override
    public final List getExtras() {
        return null;
    }

    @Override
    public final String getName() {
        return "event_call_review_dialog";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EventCallReviewDialog);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EventCallReviewDialog(extra=null)";
    }
}
