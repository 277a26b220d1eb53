/*
 * Singleton analytics event reporting "dialog_firsttabadd_close". Instances are equal by class
 * alone, and the fixed hash code matches that rule in hashed collections.
 */
package app.screen;

public final class DialogFirsttabaddClose extends AnalyticsEvent {
    public static final DialogFirsttabaddClose INSTANCE = new DialogFirsttabaddClose();

    @Override
    public final String getEventName() {
        return "dialog_firsttabadd_close";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogFirsttabaddClose);
    }

    @Override
    public final int hashCode() {
        return 1597785453;
    }

    @Override
    public final String toString() {
        return "DialogFirsttabaddClose";
    }
}
