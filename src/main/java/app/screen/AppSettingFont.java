/*
 * Analytics event with no fields: getEventName yields a constant name, so INSTANCE can serve every
 * report of it.
 */
package app.screen;

public final class AppSettingFont extends AnalyticsEvent {
    public static final AppSettingFont INSTANCE = new AppSettingFont();

    @Override
    public String getEventName() {
        return "appsetting_font";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppSettingFont)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A single constant works because equals treats all instances of this class alike.
        return 914515751;
    }

    @Override
    public String toString() {
        return "AppSettingFont";
    }
}
