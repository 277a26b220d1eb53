/*
 * Draws a clickable, bordered row that holds an icon and a text label, as a function of a Composer
 * and an int flag. invoke builds the modifier chain from click handling outward to the border and
 * the padding, and emits one row node with that modifier. It then places the icon from iconRes and
 * the label, styled from the current local text style. The click action, border color, shape, icon
 * and label are all fixed at construction.
 */
package app.tabs3;

import animation.sheet.IconBox;
import animation.sheet.TextBlock;
import app.background.tasks.FoundationModifiers;
import app.background.tasks.Indication;
import app.background.tasks.IndicationLocals;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.ComposerMarkers;
import app.state.CompositionLocalMap;
import app.text2.ParagraphStyle;
import helpers.FloatUtilsKt;
import interaction.InteractionSource;
import layout.Arrangements;
import layout.ComposeHelper;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import modifier.Alignments;
import modifier.Modifier2;
import modifier.Modifier3;
import modifier.ModifierMaterializer;
import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;
import resources.ConnectionUtil;
import semantics.SemanticRole;
import shape.BorderShape;
import textstyle.LineHeight;
import textstyle.LineHeightAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarTitle implements Function2 {
    public final Function0 onClick;
    /**
     * The color passed to the border of width 2 drawn around the clickable area.
     */
    public final long borderColor;
    public final BorderShape shape;
    public final int iconRes;
    public final String label;

    public ToolbarTitle(Function0 onClick, long borderColor, BorderShape shape, int iconRes, String label) {
        this.onClick = onClick;
        this.borderColor = borderColor;
        this.shape = shape;
        this.iconRes = iconRes;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the flag's low two bits are 2 and the composer allows skipping, which keeps
        // the row from the previous pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Indication indication = (Indication) composer.consume(IndicationLocals.localIndication);
            composer.startReplaceGroup(-1930114136);
            Object remembered = composer.rememberedValue();
            // Uses the remembered interaction source when the slot holds one; when the slot holds
            // the empty marker, it gets one from FloatUtilsKt.rememberInteractionSource.
            InteractionSource interactionSource = (InteractionSource) (remembered == ComposerMarkers.empty ? FloatUtilsKt.rememberInteractionSource(composer) : remembered);
            composer.end(false);
            SemanticRole role = new SemanticRole(1);
            Function0 onClick = this.onClick;
            // clickable comes first in the chain, with the interaction source, the indication,
            // enabled true, a SemanticRole and onClick. It is followed by a border of width 2 in
            // borderColor and shape.
            Modifier3 clickable = FoundationModifiers.border(FoundationModifiers.clickable(Modifier2.INSTANCE, interactionSource, indication, true, null, role, onClick), 2, this.borderColor, this.shape);
            float vertical = 5;
            // padding receives 6 and 12 in the first and third positions and the vertical value 5
            // in the second and fourth.
            Modifier3 padded = ComposeHelper.padding(clickable, 6, vertical, 12, vertical);
            // Row children, the icon and then the label, are spaced 4 apart and centered
            // vertically.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(4), Alignments.centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier3 materialized = ModifierMaterializer.materialize(composer, padded);
            UiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.update(composer, rowPolicy, NodeSetters.setMeasurePolicy);
            ComposerKt.update(composer, localMap, NodeSetters.setLocalMap);
            ComposerKt.updateKeyHash(composer, hashCode, NodeSetters.setKeyHash);
            ComposerKt.applyUpdate(composer, NodeSetters.updateHook);
            ComposerKt.update(composer, materialized, NodeSetters.setModifier);
            IconBox.icon(ConnectionUtil.iconResource(this.iconRes, 6, composer), null, null, 0L, composer, 48, 12);
            // The label style is the current local text style, copied with a LineHeight built from
            // LineHeightAlignment.center.
            ParagraphStyle style = ParagraphStyle.copyWith((ParagraphStyle) composer.consume(TextBlock.localTextStyle), 0L, 0L, null, null, 0L, 0L, null,
                    new LineHeight(LineHeightAlignment.center, 1, 0), 15728639);
            TextBlock.text(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
            // Closes the row node opened above, after the icon and the label have been emitted
            // into it.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
