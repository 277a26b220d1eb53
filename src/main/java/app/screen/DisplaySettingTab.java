/*
 * Analytics event without fields: its name comes from getEventName as a constant, and INSTANCE is
 * the shared object.
 */
package app.screen;

public final class DisplaySettingTab extends AnalyticsEvent {
    /**
     * Other instances can still be built through the implicit constructor, and equals treats them
     * as this event.
     */
    public static final DisplaySettingTab INSTANCE = new DisplaySettingTab();

    @Override
    public String getEventName() {
        return "displaysetting_tab";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplaySettingTab)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 545689502;
    }

    @Override
    public String toString() {
        return "DisplaySettingTab";
    }
}
