/*
 * An analytics event with no state named "regionedit_delete"; callers use the shared INSTANCE, and
 * equality depends only on type.
 */
package app.screen;

public final class RegionEditDelete extends AnalyticsEvent {
    public static final RegionEditDelete INSTANCE = new RegionEditDelete();

    @Override
    public String getEventName() {
        return "regionedit_delete";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegionEditDelete)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The constant keeps equal objects hashing alike.
        return -2003839351;
    }

    @Override
    public String toString() {
        return "RegionEditDelete";
    }
}
