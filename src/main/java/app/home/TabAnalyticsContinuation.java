/*
 * Keeps the suspended state of MainTabViewModel.sendRecommendClickEvent, with tabName, owner and
 * analyticsParam beside label and result. Resuming stores the value, sets the sign bit of label
 * and calls that static method with outer, two nulls and itself.
 */
package app.home;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabAnalyticsContinuation extends ContinuationImpl {
    public String tabName;
    public int label;
    public final MainTabViewModel outer;
    public MainTabViewModel owner;
    public Object result;
    public ScreenName analyticsParam;

    public TabAnalyticsContinuation(MainTabViewModel mainTabViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = mainTabViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainTabViewModel.sendRecommendClickEvent(this.outer, null, null, this);
    }
}
