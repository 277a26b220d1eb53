/*
 * Analytics event without state that names itself with a constant from getEventName and exposes a
 * shared INSTANCE.
 */
package app.screen;

public final class TabFavorite extends AnalyticsEvent {
    public static final TabFavorite INSTANCE = new TabFavorite();

    @Override
    public String getEventName() {
        return "tab_favorite";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant works because equals treats all instances of this class alike.
        return -610536536;
    }

    @Override
    public String toString() {
        return "TabFavorite";
    }
}
