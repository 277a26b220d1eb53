/*
 * Renders one row holding an icon, a spacer 6 wide and a text label, all centered vertically, from
 * an icon resource id and a text resource id. invoke emits the row node step by hand: start the
 * node, create or reuse it, then apply the measure policy, locals, key hash and modifier. It then
 * emits the children and closes the node with end(true).
 */
package app.tabs3;

import app.compose.Arrangements;
import app.compose.ComposeHelper;
import app.compose.RowLayout;
import app.compose.RowMeasurePolicy;
import app.compose.Sizes;
import app.compose.VerticalAlignModifier;
import app.material.IconViews;
import app.material.TextViews;
import app.modifier.Alignments;
import app.modifier.ComposedModifiers;
import app.modifier.ModifierCompanion;
import app.modifier.UiModifier;
import app.modifier.VerticalAlignment;
import app.resources.VectorResources;
import app.runtime.NodeFactory;
import app.runtime.NodeOps;
import app.state.ComposeContext;
import app.state.LocalValues;
import app.state.Updaters;
import app.vector.VectorImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    /**
     * Resource id passed to VectorResources.load to obtain the icon.
     */
    public final int iconRes;

    /**
     * Resolved to a string that serves both as the icon's content description and as the visible
     * text.
     */
    public final int textRes;

    public EmptyStateContent(int i, int i2) {
        this.iconRes = i;
        this.textRes = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Nothing is emitted when the low two bits of the flags equal 2 and the composer can skip.
        // For example, flags 6 (binary 110) give 2 and skip, while flags 7 give 3 and recompose.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment centerAlignment = Alignments.centerVertically;
            RowMeasurePolicy row = RowLayout.measurePolicy(Arrangements.start, centerAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compositionKey);
            LocalValues locals = composer.locals();
            ModifierCompanion companion = ModifierCompanion.instance;
            UiModifier materialize = ComposedModifiers.materialize(composer, companion);
            NodeFactory factory = NodeOps.factory;
            composer.startNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These updaters act on the node just started, so they must run after the
            // create-or-reuse step.
            Updaters.set(composer, row, NodeOps.setColumn);
            Updaters.set(composer, locals, NodeOps.setLocals);
            Updaters.setInt(composer, hashCode, NodeOps.setHash);
            Updaters.setPlaceholder(composer, NodeOps.setModifier);
            Updaters.set(composer, materialize, NodeOps.setDensity);
            VectorImage icon = VectorResources.load(iconRes, 6, composer);
            int textRes = this.textRes;
            IconViews.icon(icon, android.support.v4.media.session.b_2.C(textRes, composer), new VerticalAlignModifier(centerAlignment), 0L, composer, 0, 8);
            ComposeHelper.spacer(composer, Sizes.width(companion, 6));
            TextViews.text(android.support.v4.media.session.b_2.C(textRes, composer), new VerticalAlignModifier(centerAlignment), 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262140);
            // Closes the row node opened by startNode; every child has to be emitted before this
            // call.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
