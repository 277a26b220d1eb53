/*
 * Singleton analytics event named "favoriteregion_add". Any instance of the class is equal to
 * INSTANCE, and the constant hash code keeps hashing consistent.
 */
package app.screen;

public final class FavoriteRegionAdd extends AnalyticsEvent {
    public static final FavoriteRegionAdd INSTANCE = new FavoriteRegionAdd();

    @Override
    public final String getEventName() {
        return "favoriteregion_add";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteRegionAdd);
    }

    @Override
    public final int hashCode() {
        return 862697704;
    }

    @Override
    public final String toString() {
        return "FavoriteRegionAdd";
    }
}
