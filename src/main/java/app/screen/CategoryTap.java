/*
 * Singleton analytics event named "category_tap". Every instance of the class counts as equal and
 * returns one fixed hash code, so any copy matches INSTANCE.
 */
package app.screen;

public final class CategoryTap extends AnalyticsEvent {
    public static final CategoryTap INSTANCE = new CategoryTap();

    @Override
    public final String getEventName() {
        return "category_tap";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CategoryTap);
    }

    @Override
    public final int hashCode() {
        return 723578140;
    }

    @Override
    public final String toString() {
        return "CategoryTap";
    }
}
