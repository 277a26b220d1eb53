/*
 * An AnalyticsEvent with no fields whose getEventName returns one fixed name. Identity plays no
 * part in equals, hashCode or toString, so any instance works as the same map key as INSTANCE.
 */
package app.screen;

/**
 * A stateless event. Every instance is interchangeable with INSTANCE and returns this constant
 * hash.
 */
public final class HeaderKeywordAdded extends AnalyticsEvent {
    public static final HeaderKeywordAdded INSTANCE = new HeaderKeywordAdded();

    @Override
    public String getEventName() {
        return "header_keyword_added";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof HeaderKeywordAdded)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1438866460;
    }

    @Override
    public String toString() {
        return "HeaderKeywordAdded";
    }
}
