package app.state4;

import app.badge.flow.m1_2;
import app.badge.flow.y1_2;

public final class EmptyStringStateHolder {
    public final y1_2 value;

    {
        // The value is built from an empty string once, per instance.
        this.value = m1_2.c("");
    }
}
