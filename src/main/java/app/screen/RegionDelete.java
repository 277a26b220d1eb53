/*
 * Exposes the fixed analytics event "region_delete" as the shared INSTANCE.
 */
package app.screen;

public final class RegionDelete extends AnalyticsEvent {
    public static final RegionDelete INSTANCE = new RegionDelete();

    @Override
    public String getEventName() {
        return "region_delete";
    }

    /**
     * Only the type is compared, so all instances are equal and share the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegionDelete)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1545301688;
    }

    @Override
    public String toString() {
        return "RegionDelete";
    }
}
