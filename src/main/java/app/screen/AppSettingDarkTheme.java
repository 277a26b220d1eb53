/*
 * Stateless analytics event: getEventName returns one fixed string, and INSTANCE is the shared
 * object to report it with.
 */
package app.screen;

public final class AppSettingDarkTheme extends AnalyticsEvent {
    public static final AppSettingDarkTheme INSTANCE = new AppSettingDarkTheme();

    @Override
    public String getEventName() {
        return "appsetting_darktheme";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class is equal here, so a constant hashCode stays consistent.
        if (!(other instanceof AppSettingDarkTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2102952933;
    }

    @Override
    public String toString() {
        return "AppSettingDarkTheme";
    }
}
