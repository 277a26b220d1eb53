/*
 * Supplies default indicator colors and three composable builders that share one pattern. Each
 * builder opens a restart group, folds the caller's change bits with the composer's own
 * comparisons into a dirty mask, and skips the body when every argument is unchanged. At the end
 * it stores a block so the call can be re-run. IndicatorRow fills in a missing modifier or missing
 * colors and then delegates to IndicatorBox. IndicatorBox draws a shadowed, rounded, scrollable
 * column and invokes the content inside it. LabeledChip emits a clickable row with an optional
 * icon box and a single label.
 */
package app.keyword;

import app.background.tasks.ContentHelper;
import kotlin.jvm.functions.Function3;
import app.callbacks.TextFieldController;
import app.checks.Preconditions;
import app.coroutine.EventBusHolder;
import app.coroutine.RecomposeBlock;
import app.draw.Shadows;
import app.font.TextDirectionSpec;
import app.graphics.ColorKt;
import app.graphics.RectangleShapes;
import app.lambda.ComposableLambda;
import app.lambda.ComposeLambdaFactory;
import app.layout.Arrangements;
import app.layout.BoxLayout;
import app.layout.ColorTokens;
import app.layout.ColumnLayout;
import app.layout.ColumnPolicy;
import app.layout.ColumnScopeImpl;
import app.layout.ComposeHelper;
import app.layout.HorizontalArrangement;
import app.layout.IntrinsicSize;
import app.layout.LineStyle;
import app.layout.RowLayout;
import app.layout.RowPolicy;
import app.layout.SpacedArrangement;
import app.node.NodeConstructor;
import app.node.NodeFields;
import app.node.NodeSetter;
import app.node.NodeUpdate;
import app.shape.RoundedShapes;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.ComposerMarkers;
import app.state.CompositionLocal;
import app.state.CompositionLocals;
import app.state.ScopeUpdateScope;
import app.text2.ParagraphStyle;
import app.ui.Alignment;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.Modifier2;
import app.ui.ModifierMaterializer;
import app.updates.KeyHashUpdater;
import app.window.ContentColorProvider;
import app.window.SyncMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.layout.Placeable2;

public abstract class IndicatorDefaults {

    /**
     * Built in the static block below: a transparent first color, black for the next two, and
     * black at 0.38 alpha for the last two.
     */
    public static final IndicatorColors DefaultColors;

    static {
        SyncMode inherit = SyncMode.Inherit;
        CompositionLocal contentColorLocal = ContentColorProvider.local;
        SyncMode inherit2 = SyncMode.Inherit;
        SyncMode inherit3 = SyncMode.Inherit;

        // Disabled colors are the content color at reduced alpha
        long contentColor;
        // contentColor is assigned inside the second argument. Java evaluates arguments left to
        // right, so the three later arguments read the already-assigned black value.
        DefaultColors = new IndicatorColors(
                ColorKt.TRANSPARENT,
                contentColor = ColorKt.BLACK,
                contentColor,
                ColorKt.withAlpha(0.38F, contentColor),
                ColorKt.withAlpha(0.38F, contentColor)
        );
    }

    /**
     * In changed and dirty, bit 0 is the force flag, and colors, modifier and content each take a
     * 3-bit slot at bits 1–3, 4–6 and 7–9. A slot value of 4 means changed and 2 means unchanged.
     */
    public static void IndicatorBox(
            IndicatorColors colors,
            Modifier modifier,
            ComposableLambda content,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-527864079);

        int dirty;
        // Only an empty slot from the caller triggers a composer comparison. A nonzero slot is
        // taken as the caller's verdict.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }

        // The 0x93 mask keeps bit 0 and the low bit of each slot. A result of 146 (0x92) means all
        // three slots read unchanged and nothing is forced, so the body is skipped. For example, a
        // changed colors slot yields 0x90 instead, so the body runs.
        if (composer.shouldExecute(
                dirty & 1,
                (dirty & 0x93) != 146
        )) {
            // Shadow, rounded clip and background behind the content
            Modifier background =
                    ContentHelper.background(Shadows.shadow(modifier, IndicatorTokens.shadowElevation,
                                    RoundedShapes.rounded(IndicatorTokens.cornerRadius), false, 28),
                            colors.containerColor, RectangleShapes.RECTANGLE
                    );
            IntrinsicSize intrinsicSize = IntrinsicSize.Min;

            // Adds, in order, a minimum-height constraint, vertical padding and vertical scrolling
            // with a remembered scroll state on top of the background chain. The padding therefore
            // scrolls together with the content.
            Modifier scrolling = ContentHelper.scroll(ComposeHelper.paddingSymmetric(ComposeHelper.heightMin(background),
                    0.0F, IndicatorTokens.verticalPadding, 1
            ), ContentHelper.rememberScrollState(composer), true);
            // Moves content's slot from bits 7–9 up to bits 10–12 to prepare the flags built
            // below.
            int contentChanged = dirty << 3 & 0x1c00;

            // Emit the column node holding the content
            ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, scrolling);
            NodeConstructor constructor = NodeFields.constructor;
            // Reuses the existing node on recomposition and creates one only while the composer is
            // inserting.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, local map, key hash and materialized modifier onto the
            // node just created or reused.
            ComposerKt.update(composer, measurePolicy, NodeFields.setMeasurePolicy);
            ComposerKt.update(composer, localMap, NodeFields.setLocalMap);
            ComposerKt.updateKeyHash(composer, keyHash, NodeFields.setKeyHash);
            ComposerKt.runUpdate(composer, NodeFields.applyKeyHash);
            ComposerKt.update(composer, materialized, NodeFields.setModifier);
            // Shifts content's slot into bits 4–6 and sets 6 in slot 0 for the scope receiver. For
            // example, a changed lambda gives dirty bit 0x100, then 0x800, then 0x20, so the flags
            // are 0x26.
            Integer contentFlags = contentChanged >> 6 & 0x70 | 6;
            content.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            // Leaves the previously emitted column in place.
            composer.skipToGroupEnd();
        }

        // When a scope is returned, the block re-invokes this call with the original changed bits
        // and arguments.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new RecomposeBlock(changed, 4,
                    colors, modifier, content
            );
        }
    }

    /**
     * Bit 0 of defaults marks an omitted modifier and bit 1 marks omitted colors. The change slots
     * follow the same 3-bit layout as IndicatorBox, with modifier first.
     */
    public static void IndicatorRow(
            Modifier modifier,
            IndicatorColors colors,
            Function1 function,
            Composer composer,
            int changed, int defaults
    ) {
        composer.startRestartGroup(-625529233);

        int modifierDefault = defaults & 1;
        int modifierDirty;
        if (modifierDefault != 0) {
            // Marks an omitted modifier's slot with 6, so it never reads as changed.
            modifierDirty = changed | 6;
        } else {
            modifierDirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int colorsDefault = defaults & 2;
        // The function is always compared by instance, whatever the caller's bits say.
        int dirty = (colorsDefault != 0 ? modifierDirty | 0x30 : modifierDirty | (composer.changed(colors) ? 32 : 16))
                | (composer.changedInstance(function) ? 256 : 128);

        if (composer.shouldExecute(
                dirty & 1,
                (dirty & 0x93) != 146
        )) {
            // Defaults are filled in only when the body runs. On a skip, the restart block below
            // records the values as passed, and the kept defaults bits let the re-run fill them in
            // again.
            if (modifierDefault != 0) {
                modifier = Modifier2.EMPTY;
            }
            if (colorsDefault != 0) {
                colors = DefaultColors;
            }
            IndicatorBox(
                    colors,
                    modifier,
                    ComposeLambdaFactory.create(
                            -250345048,
                            new EventBusHolder(function, colors, 1),
                            composer
                    ),
                    composer,
                    dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)
            );
        } else {
            composer.skipToGroupEnd();
        }
        Modifier finalModifier = modifier;
        IndicatorColors finalColors = colors;
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new RecomposeBlock(finalModifier, finalColors, function, changed, defaults);
        }
    }

    /**
     * text, enabled, colors, modifier, icon and onClick occupy 3-bit slots at bits 1–3 through
     * 16–18 of changed and dirty, with bit 0 as the force flag.
     */
    public static void LabeledChip(
            String text,
            boolean enabled,
            IndicatorColors colors,
            Modifier modifier,
            Function3 icon,
            Function0 onClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 (0x12492) is the value when
        // every slot reads unchanged, and in that case the chip is skipped.
        if (composer.shouldExecute(
                dirty & 1,
                (0x12493 & dirty) != 74898
        )) {
            HorizontalAlignment alignment = IndicatorTokens.itemAlignment;
            HorizontalArrangement start = Arrangements.start;
            float spacing = IndicatorTokens.itemSpacing;
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);

            // Remember the click action until enabled or onClick change
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object clickAction = composer.rememberedValue();
            if (invalid != 0 || clickAction == ComposerMarkers.EMPTY) {
                clickAction = new EnabledClick(enabled, onClick, 0);
                composer.updateRememberedValue(clickAction);
            }

            // Fill width is appended after clickable, so the click area follows the modifier chain
            // built up to that point.
            Modifier clickable = ContentHelper.clickable(modifier, enabled, text, (Function0) clickAction, 12)
                    .then(ColorTokens.fillWidth);
            float startPadding = IndicatorTokens.itemStartPadding;
            float endPadding = IndicatorTokens.itemEndPadding;
            float verticalPadding = IndicatorTokens.itemVerticalPadding;
            Modifier padded = ComposeHelper.paddingSymmetric(
                    ColorTokens.padding(clickable, startPadding, verticalPadding, endPadding, verticalPadding),
                    spacing,
                    0.0F,
                    2
            );

            // Emit the row node holding the icon and the label
            RowPolicy rowPolicy = RowLayout.measurePolicy(arrangement, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeConstructor constructor = NodeFields.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals so that the icon box node below reuses them.
            NodeSetter setMeasurePolicy = NodeFields.setMeasurePolicy;
            ComposerKt.update(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeFields.setLocalMap;
            ComposerKt.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeFields.setKeyHash;
            ComposerKt.updateKeyHash(composer, keyHashValue, setKeyHash);
            NodeUpdate applyKeyHash = NodeFields.applyKeyHash;
            ComposerKt.runUpdate(composer, applyKeyHash);
            NodeSetter setModifier = NodeFields.setModifier;
            ComposerKt.update(composer, materialized, setModifier);
            // The null and non-null branches use distinct group keys, so when icon switches
            // between them the composer replaces the group instead of matching stale slots.
            if (icon == null) {
                composer.startReplaceGroup(-1597947094);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1597947093);
                float iconPadding = IndicatorTokens.iconPadding;
                Modifier iconModifier = ColorTokens.paddingWithDefaults(Modifier2.EMPTY, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                Placeable2 boxPolicy = BoxLayout.measurePolicy(Alignment.topStart, false);
                int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals iconLocalMap = composer.currentCompositionLocalMap();
                Modifier iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.update(composer, boxPolicy, setMeasurePolicy);
                ComposerKt.update(composer, iconLocalMap, setLocalMap);
                // Does the key-hash set and apply in one call, matching the two separate steps
                // used for the row node.
                KeyHashUpdater.update(iconKeyHash, composer, setKeyHash, composer, applyKeyHash);
                ComposerKt.update(composer, iconMaterialized, setModifier);
                long iconColor = enabled ? colors.iconColor : colors.disabledIconColor;
                // The icon receives the enabled or disabled icon color wrapped in ColorKt, with 0
                // as its change flags.
                icon.invoke(new ColorKt(iconColor), composer, 0);
                // The first end closes the box node and the second closes the replace group opened
                // above.
                composer.end(true);
                composer.end(false);
            }
            // The label color switches to the disabled content color when enabled is false.
            long textColor = enabled ? colors.contentColor : colors.disabledContentColor;
            int textAlign = IndicatorTokens.labelTextAlign;
            long fontSize = IndicatorTokens.labelFontSize;
            TextDirectionSpec fontWeight = IndicatorTokens.labelFontWeight;
            long lineHeight = IndicatorTokens.labelLineHeight;
            long letterSpacing = IndicatorTokens.labelLetterSpacing;
            ParagraphStyle style = new ParagraphStyle(textColor, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, null, null, 16613240);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The label gets weight 1.0 with fill, so it takes the row width left after the icon
            // and spacing. dirty & 0xe passes the text slot through unchanged.
            TextFieldController.text(text, new LineStyle(1.0F, true), style, null, 0, false, 1, 0, null, composer, dirty & 0xe | 0x180000, 952);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Records the original changed bits, not dirty, so the re-run compares its arguments
            // again itself.
            scopeUpdateScope.block = new LabeledChipBlock(text, enabled, colors, modifier, icon, onClick, changed);
        }
    }
}
