/*
 * Singleton analytics event named "howtouse_regionnews". Equality rests on the class alone, and
 * the fixed hash code keeps hashed lookups consistent.
 */
package app.screen;

public final class HowToUseRegionNews extends AnalyticsEvent {
    public static final HowToUseRegionNews INSTANCE = new HowToUseRegionNews();

    @Override
    public final String getEventName() {
        return "howtouse_regionnews";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HowToUseRegionNews);
    }

    @Override
    public final int hashCode() {
        return 1147494508;
    }

    @Override
    public final String toString() {
        return "HowToUseRegionNews";
    }
}
