/*
 * Returns one of three objects from an AuthActivity when invoked, chosen by kind: 0 gives
 * getGoogleSignInClient(), 1 gives getSignInIntent(), and any other value gives
 * getGoogleSapiClient().
 */
package app.login;

import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;

import kotlin.jvm.functions.Function0;

import lambdas.LambdaBase;

public final class AuthActivityFunction extends LambdaBase implements Function0 {
    public final int kind;
    public final AuthActivity activity;

    public AuthActivityFunction(AuthActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The call reaches the activity only at invoke time, so each call reflects the activity's
        // state at that moment.
        return switch (kind) {
            case 0 -> activity.getGoogleSignInClient();
            case 1 -> activity.getSignInIntent();
            default -> activity.getGoogleSapiClient();
        };

    }
}
