/*
 * Provides the fixed analytics event "fontsetting_small" through the shared INSTANCE.
 */
package app.screen;

public final class FontSettingSmall extends AnalyticsEvent {
    public static final FontSettingSmall INSTANCE = new FontSettingSmall();

    @Override
    public String getEventName() {
        return "fontsetting_small";
    }

    /**
     * Every FontSettingSmall is equal to every other, which makes returning one hash constant
     * below consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontSettingSmall)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1700953487;
    }

    @Override
    public String toString() {
        return "FontSettingSmall";
    }
}
