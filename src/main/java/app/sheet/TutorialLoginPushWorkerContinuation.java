/*
 * Resume state for the login push worker's suspending doWork: invokeSuspend stores the value it is
 * resumed with, sets the top bit of resultFlags and calls doWork again with this same object,
 * which can read both fields. A flags value of 1 becomes 1 | 0x80000000, with the low bits left
 * intact.
 */
package app.sheet;

import com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLoginPushWorker;

import suspend.Continuation;

public final class TutorialLoginPushWorkerContinuation extends Continuation {
    public Object result;
    public int resultFlags;
    public final TutorialLoginPushWorker worker;

    public TutorialLoginPushWorkerContinuation(TutorialLoginPushWorker tutorialLoginPushWorker, Continuation continuation) {
        super(continuation);
        this.worker = tutorialLoginPushWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
