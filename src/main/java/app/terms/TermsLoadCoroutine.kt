/*
 * Holds two coroutine bodies for TermsViewModel, chosen by kind. Kind 0 fetches the agreement
 * through the view model's fetcher and returns it wrapped in an Outcome. Kind 1 turns the location
 * toggle on and then saves false through five tutorial use cases in a fixed order, and it may
 * suspend at any of these steps. label records the step in progress so that a resume continues
 * with the next one. invoke starts a fresh copy through create, which keeps the kind.
 */
package app.terms

import agreement.AgreementFetcher

import continuation.Continuation

import coroutines.SuspendLambda

import coroutineutil.CoroutineUtils

import intrinsics.CoroutineSingletons

import outcome.Outcome

import scope.CoroutineScopeHolder

class TermsLoadCoroutine(
    val step: TermsViewModel,
    continuation: Continuation?,
    val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(coroutineScopeHolder: Any?, continuation: Any?): Any? {
        return (this.create(coroutineScopeHolder as CoroutineScopeHolder, continuation as Continuation)
            as TermsLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        if (kind == 0) {
            val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val obj2: Any?
            if (this.label != 0) {
                if (this.label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                CoroutineUtils.throwOnFailure(obj)
                // On resume, the fetcher's result arrives as an Outcome and is unwrapped here
                // before being wrapped again below.
                obj2 = (obj as Outcome).value
            } else {
                CoroutineUtils.throwOnFailure(obj)
                val fetcher: AgreementFetcher = this.step.agreementFetcher
                this.label = 1
                // label is set before the call so that a suspended fetch resumes in the branch
                // above.
                obj2 = fetcher.fetch(this)
                if (obj2 === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            return Outcome(obj2)
        }
        val coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumedAt = this.label
        // resumedAt is the step whose call has just finished, and 0 means first entry.
        when (resumedAt) {
            0 -> {
                CoroutineUtils.throwOnFailure(obj)
                this.label = 1
                if (step.locationToggleSetter.set(true, this) === coroutineSuspended2) {
                    return coroutineSuspended2
                }
            }
            1 -> {
                CoroutineUtils.throwOnFailure(obj)
                obj as Outcome
            }
            // Labels 2 to 5 only check for failure and then fall into the chain below at the next
            // pending save.
            2, 3, 4, 5 -> CoroutineUtils.throwOnFailure(obj)
            6 -> {
                CoroutineUtils.throwOnFailure(obj)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // 中断した位置から残りの保存処理を順に再開する
        if (resumedAt <= 1) {
            this.label = 2
            if (step.tutorialProgressSaveUseCase.save(false, this) === coroutineSuspended2) {
                return coroutineSuspended2
            }
        }
        if (resumedAt <= 2) {
            this.label = 3
            if (step.tutorialTabOrderSaveUseCase.save(false, this) === coroutineSuspended2) {
                return coroutineSuspended2
            }
        }
        // For example, resumedAt 3 means the tab order save has finished. The checks for 1 and 2
        // fail, so the completion save is the first to run, followed by the lottery and login
        // promotion saves.
        if (resumedAt <= 3) {
            this.label = 4
            if (step.tutorialCompletionSaveUseCase.save(false, this) === coroutineSuspended2) {
                return coroutineSuspended2
            }
        }
        if (resumedAt <= 4) {
            this.label = 5
            if (step.tutorialLotterySaveUseCase.save(false, this) === coroutineSuspended2) {
                return coroutineSuspended2
            }
        }
        // Every path that has not returned reaches this step. Label 6 makes the next resume return
        // Unit directly.
        this.label = 6
        if (step.tutorialLoginPromotionSaveUseCase.save(false, this) === coroutineSuspended2) {
            return coroutineSuspended2
        }
        return Unit
    }

    override fun create(obj: Any?, continuation: Continuation): Continuation {
        return if (kind == 0) TermsLoadCoroutine(step, continuation, 0)
        else TermsLoadCoroutine(step, continuation, 1)
    }

}
