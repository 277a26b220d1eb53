/*
 * Combines three values into an AccountStatus without suspending. invoke copies a String, a
 * Boolean and a String into a fresh instance and runs invokeSuspend at once. invokeSuspend passes
 * the first string on and turns the last string into a flag.
 */
package app.settings4;

import app.account.AccountStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class BuildTextInfo extends SuspendLambda implements Function4 {
    public boolean enabled;
    public String token;
    public String key;

    @Override
    public final Object invoke(Object key, Object enabled, Object token, Object continuation) {
        BuildTextInfo suspend = new BuildTextInfo(4, (Continuation) continuation);
        suspend.key = (String) key;
        // Unboxing throws if enabled is null.
        suspend.enabled = (Boolean) enabled;
        suspend.token = (String) token;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String key = this.key;
        boolean enabled = this.enabled;
        String token = this.token;
        boolean blank = StringsKt.isBlank(token);
        // The arguments are reordered here: the blank test on token comes second and enabled
        // third. Example: key "k", enabled true, token "  " gives AccountStatus("k", false, true).
        return new AccountStatus(key, !blank, enabled);
    }

    public BuildTextInfo(int arity, Continuation completion) {
        super(arity, completion);
    }
}
