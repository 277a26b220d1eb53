/*
 * Supplies the stateless analytics event "fontsetting_set" as the shared INSTANCE.
 */
package app.screen;

public final class FontSettingSet extends AnalyticsEvent {
    public static final FontSettingSet INSTANCE = new FontSettingSet();

    @Override
    public String getEventName() {
        return "fontsetting_set";
    }

    /**
     * Type alone decides equality, so a separately created object is interchangeable with INSTANCE
     * in sets and maps.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontSettingSet)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 873277162;
    }

    @Override
    public String toString() {
        return "FontSettingSet";
    }
}
