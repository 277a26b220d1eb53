/*
 * Packs the arguments of one of five composable calls into a single Function2 so the call can be
 * invoked later with a composer. Each constructor sets caseIndex and spreads its arguments over
 * the slots first to sixth, the Boolean flag and changedFlags, each in its own order. invoke
 * switches on caseIndex, casts the slots back and calls the matching target. Four cases delegate
 * straight to another composable; case 2 builds a selection layout node itself and then decides
 * whether to show selection and cursor handles.
 */
package animation.sheet

import com.google.android.gms.internal.measurement.g5_2
import config.Config
import dialogs.ConfirmDialog
import events.EventSpec
import foundation.Border
import graphics.ShapeSpec
import interaction.Interactions
import lambdas.ComposableBlock
import layout.PaddingSpec
import node.NodeSetters
import runtime.ComposeOps
import runtime.ComposeSession
import screens.ScreenState
import selection.HandleState
import selection.SelectionLayoutPolicy
import app.coroutine.SelectionManager
import selection.Selections
import app.callbacks.TextFieldState
import ui.Materializer
import ui.ModifierRoot
import ui.UiModifier
import units.UnitScale
import values.ValueHolder

@Suppress("UNCHECKED_CAST")
class WrapperLambda : Function2<ComposeSession, Int, Unit> {
    // Selects which composable call this instance restarts
    val caseIndex: Int
    /**
     * Untyped slots whose meaning depends on caseIndex; invoke must cast them in the same slot
     * order the matching constructor used.
     */
    val first: Any
    val second: Any
    val flag: Boolean
    val third: Any
    val fourth: Any
    val fifth: Any
    val sixth: Any
    val changedFlags: Int

    /**
     * Case 2 takes the text field state, selection manager, flag and layout inputs; invoke
     * composes these in place instead of delegating.
     */
    constructor(
        first: TextFieldState,
        manager: SelectionManager,
        flag: Boolean,
        onChange: Function1<*, *>,
        scale: UnitScale,
        config: Config,
        holder: ValueHolder,
        changedFlags: Int,
    ) {
        caseIndex = 2
        this.first = first
        second = manager
        this.flag = flag
        third = onChange
        fourth = scale
        fifth = config
        sixth = holder
        this.changedFlags = changedFlags
    }

    /**
     * Case 1 stores spec in fifth and content in sixth, matching the casts in invoke.
     */
    constructor(
        state: ControlState,
        modifier: UiModifier,
        flag: Boolean,
        colors: ControlColors,
        interactions: Interactions,
        content: ComposableBlock,
        spec: EventSpec,
        changedFlags: Int,
    ) {
        caseIndex = 1
        first = state
        second = modifier
        this.flag = flag
        third = colors
        fourth = interactions
        sixth = content
        fifth = spec
        this.changedFlags = changedFlags
    }

    /**
     * Case 4 puts the three strings in second to fourth and onConfirm in first, so the slot order
     * differs from the parameter order.
     */
    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        flag: Boolean,
        onConfirm: Function0<*>,
        onChange: Function1<*, *>,
        onDismiss: Function0<*>,
        changedFlags: Int,
    ) {
        caseIndex = 4
        second = firstText
        third = secondText
        fourth = thirdText
        this.flag = flag
        first = onConfirm
        fifth = onChange
        sixth = onDismiss
        this.changedFlags = changedFlags
    }

    /**
     * Case 0 keeps parameter order, with flag held apart from the six slots.
     */
    constructor(
        onClick: Function0<*>,
        flag: Boolean,
        shape: ShapeSpec,
        colors: ButtonColors,
        border: Border,
        padding: PaddingSpec,
        content: ComposableBlock,
        changedFlags: Int,
    ) {
        caseIndex = 0
        first = onClick
        this.flag = flag
        second = shape
        third = colors
        fourth = border
        fifth = padding
        sixth = content
        this.changedFlags = changedFlags
    }

    /**
     * Case 3 keeps flag in its own field, and the six remaining arguments fill the slots in order.
     */
    constructor(
        flag: Boolean,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        onChange: Function1<*, *>,
        modifier: UiModifier,
        state: ScreenState,
        changedFlags: Int,
    ) {
        caseIndex = 3
        this.flag = flag
        first = onFirst
        second = onSecond
        third = onThird
        fourth = onChange
        fifth = modifier
        sixth = state
        this.changedFlags = changedFlags
    }

    override operator fun invoke(composer: ComposeSession, changed: Int) {
        when (caseIndex) {
            0 -> {
                val onClick = first as Function0<Unit>
                val shape = second as ShapeSpec
                val colors = third as ButtonColors
                val border = fourth as Border
                val padding = fifth as PaddingSpec
                val content = sixth as ComposableBlock
                // Each delegating case passes changedFlags with bit 0 forced on through
                // ComposeOps.updateFlags and ignores invoke's changed.
                val flags = ComposeOps.updateFlags(changedFlags or 1)
                MaterialFunctions.button(onClick, flag, shape, colors, border, padding, content, composer, flags)
            }

            1 -> {
                val state = first as ControlState
                val modifier = second as UiModifier
                val colors = third as ControlColors
                val interactions = fourth as Interactions
                val content = sixth as ComposableBlock
                val spec = fifth as EventSpec
                val flags = ComposeOps.updateFlags(changedFlags or 1)
                Controls.control(state, modifier, flag, colors, interactions, content, spec, composer, flags)
            }

            2 -> {
                val textState = first as TextFieldState
                val manager = second as SelectionManager
                val onChange = third as Function1<Any?, Unit>
                val scale = fourth as UnitScale
                val config = fifth as Config
                val holder = sixth as ValueHolder
                var showHandles = true
                // Only this case uses invoke's changed, giving bit 0 and whether the low two bits
                // differ from 2 to shouldRun; changedFlags goes into the SelectionLayoutPolicy
                // instead.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val policy = SelectionLayoutPolicy(manager, onChange, scale, config, holder, changedFlags)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, ModifierRoot.instance)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeOps.setValue(composer, policy, NodeSetters.setPolicy)
                    ComposeOps.setValue(composer, locals, NodeSetters.setLocals)
                    // Unlike the other node builders, the key hash is set through
                    // ComposeOps.setKeyHash, and an initializer setter runs before the modifier is
                    // set.
                    ComposeOps.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.invokeSetter(composer, NodeSetters.initializer)
                    ComposeOps.setValue(composer, materialized, NodeSetters.setModifier)
                    composer.endGroup(true)
                    val handleState = manager.handleState()
                    val none = HandleState.None
                    val enabled = flag
                    // Handles are shown only while attached, enabled and not in the None state
                    if (handleState != none && manager.layoutBounds() != null) {
                        // layoutBounds is called again here, and the !! relies on it still
                        // returning non-null as it did in the check just above.
                        val bounds = manager.layoutBounds()
                        if (!bounds!!.isAttached() || !enabled) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    // Selection handles are always composed, with showHandles as their flag; for
                    // example, a Cursor state with attached bounds and flag true passes true.
                    Selections.selectionHandles(textState, showHandles, composer, 0)
                    // The cursor handle needs the Cursor state and flag; each branch opens a group
                    // with its own key, and the shared endGroup below closes whichever was opened.
                    if (manager.handleState() == HandleState.Cursor && enabled) {
                        composer.startGroup(-714666198)
                        Selections.cursorHandle(textState, composer, 0)
                    } else {
                        composer.startGroup(-747377894)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipGroup()
                }
            }

            3 -> {
                val onFirst = first as Function0<Unit>
                val onSecond = second as Function0<Unit>
                val onThird = third as Function0<Unit>
                val onChange = fourth as Function1<Any?, Unit>
                val modifier = fifth as UiModifier
                val state = sixth as ScreenState
                val flags = ComposeOps.updateFlags(changedFlags or 1)
                g5_2.a(flag, onFirst, onSecond, onThird, onChange, modifier, state, composer, flags)
            }

            else -> {
                // Only the String constructor sets caseIndex 4, so this branch's casts rely on
                // that constructor's slot order.
                val firstText = second as String
                val secondText = third as String
                val thirdText = fourth as String
                val onConfirm = first as Function0<Unit>
                val onChange = fifth as Function1<Any?, Unit>
                val onDismiss = sixth as Function0<Unit>
                val flags = ComposeOps.updateFlags(changedFlags or 1)
                ConfirmDialog.show(firstText, secondText, thirdText, flag, onConfirm, onChange, onDismiss, composer, flags)
            }
        }
    }
}
