/*
 * Defines the forward tab action as a singleton carrying the forward string and right-arrow icon
 * resource ids.
 */
package app.tabs3;

import com.ixvano.android.dmenunews.R;

public final class ForwardAction extends TabAction {
    public static final ForwardAction INSTANCE = new ForwardAction(R.string.forward, R.drawable.ic_tab_arrow_right);

    public ForwardAction(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every ForwardAction equals every other, whatever ids it holds, which keeps equals
        // consistent with the fixed hash code.
        return this == obj || (obj instanceof ForwardAction);
    }

    @Override
    public final int hashCode() {
        return -1574065285;
    }

    @Override
    public final String toString() {
        return "Forward";
    }
}
