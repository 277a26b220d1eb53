/*
 * Runs as a coroutine body that suspends once and, when resumed, selects the first subtab of the
 * owning SportsSubTabViewModel. invoke builds a fresh copy through create and starts it, so each
 * launch begins at label 0, and the later resume re-enters invokeSuspend with label 1 and falls
 * through to the selection.
 */
package app.coroutines

import continuation.Continuation

import coroutines.SuspendLambda

import coroutineutil.CoroutineUtils

import intrinsics.CoroutineSingletons

import scope.CoroutineBuilders
import scope.CoroutineScopeHolder

class FirstSportsSubtabSelector(
    val owner: SportsSubTabViewModel,
    continuation: Continuation?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(coroutineScopeHolder: Any?, continuation: Any?): Any? {
        return (this.create(coroutineScopeHolder as CoroutineScopeHolder, continuation as Continuation)
            as FirstSportsSubtabSelector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = this.label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineUtils.throwOnFailure(obj)
        } else {
            CoroutineUtils.throwOnFailure(obj)
            this.label = 1
            // Returning the suspended marker hands control back to the caller, and the next resume
            // arrives with label 1 and goes straight to the selection below.
            if (CoroutineBuilders.suspendOnce(this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val viewModel: SportsSubTabViewModel = this.owner
        // An empty subtabs collection makes Kotlin's first() throw NoSuchElementException, which
        // escapes the coroutine.
        viewModel.selectSubtab(viewModel.subtabs.first().id)
        return Unit
    }

    override fun create(obj: Any?, continuation: Continuation): Continuation {
        return FirstSportsSubtabSelector(this.owner, continuation)
    }
}
