/*
 * Supplies the stateless analytics event "region_add" through the shared INSTANCE.
 */
package app.screen;

public final class RegionAdd extends AnalyticsEvent {
    public static final RegionAdd INSTANCE = new RegionAdd();

    @Override
    public String getEventName() {
        return "region_add";
    }

    /**
     * Every RegionAdd is equal to every other because it holds no fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegionAdd)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 216488484;
    }

    @Override
    public String toString() {
        return "RegionAdd";
    }
}
