/*
 * Supplies the fixed analytics event "subcategory_tap" through the shared INSTANCE.
 */
package app.screen;

public final class SubCategoryTap extends AnalyticsEvent {
    public static final SubCategoryTap INSTANCE = new SubCategoryTap();

    @Override
    public String getEventName() {
        return "subcategory_tap";
    }

    /**
     * Type alone decides equality, so every instance shares one hash value without breaking the
     * contract.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubCategoryTap)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1209383762;
    }

    @Override
    public String toString() {
        return "SubCategoryTap";
    }
}
