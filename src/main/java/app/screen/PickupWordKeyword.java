package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "pickupword_keyword".
 */
public final class PickupWordKeyword extends AnalyticsEvent {
    public static final PickupWordKeyword INSTANCE = new PickupWordKeyword();
    private static final String key = "pickupword_keyword";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PickupWordKeyword);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 863278458;
    }

    public String toString() {
        return "PickupWordKeyword";
    }
}
