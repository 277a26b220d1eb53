package com.google.android.gms.internal.measurement;

/**
 * Base of app values that R8 merged into one class: analytics user properties (G name, I value),
 * auto-sync kinds (H name) and ad errors (getMessage). Each subclass overrides its own members.
 */
public abstract class y3_2 {

    public String G() {
        return null;
    }

    public String H() {
        return null;
    }

    public String I() {
        return null;
    }

    public String getMessage() {
        return null;
    }
}
