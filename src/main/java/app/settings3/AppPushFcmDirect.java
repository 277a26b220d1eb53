/*
 * An analytics user property named app_push_fcm_direct whose value is "on" when enabled and "off"
 * otherwise. Equality, hash and string form all depend on the one flag, so any two instances with
 * the same flag are interchangeable.
 */
package app.settings3;

import com.google.android.gms.internal.measurement.y3_2;

public final class AppPushFcmDirect extends y3_2 {
    public final boolean enabled;

    public AppPushFcmDirect(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyName() {
        return "app_push_fcm_direct";
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyValue() {
        return this.enabled ? "on" : "off";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPushFcmDirect)) {
            return false;
        }
        return this.enabled == ((AppPushFcmDirect) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals, which
        // compares only the flag.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "AppPushFcmDirect(enabled=" + this.enabled + ")";
    }
}
