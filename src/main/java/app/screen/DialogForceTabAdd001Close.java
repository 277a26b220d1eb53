/*
 * Supplies the fixed analytics event "dialog_forcetabadd_001_close" through the shared INSTANCE.
 */
package app.screen;

public final class DialogForceTabAdd001Close extends AnalyticsEvent {
    public static final DialogForceTabAdd001Close INSTANCE = new DialogForceTabAdd001Close();

    @Override
    public String getEventName() {
        return "dialog_forcetabadd_001_close";
    }

    /**
     * With no fields, every DialogForceTabAdd001Close is equal to every other, and the single hash
     * constant matches that.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogForceTabAdd001Close)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -2065852531;
    }

    @Override
    public String toString() {
        return "DialogForceTabAdd001Close";
    }
}
