/*
 * Singleton analytics event named "toastfavoritedelete_revert". Any instance of the class compares
 * equal to any other, and the fixed hash code keeps hashed collections consistent.
 */
package app.screen;

public final class ToastFavoriteDeleteRevert extends AnalyticsEvent {
    public static final ToastFavoriteDeleteRevert INSTANCE = new ToastFavoriteDeleteRevert();

    @Override
    public final String getEventName() {
        return "toastfavoritedelete_revert";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ToastFavoriteDeleteRevert);
    }

    @Override
    public final int hashCode() {
        return 2046835465;
    }

    @Override
    public final String toString() {
        return "ToastFavoriteDeleteRevert";
    }
}
