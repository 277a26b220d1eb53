package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "favorite_add".
 */
public final class FavoriteAdd extends AnalyticsEvent {
    public static final FavoriteAdd INSTANCE = new FavoriteAdd();
    private static final String key = "favorite_add";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof FavoriteAdd);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return 1558047932;
    }

    public String toString() {
        return "FavoriteAdd";
    }
}
