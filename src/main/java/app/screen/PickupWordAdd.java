/*
 * Analytics event without parameters: getEventName returns a constant, and INSTANCE is the shared
 * object for it.
 */
package app.screen;

public final class PickupWordAdd extends AnalyticsEvent {
    public static final PickupWordAdd INSTANCE = new PickupWordAdd();

    @Override
    public String getEventName() {
        return "pickupword_add";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class counts as equal, since there is no state to compare.
        if (!(other instanceof PickupWordAdd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -146448206;
    }

    @Override
    public String toString() {
        return "PickupWordAdd";
    }
}
