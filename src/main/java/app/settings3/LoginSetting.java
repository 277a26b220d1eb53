/*
 * An analytics user property named login whose value is "login" or "logout" from the logged-in
 * flag. Equality, hash and string form use only loggedIn; the stored text follows from it, so
 * equal objects report the same value.
 */
package app.settings3;

import com.google.android.gms.internal.measurement.y3_2;

public final class LoginSetting extends y3_2 {
    public final boolean loggedIn;
    public final String text;

    public LoginSetting(boolean isLoggedIn) {
        this.loggedIn = isLoggedIn;
        // The text is fixed here, so userPropertyValue() always returns "login" or "logout" in step
        // with loggedIn.
        this.text = isLoggedIn ? "login" : "logout";
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyName() {
        return "login";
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
        if (!(obj instanceof LoginSetting)) {
            return false;
        }
        return this.loggedIn == ((LoginSetting) obj).loggedIn;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.loggedIn);
    }

    @Override
    public final String toString() {
        return "LoginSetting(isLoggedIn=" + this.loggedIn + ")";
    }
}
