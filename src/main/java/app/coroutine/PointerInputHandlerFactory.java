/*
 * Installs one of ten pointer-input gesture handlers, picked by kind, each working on a target
 * object captured at construction. invoke casts the target to the type its kind expects. It then
 * starts the matching gesture routine on the given PointerInputScope: a pointer-event scope, a
 * coroutine scope, awaitEachGesture or detectTapAndPress. Every branch passes COROUTINE_SUSPENDED
 * straight back so the caller can suspend, and reduces any finished result to Unit.
 */
package app.coroutine;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import animation.sheet.DraggableSheet;
import animation.sheet.SheetGestureState;
import animation.sheet.SheetPressLambda;
import animation.sheet.SheetTapCallback;
import app.background.tasks.ClickableNode;
import app.background.tasks.PressCallback;
import app.background.tasks.PressInteractionNode;
import app.background.tasks.TapCallback;
import app.callbacks.GestureObserver;
import app.crash.CollectingSuspendLambda;
import app.flow2.DefaultPressHandler;
import app.flow2.GestureUtils;
import app.flow2.ScopedSuspendLambda;
import app.flow2.TapGestures;
import app.player.state.TouchTarget;
import app.suspend.StateSuspendLambda;
import app.ui2.CoroutineActions;
import builders.CoroutineBuilders;
import contextmenu.ContextMenuController;
import coroutines.Continuation;
import functions.AdaptedFunctionReference;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nodes.AutofillNodes;
import pointer.PointerInputNode;
import pointer.PointerInputScope;
import selection.SelectionContainerState;

public final class PointerInputHandlerFactory implements PointerInputEventHandler {
    public final int kind;
    /**
     * Its runtime type must match what kind expects, for example a ClickableNode for kind 3;
     * otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public PointerInputHandlerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Gives AppState variant 0 the target as a Function1 and runs it inside
                // awaitPointerEventScope, which needs scope to be a PointerInputNode.
                AppState appState = new AppState(0, (Function1) target, null);
                Object eventResult = ((PointerInputNode) scope).awaitPointerEventScope(appState, continuation);
                return eventResult == CoroutineSingletons.COROUTINE_SUSPENDED ? eventResult : Unit.INSTANCE;
            case 1:
                Object actionsResult = CoroutineBuilders.coroutineScope(new CoroutineActions(scope, (GestureObserver) target, null, 9), continuation);
                return actionsResult == CoroutineSingletons.COROUTINE_SUSPENDED ? actionsResult : Unit.INSTANCE;
            case 2:
                // Restarts the collecting lambda for each gesture on the PressInteractionNode;
                // kind 4 does the same with a SheetGestureState and lambda variant 2.
                Object pressResult = GestureUtils.awaitEachGesture(scope, new CollectingSuspendLambda((PressInteractionNode) target, null, 1), continuation);
                return pressResult == CoroutineSingletons.COROUTINE_SUSPENDED ? pressResult : Unit.INSTANCE;
            case 3:
                final ClickableNode clickableNode = (ClickableNode) target;
                // Passes a double-tap handler only when the node is enabled and has onDoubleClick;
                // otherwise null goes in its place.
                TapCallback doubleTapCallback = clickableNode.enabled && clickableNode.onDoubleClick != null ? new TapCallback(clickableNode, 0) : null;
                PressCallback pressCallback = new PressCallback(clickableNode, null);
                TapCallback tapCallback = new TapCallback(clickableNode, 1);
                DefaultPressHandler defaultPressHandler = TapGestures.noPressGesture;
                Object tapResult = CoroutineBuilders.coroutineScope(new ScopedSuspendLambda(scope, pressCallback, doubleTapCallback, null, tapCallback, null, 0), continuation);
                // The comparison is written the other way round from the other branches but gives
                // the same result: Unit when finished, the suspended marker otherwise.
                return tapResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : tapResult;
            case 4:
                Object sheetResult = GestureUtils.awaitEachGesture(scope, new CollectingSuspendLambda((SheetGestureState) target, null, 2), continuation);
                return sheetResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sheetResult : Unit.INSTANCE;
            case 5:
                DraggableSheet draggableSheet = (DraggableSheet) target;
                // For a DraggableSheet, the press lambda and a tap callback with variant 2 go to
                // detectTapAndPress, with 3 as its final argument.
                Object detectResult = TapGestures.detectTapAndPress(scope, new SheetPressLambda(draggableSheet, null), new SheetTapCallback(draggableSheet, 2), continuation, 3);
                return detectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? detectResult : Unit.INSTANCE;
            case 6:
                Object stateResult = CoroutineBuilders.coroutineScope(new StateSuspendLambda(scope, (TouchTarget) target, null, 15), continuation);
                return stateResult == CoroutineSingletons.COROUTINE_SUSPENDED ? stateResult : Unit.INSTANCE;
            case 7:
                SelectionManager selectionManager = (SelectionManager) target;
                // Reads the view configuration from the layout node of scope, so scope must be a
                // PointerInputNode here. Each gesture gets a UriFetchTask built from a new click
                // counter and the manager's toolbar and handle states.
                Object selectionResult = GestureUtils.awaitEachGesture(scope, new UriFetchTask(new ClickCounter(AutofillNodes.requireLayoutNode((PointerInputNode) scope).viewConfiguration), selectionManager.toolbarState, selectionManager.handleState, null), continuation);
                return selectionResult == CoroutineSingletons.COROUTINE_SUSPENDED ? selectionResult : Unit.INSTANCE;
            case 8:
                ContextMenuController contextMenuController = (ContextMenuController) target;
                // Wraps tryShowContextMenu as a one-argument function reference; the descriptor
                // shows it takes one long and returns nothing. AppState variant 1 then calls it on
                // every gesture.
                AdaptedFunctionReference adaptedFunctionReference = new AdaptedFunctionReference(1, contextMenuController, ContextMenuController.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 24);
                Object menuResult = GestureUtils.awaitEachGesture(scope, new AppState(1, adaptedFunctionReference, null), continuation);
                return menuResult == CoroutineSingletons.COROUTINE_SUSPENDED ? menuResult : Unit.INSTANCE;
            // Any kind other than 0–8 treats target as a SelectionContainerState and runs
            // UriFetchTask variant 3 on every gesture.
            default:
                Object containerResult = GestureUtils.awaitEachGesture(scope, new UriFetchTask((SelectionContainerState) target, null, 3), continuation);
                return containerResult == CoroutineSingletons.COROUTINE_SUSPENDED ? containerResult : Unit.INSTANCE;
        }
    }
}
