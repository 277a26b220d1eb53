/*
 * Singleton analytics event reporting "dialog_firstopenlogin_yes". Any two instances are equal by
 * class, and the fixed hash code agrees with that equality.
 */
package app.screen;

public final class DialogFirstLoginYes extends AnalyticsEvent {
    public static final DialogFirstLoginYes INSTANCE = new DialogFirstLoginYes();

    @Override
    public final String getEventName() {
        return "dialog_firstopenlogin_yes";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogFirstLoginYes);
    }

    @Override
    public final int hashCode() {
        return 1908177277;
    }

    @Override
    public final String toString() {
        return "DialogFirstLoginYes";
    }
}
