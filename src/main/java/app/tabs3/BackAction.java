/*
 * Defines the back tab action as a singleton carrying the back string and left-arrow icon resource
 * ids.
 */
package app.tabs3;

import com.ixvano.android.dmenunews.R;

public final class BackAction extends TabAction {
    public static final BackAction INSTANCE = new BackAction(R.string.back, R.drawable.ic_tab_arrow_left);

    public BackAction(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any BackAction counts as equal, whatever ids it was built with, which matches the
        // constant hash code.
        return this == obj || (obj instanceof BackAction);
    }

    @Override
    public final int hashCode() {
        return -849635343;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
