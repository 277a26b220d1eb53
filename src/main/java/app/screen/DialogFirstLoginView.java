/*
 * Singleton analytics event reporting "dialog_firstopenlogin_view". Equality is by class alone,
 * and the constant hash code keeps that consistent for hashed collections.
 */
package app.screen;

public final class DialogFirstLoginView extends AnalyticsEvent {
    public static final DialogFirstLoginView INSTANCE = new DialogFirstLoginView();

    @Override
    public final String getEventName() {
        return "dialog_firstopenlogin_view";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DialogFirstLoginView);
    }

    @Override
    public final int hashCode() {
        return -976132401;
    }

    @Override
    public final String toString() {
        return "DialogFirstLoginView";
    }
}
