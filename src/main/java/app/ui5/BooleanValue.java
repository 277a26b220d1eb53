/*
 * Immutable event carrying a single boolean flag.
 */
package app.ui5;

import app.event2.Event;

public final class BooleanValue implements Event {
    public final boolean value;

    public BooleanValue(boolean isEnded) {
        this.value = isEnded;
    }
}
