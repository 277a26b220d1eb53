/*
 * Zero-argument action bound to a modal sheet state, a coroutine scope and a callback; invoke
 * branches on mode and either calls the callback directly or launches a coroutine in the scope.
 * Modes 0, 1, 4, 5 and any other value launch a DelayedInvokeCoroutine with variant 0, 1, 2, 3 and
 * 4 respectively. Modes 2 and 3 consult the sheet's anchored draggable state first.
 */
package app.sheet;

import animation.sheet.ConditionalInvoker;
import animation.sheet.SheetCoroutine;
import animation.sheet.ModalSheetState;
import animation.sheet.SheetValue;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int mode;
    public final ModalSheetState viewModel;
    public final Function0 onAction;
    public final CoroutineScopeHolder scope;

    /**
     * The argument order sheet state, action, scope fixes mode 3; the next constructor's order of
     * state, scope, action fixes mode 2.
     */
    public LaunchAction(ModalSheetState viewModel, Function0 action, CoroutineScopeHolder scope) {
        mode = 3;
        this.viewModel = viewModel;
        this.onAction = action;
        this.scope = scope;
    }

    public LaunchAction(ModalSheetState viewModel, CoroutineScopeHolder scope, Function0 action) {
        mode = 2;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onAction = action;
    }

    /**
     * variant is stored as mode without a range check.
     */
    public LaunchAction(CoroutineScopeHolder scope, ModalSheetState viewModel, Function0 action, int variant) {
        mode = variant;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onAction = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                CoroutineBuilders.launch(scope, null, null, new DelayedInvokeCoroutine(viewModel, onAction, 0), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineBuilders.launch(scope, null, null, new DelayedInvokeCoroutine(viewModel, onAction, 1), 3);
                return Unit.INSTANCE;
            case 2:
                // Proceeds only if the sheet's confirmValueChange accepts Hidden; otherwise
                // nothing is launched and onAction does not run.
                if (((Boolean) viewModel.anchoredDraggableState.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
                    // ConditionalInvoker is attached to the launched job's completion rather than
                    // run inline, so it runs after the SheetCoroutine finishes.
                    CoroutineBuilders.launch(scope, null, null, new SheetCoroutine(viewModel, null, 3), 3)
                        .invokeOnCompletion(new ConditionalInvoker(viewModel, onAction, 0));
                }
                return Unit.INSTANCE;
            case 3:
                {
                    // The current sheet value's ordinal picks the path: 1 runs onAction at once, 2
                    // launches SheetCoroutine variant 4, and any other ordinal launches variant 5.
                    int ordinal = ((SheetValue) viewModel.anchoredDraggableState.currentValueState.getValue()).ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineBuilders.launch(scope, null, null, new SheetCoroutine(viewModel, null, 5), 3);
                        } else {
                            CoroutineBuilders.launch(scope, null, null, new SheetCoroutine(viewModel, null, 4), 3);
                        }
                    } else {
                        onAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                CoroutineBuilders.launch(scope, null, null, new DelayedInvokeCoroutine(viewModel, onAction, 2), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineBuilders.launch(scope, null, null, new DelayedInvokeCoroutine(viewModel, onAction, 3), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(scope, null, null, new DelayedInvokeCoroutine(viewModel, onAction, 4), 3);
                return Unit.INSTANCE;
        }
    }
}
