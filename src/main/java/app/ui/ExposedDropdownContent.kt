/*
 * Composable body for an exposed dropdown box. It emits a row anchored to the box scope that shows
 * textState's text and a down-arrow icon, then calls the scope's menu, whose items come from items
 * through DropdownItemsContent. expandedFlag decides whether the menu shows, and the menu's action
 * is a remembered DropdownToggleAction. The composer's change flags let the whole body be skipped
 * while the scope is unchanged.
 */
package app.ui

import app.clip.Clipping
import app.drawing.Backgrounds
import app.foundation.Arrangements
import app.foundation.Paddings
import app.foundation.RowPolicies
import app.foundation.SizeModifiers
import app.foundation.WeightModifier
import app.functions.ScopedContent
import app.graphics.Shapes
import app.internal.Checks
import app.lambda.ComposableLambdas
import app.material.DropdownBoxScope
import app.material.IconComposables
import app.material.TextComposables
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.node.NodeSetters
import app.resources.ResourcePainters
import app.shape.RoundedShapes
import app.state.Composer
import app.state.MutableValue
import app.state.RememberSentinel
import app.state.Updaters
import app.text.TextStyleSpec
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.R

class ExposedDropdownContent(
    @JvmField val weight: Float,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val textState: MutableValue<String>,
    @JvmField val expandedFlag: MutableValue<Boolean>,
    @JvmField val items: ArrayList<Any?>,
    @JvmField val content: Function2<Any?, Any?, Unit>
) : ScopedContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as DropdownBoxScope
        val composer = p2 as Composer
        // p3 carries the caller's change bits for scope, and dirty starts from them.
        val intValue = (p3 as Number).toInt()
        var dirty = intValue
        
        // When neither bit 2 nor bit 4 is set, the scope is compared here, by equality or by
        // instance as bit 8 selects. This adds 4 if it changed or 2 if it did not.
        if ((intValue and 6) == 0) {
            dirty = dirty or if (if ((intValue and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        // nothing changed and the composer may skip this group
        if ((dirty and 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val alignCenter = Alignments.centerVertically
            // The weight field is used as the row's height, not as a layout weight.
            val rowHeight = weight
            val emptyModifier = EmptyModifier.INSTANCE
            val heightModifier = SizeModifiers.height(emptyModifier, rowHeight)
            val colorsLocal = ThemeLocals.LocalColors
            val borderColor = (composer.consume(colorsLocal) as AppColors).getOutline()
            val cornerRadius = 4f
            // The modifiers nest in this order: height, then a 1-wide rounded border in the
            // outline color, a clip to the same 4-radius shape, and a surface-colored background,
            // all wrapped by the scope's anchor.
            val scopeModifier = scope.anchor(
                Backgrounds.background(
                    Clipping.clip(
                        Backgrounds.border(heightModifier, 1f, borderColor, RoundedShapes.rounded(cornerRadius)),
                        RoundedShapes.rounded(cornerRadius)
                    ),
                    (composer.consume(colorsLocal) as AppColors).getSurface(),
                    Shapes.rectangle
                )
            )
            
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignCenter, composer, 48)
            val storeHashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocals()
            val layoutNode = ComposedModifiers.materialize(composer, scopeModifier)
            val nodeFactory = NodeSetters.factory
            // From here to end(true) after the icon, the composer emits one row node. It creates
            // the node on first insertion or reuses the existing one, then applies the measure
            // policy, locals, key hash, init and modifier. The text and icon emitted before
            // end(true) become the row's children.
            composer.startReusableNode()
            
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            
            Updaters.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocals)
            Updaters.setKeyHash(composer, storeHashCode, NodeSetters.setKeyHash)
            Updaters.initialize(composer, NodeSetters.setInit)
            Updaters.set(composer, layoutNode, NodeSetters.setModifier)
            
            val menuTextContent = textState.value
            val bodyStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body
            // The body typography is copied with only the onSurface color applied.
            val displaySmallExt = TextStyleSpec.copyWith(
                bodyStyle,
                (composer.consume(colorsLocal) as AppColors).getOnSurface(),
                0L, null, null, 0L, 0L, null, null, 16777214
            )
            val horizontalPadding = 8f
            val verticalPadding = 7f
            val selectorPadding = Paddings.padding(emptyModifier, horizontalPadding, verticalPadding, 0.0f, verticalPadding, 4)
            
            if (1.0f <= 0.0f) Checks.illegalArgument("invalid weight; must be greater than zero")
            
            // The weight of 1 makes the text take the remaining width, which pushes the icon to
            // the row's end.
            TextComposables.text(
                menuTextContent, 
                selectorPadding.then(WeightModifier(1.0f, true)), 
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, 
                displaySmallExt, 
                composer, 0, 0, 131068
            )
            
            val arrowPainter = ResourcePainters.load(R.drawable.ic_arrow_down, 6, composer)
            val iconTint = (composer.consume(colorsLocal) as AppColors).getIcon()
            IconComposables.icon(
                arrowPainter, 
                "ic_arrow_down", 
                SizeModifiers.size(Paddings.padding(emptyModifier, 0.0f, 0.0f, horizontalPadding, 0.0f, 11), 16f), 
                iconTint, 
                composer, 432, 0
            )
            
            composer.end(true)
            
            val expanded = expandedFlag
            val menuExpanded = expanded.value
            // The replace group wraps the remembered action so its slot stays stable. The action
            // is rebuilt on first composition, when rememberedValue returns the EMPTY sentinel, or
            // when onSelect differs from the last composition.
            composer.startReplaceGroup(-1352603551)
            val trailingView = onSelect
            val dropdownSelectAction = composer.changed(trailingView)
            
            var dropdownSelectActionThunk = composer.rememberedValue()
            if (dropdownSelectAction || (dropdownSelectActionThunk === RememberSentinel.EMPTY)) {
                dropdownSelectActionThunk = DropdownToggleAction(trailingView, expanded, 0)
                composer.updateRememberedValue(dropdownSelectActionThunk)
            }
            composer.end(false)
            
            // dirty shl 3 and 0x70 forwards the scope's change bits one slot higher for the
            // callee, so dirty 4 passes 32.
            scope.menu(
                menuExpanded, dropdownSelectActionThunk as Function0<Unit>, null, null, false, null, 
                0L, 0.0f, 0.0f, 
                ComposableLambdas.rememberLambda(
                    20854417,
                    DropdownItemsContent(items, textState, content, expanded),
                    composer
                ), 
                composer, 0, 6 or (dirty shl 3 and 0x70)
            )
        }
        return Unit
    }
}
