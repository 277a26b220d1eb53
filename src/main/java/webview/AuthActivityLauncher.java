/*
 * Flow collector that opens the login screen each time a StartSdkAuth value is emitted, starting
 * the activity from the stored context with an intent for LoginPrompt.NONE. Both branches of the
 * switch take identical steps, so type has no effect on the outcome.
 */
package webview;

import android.content.Context;

import app.analytics4.StartSdkAuth;
import kotlinx.coroutines.flow.FlowCollector;
import app.login.AuthActivityIntents;
import app.login.LoginPrompt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AuthActivityLauncher implements FlowCollector {
    public final int type;
    public final Context context;

    public AuthActivityLauncher(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object emit(Object p, Continuation continuation) {
        Context context = this.context;
        switch (this.type) {
            case 0:
                // The cast runs before the instanceof test, so a value of another type fails with
                // ClassCastException; only a null value reaches the throw of
                // NoWhenBranchMatchedException.
                if (!((StartSdkAuth) p instanceof StartSdkAuth)) {
                    throw new NoWhenBranchMatchedException();
                }
                context.startActivity(AuthActivityIntents.INSTANCE.createIntent(context, LoginPrompt.NONE));
                return Unit.INSTANCE;
            default:
                if (!((StartSdkAuth) p instanceof StartSdkAuth)) {
                    throw new NoWhenBranchMatchedException();
                }
                context.startActivity(AuthActivityIntents.INSTANCE.createIntent(context, LoginPrompt.NONE));
                return Unit.INSTANCE;
        }
    }
}
