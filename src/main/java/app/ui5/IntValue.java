/*
 * Immutable event carrying a single int value.
 */
package app.ui5;

import app.event2.Event;

public final class IntValue implements Event {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
