/*
 * Singleton analytics event named "breaking_more". Instances are equal by class alone, and the
 * constant hash code keeps them consistent in sets and maps.
 */
package app.screen;

public final class SpecialTabMoreButton extends AnalyticsEvent {
    public static final SpecialTabMoreButton INSTANCE = new SpecialTabMoreButton();

    @Override
    public final String getEventName() {
        return "breaking_more";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SpecialTabMoreButton);
    }

    @Override
    public final int hashCode() {
        return -104158548;
    }

    @Override
    public final String toString() {
        return "SpecialTabMoreButton";
    }
}
