/*
 * Supplies the analytics event "dialog_forcetabadd_001_confirm" as a stateless shared INSTANCE.
 */
package app.screen;

public final class DialogForceTabAdd001Confirm extends AnalyticsEvent {
    public static final DialogForceTabAdd001Confirm INSTANCE = new DialogForceTabAdd001Confirm();

    @Override
    public String getEventName() {
        return "dialog_forcetabadd_001_confirm";
    }

    /**
     * Equality is by type only, so a newly built object and INSTANCE are interchangeable as map
     * keys.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogForceTabAdd001Confirm)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -924807403;
    }

    @Override
    public String toString() {
        return "DialogForceTabAdd001Confirm";
    }
}
