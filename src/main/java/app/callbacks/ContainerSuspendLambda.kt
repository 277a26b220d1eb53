/*
 * Runs one of three suspending bodies chosen by caseIndex. Each body hands the shared container
 * and state to a single suspending call and finishes when that call completes. Instances are
 * started through invoke, which casts its two arguments to a scope and a continuation, asks create
 * for a fresh copy with the same captured values, and runs it with Unit. invokeSuspend is a
 * two-step state machine on label: step 0 makes the call and may return COROUTINE_SUSPENDED, and
 * step 1, reached on resume, only rethrows a failed result. The scope argument is never stored or
 * read by the bodies.
 */
package app.callbacks

import app.coroutine.ActionFactory
import app.coroutine.FunctionDispatch
import app.coroutine.LambdaAdapter
import app.coroutine.ResultSupplier
import app.coroutine.SwitchLambda
import app.ui2.CoroutineActions
import app.flow2.FlowCollectBlock
import app.flow2.FlowHelpers
import app.flow2.Sizes
import app.flow2.StateCollector
import da.CoroutineUtils
import m30.Continuation
import n30.CoroutineSingletons
import o30.SuspendLambda
import r2.InputContainer
import x30.Placeholder
import x60.CoroutineBuilders
import x60.CoroutineScopeHolder

class ContainerSuspendLambda(
    val container: InputContainer,
    val state: ChatState,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(
    2,
    completion
),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the first run, 1 once the suspending call has
     * been made. Each of the three bodies sets it before calling, so that a resume lands in the
     * step-1 branch.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Any caseIndex other than 0 or 1 takes the last branch, which is the same branch that
        // create uses when it maps other indexes to 2.
        return when (caseIndex) {
            0 -> {
                val state = this.state
                val container = this.container

                when (label) {
                    0 -> {
                        // Rethrows if the coroutine was started with a failure result, so the body
                        // does not run.
                        CoroutineUtils.throwOnFailure(result)

                        // Set before the call so that, if the call suspends, the next
                        // invokeSuspend goes through the 1 branch rather than making a second
                        // call.
                        label = 1

                        when (
                            CoroutineBuilders
                                .runInScope(
                                    CoroutineActions(
                                        container,
                                        state,
                                        null,
                                        9
                                    ),
                                    this
                                )
                        ) {
                            // A suspended call passes the marker upward so the caller waits. Any
                            // other value means the call already finished, and the body ends with
                            // Unit.
                            CoroutineSingletons.COROUTINE_SUSPENDED ->
                                return CoroutineSingletons.COROUTINE_SUSPENDED

                            else -> Unit
                        }

                        Unit
                    }
                    // Resumed after the call: a failure carried by the result is rethrown, and
                    // otherwise the body completes with Unit, discarding the success value.
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else ->
                        error(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                }
            }
            1 -> {
                val state = this.state
                val container = this.container

                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)

                        label = 1

                        // Collects the container with a StateCollector bound to state. This body
                        // finishes only after collection returns.
                        when (
                            FlowHelpers.collect(
                                container,
                                StateCollector(state, null, 3),
                                this
                            )
                        ) {
                            CoroutineSingletons.COROUTINE_SUSPENDED ->
                                return CoroutineSingletons.COROUTINE_SUSPENDED

                            else -> Unit
                        }

                        Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else ->
                        error(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                }
            }
            else -> {
                val state = this.state
                val container = this.container

                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)

                        label = 1

                        // ActionFactory, both ConfigStores and the SwitchLambda all take the same
                        // state. The ActionFactory and the first ConfigStore reach
                        // FlowCollectBlock only through their FunctionDispatch and LambdaAdapter
                        // wrappers, while the second ConfigStore and the SwitchLambda are passed
                        // directly.
                        val searchBlock = ActionFactory(state, 2)
                        val showScrollButton = ConfigStore(state, 0)
                        val scrollButtonDirection = ConfigStore(state, 1)
                        val showControls = SwitchLambda(state, 16)
                        val search = FunctionDispatch(searchBlock, 2)
                        val uiSettings = LambdaAdapter(showScrollButton, 6)
                        val micSupplier = ResultSupplier(19)
                        val backPredicate = Sizes.defaultSize
                        val scrimConfig = Placeholder()

                        // Uses the same suspend-or-finish handling as the other two bodies,
                        // collecting the container through the assembled FlowCollectBlock.
                        when (
                            FlowHelpers.collect(
                                container,
                                FlowCollectBlock(
                                    micSupplier,
                                    scrimConfig,
                                    null,
                                    search,
                                    showControls,
                                    scrollButtonDirection,
                                    uiSettings,
                                    null
                                ),
                                this
                            )
                        ) {
                            CoroutineSingletons.COROUTINE_SUSPENDED ->
                                return CoroutineSingletons.COROUTINE_SUSPENDED

                            else -> Unit
                        }

                        Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else ->
                        error(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                }
            }
        }
    }

    /**
     * Makes a fresh instance carrying the same container and state for the given completion; value
     * is ignored. Indexes 0 and 1 are copied as they are, and any other index becomes 2, which
     * invokeSuspend routes to the last branch.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<*> =
        when (caseIndex) {
            0 ->
                ContainerSuspendLambda(
                    container,
                    state,
                    completion,
                    0
                )
            1 ->
                ContainerSuspendLambda(
                    container,
                    state,
                    completion,
                    1
                )
            else ->
                ContainerSuspendLambda(
                    container,
                    state,
                    completion,
                    2
                )
        }

    /**
     * All three branches do the same thing: a fresh instance from create is started with Unit.
     * Each invoke therefore runs its own state machine from label 0, and this instance's label is
     * never touched.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Throws ClassCastException if the arguments are not a scope holder and a continuation.
        val scope = p1 as CoroutineScopeHolder
        val completion = p2 as Continuation<*>
        return when (caseIndex) {
            0 ->
                (create(scope, completion)
                        as ContainerSuspendLambda)
                    .invokeSuspend(Unit)
            1 ->
                (create(scope, completion)
                        as ContainerSuspendLambda)
                    .invokeSuspend(Unit)
            else ->
                (create(scope, completion)
                        as ContainerSuspendLambda)
                    .invokeSuspend(Unit)
        }
    }
}
