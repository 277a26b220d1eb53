/*
 * Stateless analytics event: getEventName returns one fixed name, and INSTANCE gives a shared
 * object.
 */
package app.screen;

public final class DisplaySettingFortune extends AnalyticsEvent {
    public static final DisplaySettingFortune INSTANCE = new DisplaySettingFortune();

    @Override
    public String getEventName() {
        return "displaysetting_fortune";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final and has no fields, so any instance that reaches this point is equal.
        if (!(other instanceof DisplaySettingFortune)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1984027702;
    }

    @Override
    public String toString() {
        return "DisplaySettingFortune";
    }
}
