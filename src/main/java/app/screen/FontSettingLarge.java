/*
 * Singleton analytics event named "fontsetting_large". Instances are equal by class alone, and
 * they share one fixed hash code to match.
 */
package app.screen;

public final class FontSettingLarge extends AnalyticsEvent {
    public static final FontSettingLarge INSTANCE = new FontSettingLarge();

    @Override
    public final String getEventName() {
        return "fontsetting_large";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FontSettingLarge);
    }

    @Override
    public final int hashCode() {
        return 1694147523;
    }

    @Override
    public final String toString() {
        return "FontSettingLarge";
    }
}
