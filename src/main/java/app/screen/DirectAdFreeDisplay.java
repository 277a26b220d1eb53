/*
 * Analytics event with no state that names itself through getEventName with one constant string
 * and exposes a shared INSTANCE.
 */
package app.screen;

public final class DirectAdFreeDisplay extends AnalyticsEvent {
    public static final DirectAdFreeDisplay INSTANCE = new DirectAdFreeDisplay();

    @Override
    public String getEventName() {
        return "directad_free-display_001";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectAdFreeDisplay)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is constant to match equals, under which every instance of this class is equal.
        return 531143553;
    }

    @Override
    public String toString() {
        return "DirectAdFreeDisplay";
    }
}
