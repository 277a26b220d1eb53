/*
 * Stateless analytics event whose getEventName always returns a single constant, with INSTANCE as
 * the shared object for it.
 */
package app.screen;

public final class TabSettingSetting extends AnalyticsEvent {
    public static final TabSettingSetting INSTANCE = new TabSettingSetting();

    @Override
    public String getEventName() {
        return "tabsetting_setting";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabSettingSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, under which every instance of this class is equal.
        return -886550804;
    }

    @Override
    public String toString() {
        return "TabSettingSetting";
    }
}
