/*
 * Gives the fixed analytics event "dialog_forcetabadd_001_view" through the shared INSTANCE.
 */
package app.screen;

public final class DialogForceTabAdd001View extends AnalyticsEvent {
    public static final DialogForceTabAdd001View INSTANCE = new DialogForceTabAdd001View();

    @Override
    public String getEventName() {
        return "dialog_forcetabadd_001_view";
    }

    /**
     * Type alone decides equality, which lets hashCode return one constant for every instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogForceTabAdd001View)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -620266896;
    }

    @Override
    public String toString() {
        return "DialogForceTabAdd001View";
    }
}
