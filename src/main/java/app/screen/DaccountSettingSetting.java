/*
 * Singleton analytics event that always reports the name daccountsetting_setting; it has no
 * fields, so callers can share instance.
 */
package app.screen;

public final class DaccountSettingSetting extends AnalyticsEvent {
    public static final DaccountSettingSetting instance = new DaccountSettingSetting();

    @Override
    public final String getEventName() {
        return "daccountsetting_setting";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DaccountSettingSetting;
    }

    @Override
    public final int hashCode() {
        // Fixed value, so every instance, all equal by type, hashes alike.
        return 874524626;
    }

    @Override
    public final String toString() {
        return "DaccountSettingSetting";
    }
}
