/*
 * Exposes the fixed push-type event "push_retention" as the shared INSTANCE.
 */
package app.screen;

public final class PushRetention extends PushType {
    public static final PushRetention INSTANCE = new PushRetention();

    @Override
    public String getEventName() {
        return "push_retention";
    }

    /**
     * Only the type is checked, so all instances are equal and the constant hashCode stays
     * consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushRetention)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 948129794;
    }

    @Override
    public String toString() {
        return "PushRetention";
    }
}
