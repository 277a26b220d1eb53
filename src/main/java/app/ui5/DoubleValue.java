/*
 * Immutable event carrying a single double value.
 */
package app.ui5;

import app.event2.Event;

public final class DoubleValue implements Event {
    public final double value;

    public DoubleValue(double v) {
        this.value = v;
    }
}
