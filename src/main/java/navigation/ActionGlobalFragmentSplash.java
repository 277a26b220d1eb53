package navigation;

import android.os.Bundle;

import com.ixvano.android.dmenunews.R;

import n8.x_2;

/**
 * The bundle always carries progress_only = true.
 */
public final class ActionGlobalFragmentSplash implements x_2 {
    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("progress_only", true);
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.action_global_fragment_splash;
    }

    /**
     * Any two instances are equal. hashCode returns a constant, so it stays consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ActionGlobalFragmentSplash) && true == true) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionGlobalFragmentSplash(progressOnly=true)";
    }
}
