/*
 * Singleton analytics event named "favorite_delete". Equality depends only on the class, and the
 * fixed hash code is consistent with it.
 */
package app.screen;

public final class FavoriteDelete extends AnalyticsEvent {
    public static final FavoriteDelete INSTANCE = new FavoriteDelete();

    @Override
    public final String getEventName() {
        return "favorite_delete";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteDelete);
    }

    @Override
    public final int hashCode() {
        return 181524400;
    }

    @Override
    public final String toString() {
        return "FavoriteDelete";
    }
}
