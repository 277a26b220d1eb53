/*
 * Exposes the stateless analytics event "support_aboutnewsapp" as the shared INSTANCE.
 */
package app.screen;

public final class SupportAboutNewsApp extends AnalyticsEvent {
    public static final SupportAboutNewsApp INSTANCE = new SupportAboutNewsApp();

    @Override
    public String getEventName() {
        return "support_aboutnewsapp";
    }

    /**
     * With no fields, any two SupportAboutNewsApp objects are equal and interchangeable as map
     * keys.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportAboutNewsApp)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 768452551;
    }

    @Override
    public String toString() {
        return "SupportAboutNewsApp";
    }
}
