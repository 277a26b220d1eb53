/*
 * Exposes the constant analytics event "fontsetting_normal" through the shared INSTANCE.
 */
package app.screen;

public final class FontSettingNormal extends AnalyticsEvent {
    public static final FontSettingNormal INSTANCE = new FontSettingNormal();

    @Override
    public String getEventName() {
        return "fontsetting_normal";
    }

    /**
     * Because there are no fields, any two FontSettingNormal objects are equal and hash to the
     * same fixed value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontSettingNormal)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1049159007;
    }

    @Override
    public String toString() {
        return "FontSettingNormal";
    }
}
