/*
 * Keeps the suspended state of MainTabViewModel.handleEvent, with flow and owner fields beside
 * label and result. Resuming stores the result, sets the sign bit of label and calls the static
 * handleEvent with outer, null and itself.
 */
package app.home;

import dialog.events.ShowKeywordRecommend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabSelectContinuation extends ContinuationImpl {
    public ShowKeywordRecommend flow;
    public MainTabViewModel owner;
    public int label;
    public final MainTabViewModel outer;
    public Object result;

    public TabSelectContinuation(MainTabViewModel mainTabViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = mainTabViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainTabViewModel.handleEvent(this.outer, null, this);
    }
}
