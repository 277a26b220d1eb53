/*
 * Runs one of two navigation steps on a fragment's NavController, chosen by caseIndex. 0 pops the
 * back stack; any other value navigates with the action_intro_to_terms action id.
 */
package app.terms;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class TermsNavAction implements Function0 {
    public final int caseIndex;
    public final Fragment fragment;


    public TermsNavAction(Fragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                // The controller is looked up at call time, so the fragment must be inside a
                // navigation host when this runs. The result of popBackStack is dropped and TRUE
                // is returned either way.
                NavHostFragment.findNavController(fragment).popBackStack();
                return Boolean.TRUE;
            }
            default: {
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(new ActionOnlyNavDirections(R.id.action_intro_to_terms));
                return Unit.INSTANCE;
            }
        }
    }
}
