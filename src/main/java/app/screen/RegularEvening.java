/*
 * Provides the push-type event "regular_evening" through the shared INSTANCE, with no state.
 */
package app.screen;

public final class RegularEvening extends PushType {
    public static final RegularEvening INSTANCE = new RegularEvening();

    @Override
    public String getEventName() {
        return "regular_evening";
    }

    /**
     * Any RegularEvening equals any other, which keeps the single hash constant below valid.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegularEvening)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 90882606;
    }

    @Override
    public String toString() {
        return "RegularEvening";
    }
}
