/*
 * Singleton analytics event reporting "dialog_firsttabadd_confirm". equals accepts any instance of
 * this class, and the constant hash code stays consistent with that, so copies behave like
 * INSTANCE.
 */
package app.screen;

public final class DialogFirsttabaddConfirm extends AnalyticsEvent {
    public static final DialogFirsttabaddConfirm INSTANCE = new DialogFirsttabaddConfirm();

    @Override
    public final String getEventName() {
        return "dialog_firsttabadd_confirm";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogFirsttabaddConfirm);
    }

    @Override
    public final int hashCode() {
        return -2041887499;
    }

    @Override
    public final String toString() {
        return "DialogFirsttabaddConfirm";
    }
}
