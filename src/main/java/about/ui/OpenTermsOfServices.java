/*
 * The about-screen entry for the terms, with one shared instance built from the terms string and
 * an arrow icon. Equality looks only at the type, so two instances built with different ids still
 * compare equal and share one fixed hash.
 */
package about.ui;

import com.ixvano.android.dmenunews.R;

public final class OpenTermsOfServices extends AboutItem{
    public static final OpenTermsOfServices instance = new OpenTermsOfServices(R.string.terms, R.drawable.ic_about_arrow_right);

    public OpenTermsOfServices(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTermsOfServices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 179773178;
    }

    @Override
    public String toString() {
        return "OpenTermsOfServices";
    }
}
