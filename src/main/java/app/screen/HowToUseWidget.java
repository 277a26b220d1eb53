/*
 * Singleton analytics event named "howtouse_widget". Every instance equals every other by class,
 * and the shared fixed hash code agrees with that.
 */
package app.screen;

public final class HowToUseWidget extends AnalyticsEvent {
    public static final HowToUseWidget INSTANCE = new HowToUseWidget();

    @Override
    public final String getEventName() {
        return "howtouse_widget";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HowToUseWidget);
    }

    @Override
    public final int hashCode() {
        return 1943353673;
    }

    @Override
    public final String toString() {
        return "HowToUseWidget";
    }
}
