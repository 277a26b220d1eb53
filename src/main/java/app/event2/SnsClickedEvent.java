/*
 * Event naming the clicked ShareTarget, with equals and hashCode both based on that target alone.
 */
package app.event2;

import app.player3.ShareTarget;

import java.util.Objects;

public final class SnsClickedEvent implements Event {

    public final ShareTarget sns;

    public SnsClickedEvent(final ShareTarget sns) {
        this.sns = sns;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final SnsClickedEvent that = (SnsClickedEvent) o;
        // Compares by reference: equal only for the same ShareTarget instance or both null, and
        // Objects.hash accepts null too.
        return sns == that.sns;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sns);
    }

    @Override
    public String toString() {
        return "SnsClickedEvent{" +
                "sns=" + sns +
                '}';
    }
}
