package app.state4;

import app.badge.flow.m1_2;
import app.badge.flow.y1_2;

/**
 * The value is built from null once, when each instance is created.
 */
public final class NullStateHolder {
    public final y1_2 value;

    {
        this.value = m1_2.c(null);
    }
}
