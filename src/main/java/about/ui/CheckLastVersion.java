/*
 * The about-screen entry for checking the latest version, with one shared instance built from its
 * own title string and icon. Equality looks only at the type, so every CheckLastVersion equals
 * every other and all share one fixed hash.
 */
package about.ui;

import com.ixvano.android.dmenunews.R;

public final class CheckLastVersion extends AboutItem {
    public static final CheckLastVersion instance = new CheckLastVersion(R.string.about_check_last_version, R.drawable.ic_open_outside);

    public CheckLastVersion(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckLastVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -120812078;
    }

    @Override
    public String toString() {
        return "CheckLastVersion";
    }
}
