/*
 * Runs one or two ordered calls against a KeywordSearchViewModel as a two-argument suspend lambda.
 * invoke casts its arguments, asks create for a fresh copy bound to the given continuation, and
 * starts that copy with a successful Unit result, so each call gets its own stage counter. With
 * variant 0 the copy first calls j on viewModel.clearRequests with Unit and then j on
 * viewModel.keywordRequests with the keyword. Any other variant makes only the keywordRequests
 * call.
 */
package app.media.ui

import app.util.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class PairedSuspendLambda(
    val viewModel: KeywordSearchViewModel,
    val keyword: String,
    continuation: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first call, 1 after it, and 2 (variant 0 only) after the keyword
     * call. It is set before each call so that a resumption after COROUTINE_SUSPENDED enters the
     * right branch.
     */
    var stage = 0

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val scope = p1 as x60.z_2
        val continuation = p2 as Continuation<Any?>
        val suspendLambda =
            create(
                value = scope,
                completion = continuation,
            ) as PairedSuspendLambda
        return suspendLambda.invokeSuspend(
            Result.success(Unit),
        )
    }

    /**
     * The first argument is not kept; the copy carries only the variant, view model and keyword,
     * and its stage starts again at 0.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        PairedSuspendLambda(
            variant = variant,
            viewModel = viewModel,
            keyword = keyword,
            continuation = completion as Continuation<Any?>,
        )

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                val suspended =
                    COROUTINE_SUSPENDED
                when (stage) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val sharedFlow = viewModel.clearRequests
                        stage = 1
                        // If this call returns COROUTINE_SUSPENDED, the method returns it and runs
                        // again at stage 1 when resumed; otherwise it falls straight through to
                        // the keyword call.
                        if (sharedFlow.j(Unit, this) ==
                            suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }

                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine",
                        )
                    }
                }
                val stateFlow = viewModel.keywordRequests
                stage = 2
                if (stateFlow.j(keyword, this) ==
                    suspended
                ) {
                    return suspended
                }
                Unit
            }

            else -> {
                // Any variant value other than 0, not only 1, takes this single-call path.
                val suspended2 =
                    COROUTINE_SUSPENDED
                when (stage) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val stateFlow = viewModel.keywordRequests
                        stage = 1
                        if (stateFlow.j(keyword, this) ==
                            suspended2
                        ) {
                            return suspended2
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }

                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine",
                        )
                    }
                }
                Unit
            }
        }
    }
}
