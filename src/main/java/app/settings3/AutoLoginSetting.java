/*
 * An analytics user property named login_autosync whose value is "true" or "false" from the
 * auto-login flag. Equality and hash compare only autoLogin; text needs no comparison because the
 * constructor derives it from that flag, so equal objects also report the same value.
 */
package app.settings3;

import com.google.android.gms.internal.measurement.y3_2;

public final class AutoLoginSetting extends y3_2 {
    public final boolean autoLogin;
    public final String text;

    public AutoLoginSetting(boolean isAutoLogin) {
        this.autoLogin = isAutoLogin;
        // The text is fixed here from the flag, so userPropertyValue() always returns "true" or
        // "false" in step with autoLogin.
        this.text = isAutoLogin ? "true" : "false";
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyName() {
        return "login_autosync";
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyValue() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoLoginSetting)) {
            return false;
        }
        return this.autoLogin == ((AutoLoginSetting) obj).autoLogin;
    }

    @Override
    public final int hashCode() {
        // Hashes the same flag that equals compares, so equal settings always produce equal
        // hashes.
        return Boolean.hashCode(this.autoLogin);
    }

    @Override
    public final String toString() {
        return "AutoLoginSetting(isAutoLogin=" + this.autoLogin + ")";
    }
}
