/*
 * Singleton analytics event named "howtouse_tab". Instances are equal by class, and each returns
 * the same constant hash code.
 */
package app.screen;

public final class HowToUseTab extends AnalyticsEvent {
    public static final HowToUseTab INSTANCE = new HowToUseTab();

    @Override
    public final String getEventName() {
        return "howtouse_tab";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HowToUseTab);
    }

    @Override
    public final int hashCode() {
        return -1051801936;
    }

    @Override
    public final String toString() {
        return "HowToUseTab";
    }
}
