/*
 * Describes one navigation step from the splash screen to the application-update screen, carrying
 * a single force flag. The navigation library reads the action id and the argument bundle built
 * from that flag. Equality, hash and text form depend on the flag alone, so two instances with the
 * same flag compare equal.
 */
package app.dispatch3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvano.android.dmenunews.R;

public final class ActionSplashToApplicationUpdate implements NavDirections {
    public final boolean isForce;

    public ActionSplashToApplicationUpdate(boolean isForce) {
        this.isForce = isForce;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The receiving screen reads this flag back from its arguments, so it must use the same
        // "is_force" key.
        result.putBoolean("is_force", this.isForce);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragment_splash_to_fragment_application_update;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionSplashToApplicationUpdate that = (ActionSplashToApplicationUpdate) o;
        if (this.isForce == that.isForce) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isForce);
    }

    @Override
    public String toString() {
        return "ActionFragmentSplashToFragmentApplicationUpdate(isForce=" + this.isForce + ")";
    }
}
