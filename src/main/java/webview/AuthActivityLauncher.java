package webview;

import android.content.Context;

import app.analytics4.StartSdkAuth;
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;
import app.badge.flow.Collector;
import app.login.AuthActivityIntents;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import coroutines.Continuation;

/**
 * Both type values start the same AuthActivity intent from the stored context.
 */
public final class AuthActivityLauncher implements Collector {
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
                // The cast throws ClassCastException for any other type, so only a null emission
                // reaches NoWhenBranchMatchedException.
                if (!((StartSdkAuth) p instanceof StartSdkAuth)) {
                    throw new NoWhenBranchMatchedException();
                }
                context.startActivity(AuthActivityIntents.createDefaultIntent(AuthActivity.Companion, context));
                return Unit.INSTANCE;
            default:
                if (!((StartSdkAuth) p instanceof StartSdkAuth)) {
                    throw new NoWhenBranchMatchedException();
                }
                context.startActivity(AuthActivityIntents.createDefaultIntent(AuthActivity.Companion, context));
                return Unit.INSTANCE;
        }
    }
}
