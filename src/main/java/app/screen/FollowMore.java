/*
 * Singleton analytics event named "follow_more". Any instance counts as equal by class, and the
 * constant hash code keeps that consistent.
 */
package app.screen;

public final class FollowMore extends AnalyticsEvent {
    public static final FollowMore INSTANCE = new FollowMore();

    @Override
    public final String getEventName() {
        return "follow_more";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FollowMore);
    }

    @Override
    public final int hashCode() {
        return -1914963857;
    }

    @Override
    public final String toString() {
        return "FollowMore";
    }
}
