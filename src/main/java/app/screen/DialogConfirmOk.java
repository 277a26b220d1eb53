/*
 * Parameterless analytics event: getEventName gives a single fixed string, and INSTANCE is its
 * shared object.
 */
package app.screen;

public final class DialogConfirmOk extends AnalyticsEvent {
    public static final DialogConfirmOk INSTANCE = new DialogConfirmOk();

    @Override
    public String getEventName() {
        return "dialog_confirm_ok";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Apart from the identity check, only the type is tested, since the class carries no
        // fields.
        if (!(other instanceof DialogConfirmOk)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1198277589;
    }

    @Override
    public String toString() {
        return "DialogConfirmOk";
    }
}
