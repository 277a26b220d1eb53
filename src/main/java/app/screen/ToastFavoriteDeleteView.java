/*
 * Singleton analytics event named "toastfavoritedelete_view". Instances are equal by class alone,
 * and the shared constant hash code agrees with that equality.
 */
package app.screen;

public final class ToastFavoriteDeleteView extends AnalyticsEvent {
    public static final ToastFavoriteDeleteView INSTANCE = new ToastFavoriteDeleteView();

    @Override
    public final String getEventName() {
        return "toastfavoritedelete_view";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ToastFavoriteDeleteView);
    }

    @Override
    public final int hashCode() {
        return -404451062;
    }

    @Override
    public final String toString() {
        return "ToastFavoriteDeleteView";
    }
}
