/*
 * Defines four one-shot suspend actions on a SelectionManager, chosen by action. Action 0 clears
 * toolbarRequested, 1 resets the manager, 2 updates the toolbar from toolbarRequested, and any
 * other value shows the toolbar. invoke builds a fresh instance bound to the given completion and
 * runs its body at once, so each call has its own continuation. No action suspends.
 */
package app.coroutine;

import continuation.SuspendLambda;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.CoroutineUtils;

public final class SelectionActions extends SuspendLambda implements Function1 {
    public final int action;
    public final SelectionManager manager;

    public SelectionActions(SelectionManager selectionManager, Continuation continuation, int action) {
        super(1, continuation);
        this.action = action;
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Continuation completion = (Continuation) obj;
        // Every branch copies this instance's action and manager into the new one; only the
        // completion differs.
        switch (action) {
            case 0:
                // A new instance is needed because the completion continuation is fixed at
                // construction.
                return new SelectionActions(this.manager, completion, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SelectionActions(this.manager, completion, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new SelectionActions(this.manager, completion, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new SelectionActions(this.manager, completion, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int action = this.action;
        SelectionManager selectionManager = this.manager;
        switch (action) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the resumed value carries a failure, so the manager
                // is left untouched in that case.
                CoroutineUtils.throwOnFailure(obj);
                selectionManager.toolbarRequested = false;
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                selectionManager.reset();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // Applies whatever toolbarRequested holds right now, so the result depends on
                // whether action 0 or other code has cleared it first.
                selectionManager.updateToolbar(selectionManager.toolbarRequested);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                selectionManager.showToolbar();
                return Unit.INSTANCE;
        }
    }
}
