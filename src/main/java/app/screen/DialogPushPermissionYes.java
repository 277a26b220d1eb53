/*
 * Analytics event whose name is always dialog_pushpermission_yes; it holds no state, so the static
 * instance can serve every caller.
 */
package app.screen;

public final class DialogPushPermissionYes extends AnalyticsEvent {
    public static final DialogPushPermissionYes instance = new DialogPushPermissionYes();

    @Override
    public final String getEventName() {
        return "dialog_pushpermission_yes";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DialogPushPermissionYes;
    }

    @Override
    public final int hashCode() {
        // Same value for every instance, since equals treats all of them alike.
        return 1584367117;
    }

    @Override
    public final String toString() {
        return "DialogPushPermissionYes";
    }
}
