/*
 * Supplies the stateless analytics event "dialog_forcetabadd_002_close" through the shared
 * INSTANCE.
 */
package app.screen;

public final class DialogForceTabAdd002Close extends AnalyticsEvent {
    public static final DialogForceTabAdd002Close INSTANCE = new DialogForceTabAdd002Close();

    @Override
    public String getEventName() {
        return "dialog_forcetabadd_002_close";
    }

    /**
     * Any DialogForceTabAdd002Close equals any other, which keeps hash-based collections
     * consistent with the constant below.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogForceTabAdd002Close)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -2037223380;
    }

    @Override
    public String toString() {
        return "DialogForceTabAdd002Close";
    }
}
