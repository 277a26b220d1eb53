/*
 * Defines the share tab action as a singleton carrying the share string and share icon resource
 * ids.
 */
package app.tabs3;

import com.ixvano.android.dmenunews.R;

public final class ShareAction extends TabAction {
    public static final ShareAction INSTANCE = new ShareAction(R.string.share, R.drawable.ic_share);

    public ShareAction(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any ShareAction equals any other, so instances built with other ids still compare equal,
        // consistent with the constant hash code.
        return this == obj || (obj instanceof ShareAction);
    }

    @Override
    public final int hashCode() {
        return -552985067;
    }

    @Override
    public final String toString() {
        return "Share";
    }
}
