/*
 * Analytics event for the fixed name dialog_pushpermission_no; with no fields, every instance
 * equals the shared static instance.
 */
package app.screen;

public final class DialogPushPermissionNo extends AnalyticsEvent {
    public static final DialogPushPermissionNo instance = new DialogPushPermissionNo();

    @Override
    public final String getEventName() {
        return "dialog_pushpermission_no";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DialogPushPermissionNo;
    }

    @Override
    public final int hashCode() {
        // Constant, so the hash matches the type-only equality in equals.
        return 1159486939;
    }

    @Override
    public final String toString() {
        return "DialogPushPermissionNo";
    }
}
