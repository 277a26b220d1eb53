/*
 * Click handler that first reports TRUE to onConfirm and then starts the follow-tab effect through
 * ComposeUtils.launchFollowTabEffect. It hands that call the scope holder, the view model, both
 * callbacks, the loading indicator and the two mutable values captured at construction. Every mode
 * value takes the same steps, so mode does not change the outcome.
 */
package app.ui2;

import app.ui.common.ComposeUtils;
import app.timeline2.FollowTimelineViewModel;
import app.loading.LoadingIndicator;
import app.state.MutableValue;

import coroutines.scope.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int mode;
    public final Function1 onConfirm;
    public final CoroutineScopeHolder state;
    public final FollowTimelineViewModel scope;
    public final Function1 onResult;
    public final LoadingIndicator store;
    public final MutableValue first;
    public final MutableValue second;

    /**
     * Stores the arguments as given. onConfirm is both called directly and passed on to the effect
     * as its third argument.
     */
    public ClickAction(Function1 onConfirm, CoroutineScopeHolder state, FollowTimelineViewModel scope, Function1 onResult, LoadingIndicator store, MutableValue first, MutableValue second, int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.state = state;
        this.scope = scope;
        this.onResult = onResult;
        this.store = store;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Boolean on = Boolean.TRUE;
                Function1 sound = onConfirm;
                // The onConfirm call returns before launchFollowTabEffect is entered. The final
                // true argument is the same for every mode.
                sound.invoke(on);
                ComposeUtils.launchFollowTabEffect(state, scope, sound, onResult, store, first, second, true);
                return Unit.INSTANCE;

            case 1:
                Boolean on2 = Boolean.TRUE;
                Function1 sound2 = onConfirm;
                sound2.invoke(on2);
                ComposeUtils.launchFollowTabEffect(state, scope, sound2, onResult, store, first, second, true);
                return Unit.INSTANCE;

            default:
                Boolean on3 = Boolean.TRUE;
                Function1 sound3 = onConfirm;
                sound3.invoke(on3);
                ComposeUtils.launchFollowTabEffect(state, scope, sound3, onResult, store, first, second, true);
                return Unit.INSTANCE;
        }
    }
}
