/*
 * Keeps the suspended state of TabSelectionFlow.selectTab, with source, state, navigation and
 * owner fields beside label and value. Resuming stores the value and sets the sign bit of label,
 * so 3 becomes Integer.MIN_VALUE + 3. It then calls selectTab on outer with null and itself.
 */
package app.home;

import app.navigation.NewsDestination;
import app.navigation.NewsTabNavigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabLoadContinuation extends ContinuationImpl {
    public NewsDestination source;
    public MainTabViewModel state;
    public NewsTabNavigation navigation;
    public int label;
    public final TabSelectionFlow outer;
    public TabSelectionFlow owner;
    public Object value;

    public TabLoadContinuation(TabSelectionFlow tabSelectionFlow, Continuation continuation) {
        super(continuation);
        this.outer = tabSelectionFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.selectTab(null, this);
    }
}
