/*
 * Exposes the fixed analytics event "fontsetting_medium" as the shared INSTANCE, with no state.
 */
package app.screen;

public final class FontSettingMedium extends AnalyticsEvent {
    public static final FontSettingMedium INSTANCE = new FontSettingMedium();

    @Override
    public String getEventName() {
        return "fontsetting_medium";
    }

    /**
     * Type alone decides equality, so every instance shares the constant hashCode without breaking
     * the equals contract.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontSettingMedium)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1010874349;
    }

    @Override
    public String toString() {
        return "FontSettingMedium";
    }
}
