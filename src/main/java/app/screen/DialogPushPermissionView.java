/*
 * Fieldless analytics event that reports dialog_pushpermission_view from getEventName; instance is
 * a prebuilt copy, and any other copy compares equal to it.
 */
package app.screen;

public final class DialogPushPermissionView extends AnalyticsEvent {
    public static final DialogPushPermissionView instance = new DialogPushPermissionView();

    @Override
    public final String getEventName() {
        return "dialog_pushpermission_view";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime type matters here, so hashCode can stay constant.
        return obj instanceof DialogPushPermissionView;
    }

    @Override
    public final int hashCode() {
        return 1870654527;
    }

    @Override
    public final String toString() {
        return "DialogPushPermissionView";
    }
}
