/*
 * Navigation direction to R.id.action_global_fragment_splash whose arguments carry progress_only
 * set to true. It has no fields, so every instance equals every other and shares the hash of true.
 */
package navigation;

import android.os.Bundle;

import com.ixvano.android.dmenunews.R;

import androidx.navigation.NavDirections;

public final class ActionGlobalFragmentSplash implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, so changing one result does not affect later calls.
        bundle.putBoolean("progress_only", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_fragment_splash;
    }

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
