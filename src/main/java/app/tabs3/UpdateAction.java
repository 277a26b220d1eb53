/*
 * Defines the update tab action as a singleton carrying the update string and refresh icon
 * resource ids.
 */
package app.tabs3;

import com.ixvano.android.dmenunews.R;

public final class UpdateAction extends TabAction {
    public static final UpdateAction INSTANCE = new UpdateAction(R.string.update, R.drawable.ic_tab_refresh);

    public UpdateAction(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality holds for any UpdateAction at all, so the fixed hash code stays consistent with
        // equals.
        return this == obj || (obj instanceof UpdateAction);
    }

    @Override
    public final int hashCode() {
        return 102052179;
    }

    @Override
    public final String toString() {
        return "Update";
    }
}
