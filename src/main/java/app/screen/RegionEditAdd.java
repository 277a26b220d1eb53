/*
 * An analytics event with no state named "regionedit_add"; callers use the shared INSTANCE, and
 * equality depends only on type.
 */
package app.screen;

public final class RegionEditAdd extends AnalyticsEvent {
    public static final RegionEditAdd INSTANCE = new RegionEditAdd();

    @Override
    public String getEventName() {
        return "regionedit_add";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegionEditAdd)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The constant keeps equal objects hashing alike.
        return 1750008963;
    }

    @Override
    public String toString() {
        return "RegionEditAdd";
    }
}
