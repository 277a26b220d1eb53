/*
 * Navigation step from the terms-accept-update screen into the terms graph that takes no input and
 * always sends is_update set to true. Having no fields, every instance equals every other and all
 * share one constant hash code.
 */
package app.dispatch3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dmenunews.R;

public final class ActionTermsAcceptUpdate implements NavDirections {

    public ActionTermsAcceptUpdate() {
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("is_update", true);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragment_terms_accept_update_to_graph_terms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other instance of this class counts as equal, since there is no state to compare.
        if (!(o instanceof ActionTermsAcceptUpdate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ActionFragmentTermsAcceptUpdateToGraphTerms(isUpdate=true)";
    }
}
