/*
 * The about-screen entry that opens licenses, with one shared instance built from its title string
 * and icon. Equality looks only at the type, so any two OpenLicenses compare equal and share a
 * fixed hash.
 */
package about.ui;

import com.ixvano.android.dmenunews.R;

public final class OpenLicenses extends AboutItem {
    public static final OpenLicenses instance = new OpenLicenses(R.string.about_open_licenses, R.drawable.ic_about_arrow_right);

    public OpenLicenses(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLicenses)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 884556628;
    }

    @Override
    public String toString() {
        return "OpenLicenses";
    }
}
