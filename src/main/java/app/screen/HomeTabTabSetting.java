package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "hometab_tabsetting".
 */
public final class HomeTabTabSetting extends AnalyticsEvent {
    public static final HomeTabTabSetting INSTANCE = new HomeTabTabSetting();
    private static final String key = "hometab_tabsetting";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HomeTabTabSetting);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -1655392792;
    }

    public String toString() {
        return "HomeTabTabSetting";
    }
}
