/*
 * Holds the suspended state of the lottery push worker's doWork: each resume stores the incoming
 * value in result, ORs Integer.MIN_VALUE into resultFlags and re-enters doWork with this object.
 * Because only the sign bit is set, a flags value of 2 becomes 2 | 0x80000000 and the lower bits
 * survive.
 */
package app.sheet;

import com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLotteryPushWorker;

import suspend.Continuation;

public final class TutorialLotteryPushWorkerContinuation extends Continuation {
    public Object result;
    public int resultFlags;
    public final TutorialLotteryPushWorker worker;

    public TutorialLotteryPushWorkerContinuation(TutorialLotteryPushWorker tutorialLotteryPushWorker, Continuation continuation) {
        super(continuation);
        this.worker = tutorialLotteryPushWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
