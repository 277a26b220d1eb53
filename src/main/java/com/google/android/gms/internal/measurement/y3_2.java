package com.google.android.gms.internal.measurement;

/**
 * Base of app values that R8 merged into one class: analytics user properties (userPropertyName,
 * userPropertyValue), auto-sync kinds (autoSyncName) and ad errors (getMessage). Each subclass
 * overrides its own members.
 */
public abstract class y3_2 {

    public String userPropertyName() {
        return null;
    }

    public String autoSyncName() {
        return null;
    }

    public String userPropertyValue() {
        return null;
    }

    public String getMessage() {
        return null;
    }
}
