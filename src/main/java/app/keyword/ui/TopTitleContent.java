/*
 * Builds a header from the Composer in the first argument and the changed-flags int in the second.
 * A column filling the available size holds a weighted title, made from a string resource and a
 * remembered AnalyticsClickAction, above a full-width clickable row that shows the add_active text
 * in the theme's keyword14 style and color. Both switch branches emit the same node tree and
 * differ only in the title resource, the AnalyticsClickAction variant (0 or 9), the click wrapper
 * built around onClick (ActionWrapper 17 or ActionHolder 1) and the replace-group keys. Each
 * remembered value sits in its own replace group and is rebuilt only when needed.
 */
package app.keyword.ui;

import app.dispatch3.ActionWrapper;
import app.analytics2.AnalyticsService;
import callbacks.ActionHolder;
import checks.Checks;
import com.ixvano.android.dmenunews.R;
import composeutil.ComposeRememberUtils;
import gestures.ClickableDefaults;
import interaction.InteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.ArrangementDefaults;
import layout.BoxLayout;
import layout.ColorTokens;
import layout.ColumnContent;
import layout.ColumnLayout;
import layout.ComposeHelper;
import layout.RowLayout;
import layout.SequenceTracker;
import layout.WeightSpec;
import nodes.ComposeNode;
import nodes.NodeInitializer;
import nodes.NodeSetter;
import nodes.NodeSetters;
import app.text.TextResource;
import resources.TextValue;
import app.state.Composer;
import app.state.ComposerKt;
import runtime.Composers;
import app.state.CompositionLocals;
import runtime.EmptyMarker;
import app.text2.ParagraphStyle;
import theme.AppColors;
import theme.AppTypography;
import app.theme.ThemeHost;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import utils.FloatUtilsKt;
import animation.sheet.TextBlock;

// Header row for the keyword (variant 0) and region (other variants) top screens.
public final class TopTitleContent implements Function2 {
    /**
     * Only 0 selects the first branch; every other value, negatives included, takes the default
     * branch.
     */
    public final int variant;
    /**
     * Handed to the remembered AnalyticsClickAction; when composer.changed reports a different
     * service, that action is rebuilt.
     */
    public final AnalyticsService analyticsService;
    /**
     * Wrapped in a remembered click action for the row, which is rebuilt whenever
     * composer.changedInstance reports a different function.
     */
    public final Function0 onClick;

    public TopTitleContent(AnalyticsService analyticsService, Function0 function0, int i) {
        this.variant = i;
        this.analyticsService = analyticsService;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function0 function0 = this.onClick;
        AnalyticsService analyticsService = this.analyticsService;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns for an empty slot, so a comparison against it
        // detects the first composition of each replace group.
        EmptyMarker composers = Composers.Empty;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two flag bits equal 2 and the composer is
                // also skipping. For example, flags 6 give 6 & 3 = 2, so with isSkipping true
                // control goes to skipToGroupEnd, while flags 0, 1 or 3 always compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // The outer column starts from defaultModifier, fills the available size and
                    // keeps 10 as its only nonzero padding amount.
                    Modifier modifierFillMaxSize = ComposeHelper.fillMaxSize(ComposeHelper.padding(ComposeHelper.defaultModifier(), 0.0f, 0.0f, 10, 0.0f, 11));
                    SequenceTracker sequenceTracker = SequenceTracker.Min;
                    HorizontalAlignment horizontalAlignment = Alignments.Start;
                    ColumnContent columnContentColumn = ColumnLayout.column(ArrangementDefaults.columnArrangement, horizontalAlignment, composer, 48);
                    // Hash of the current compound key, written onto the column node through
                    // setKey further down.
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier modifier2 = ModifierMaterializer.materialize(composer, modifierFillMaxSize);
                    ComposeNode.Constructor.getClass();
                    NodeSetter valueSetter = NodeSetters.setMeasurePolicy;
                    NodeInitializer valueSetter2 = NodeSetters.constructorInitializer;
                    // Opens the column node: it is created with constructorInitializer while the
                    // composer is inserting and reused otherwise; the matching close is the second
                    // endReplaceGroup(true) at the end of this branch.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(valueSetter2);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key, composite key and modifier are
                    // written in this order; setIfChanged writes the key only when the hash
                    // differs from the stored one.
                    ComposerKt.set(composer, columnContentColumn, valueSetter);
                    ComposerKt.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
                    ComposerKt.setIfChanged(composer, Integer.valueOf(iHashCode), NodeSetters.setKey);
                    ComposerKt.applyKey(composer, NodeSetters.setCompositeKey);
                    ComposerKt.set(composer, modifier2, NodeSetters.setModifier);
                    TextValue textValueTextOf = ComposeRememberUtils.textOf(TextResource.Companion, R.string.keyword_top_title);
                    // The weight is the literal 1.0, so this guard cannot fire here; for a zero or
                    // negative weight it would abort.
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    WeightSpec weightSpec = new WeightSpec(1.0f, true);
                    // Remembers the analytics action under its own group key and builds it again
                    // only when the service changes or the slot is still empty.
                    composer.startReplaceGroup(601381314);
                    boolean zChanged = composer.changed(analyticsService);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == composers) {
                        objRememberedValue = new AnalyticsClickAction(analyticsService, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup(false);
                    android.support.v4.media.session.b_2.b(textValueTextOf, weightSpec, (Function0) objRememberedValue, composer, 0, 0);
                    // The row starts from the plain ModifierCompanion rather than defaultModifier
                    // and takes the full width.
                    Modifier modifierC = ColorTokens.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(601407136);
                    // The interaction source is created only while the slot holds the empty
                    // marker, and it depends on nothing, so it keeps living across recompositions.
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == composers) {
                        objRememberedValue2 = FloatUtilsKt.rememberInteractionSource(composer);
                    }
                    InteractionSource interactionSource = (InteractionSource) objRememberedValue2;
                    composer.endReplaceGroup(false);
                    composer.startReplaceGroup(601411922);
                    boolean zChanged2 = composer.changedInstance(function0);
                    Object objRememberedValue3 = composer.rememberedValue();
                    // A new onClick instance, or an empty slot, yields a fresh ActionWrapper, so
                    // the row never keeps invoking a stale callback.
                    if (zChanged2 || objRememberedValue3 == composers) {
                        objRememberedValue3 = new ActionWrapper(17, function0);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    composer.endReplaceGroup(false);
                    // The row becomes clickable with the remembered interaction source and click
                    // wrapper, so a tap runs onClick through ActionWrapper.
                    Modifier modifierClickable = ClickableDefaults.clickable(modifierC, interactionSource, null, false, null, (Function0) objRememberedValue3, 28);
                    // The row aligns its children to the top and opens its node the same way as
                    // the column, as a child of it.
                    BoxLayout boxLayoutRow = RowLayout.row(ArrangementDefaults.rowArrangement, Alignments.Top, composer, 6);
                    int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    Modifier modifier3 = ModifierMaterializer.materialize(composer, modifierClickable);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(valueSetter2);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(composer, boxLayoutRow, valueSetter);
                    ComposerKt.set(composer, currentCompositionLocalMap2, NodeSetters.setLocalMap);
                    // Writes the row's key and composite key in one call, doing the work of the
                    // separate setIfChanged and applyKey calls used for the column.
                    ComposeRememberUtils.setContentHash(iHashCode2, composer, NodeSetters.setKey, composer, NodeSetters.setCompositeKey);
                    ComposerKt.set(composer, modifier3, NodeSetters.setModifier);
                    String stringResource = android.support.v4.media.session.b_2.C(R.string.add_active, composer);
                    // Style and color come from two theme composition locals, so a change to
                    // either theme value recomposes this text.
                    ParagraphStyle paragraphStyle = ((AppTypography) composer.consume(ThemeHost.localSlotTwo)).keyword14;
                    TextBlock.render(stringResource, null, ((AppColors) composer.consume(ThemeHost.localSlotFour)).get(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, paragraphStyle, composer, 0, 0, 131066);
                    // Closes the row node and then the column node, innermost first; dropping
                    // either call leaves the composer's group stack unbalanced.
                    composer.endReplaceGroup(true);
                    composer.endReplaceGroup(true);
                } else {
                    // With unchanged inputs the previous output of this group is kept as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same node tree as the first branch, but with the region title resource,
            // AnalyticsClickAction variant 9, an ActionHolder around onClick and separate
            // replace-group keys.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    Modifier modifierFillMaxSize2 = ComposeHelper.fillMaxSize(ComposeHelper.padding(ComposeHelper.defaultModifier(), 0.0f, 0.0f, 10, 0.0f, 11));
                    SequenceTracker sequenceTracker2 = SequenceTracker.Min;
                    HorizontalAlignment horizontalAlignment3 = Alignments.Start;
                    ColumnContent columnContentColumn2 = ColumnLayout.column(ArrangementDefaults.columnArrangement, horizontalAlignment3, composer2, 48);
                    int iHashCode3 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                    Modifier modifier4 = ModifierMaterializer.materialize(composer2, modifierFillMaxSize2);
                    ComposeNode.Constructor.getClass();
                    NodeSetter valueSetter3 = NodeSetters.setMeasurePolicy;
                    NodeInitializer valueSetter4 = NodeSetters.constructorInitializer;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(valueSetter4);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(composer2, columnContentColumn2, valueSetter3);
                    ComposerKt.set(composer2, currentCompositionLocalMap3, NodeSetters.setLocalMap);
                    ComposerKt.setIfChanged(composer2, Integer.valueOf(iHashCode3), NodeSetters.setKey);
                    ComposerKt.applyKey(composer2, NodeSetters.setCompositeKey);
                    ComposerKt.set(composer2, modifier4, NodeSetters.setModifier);
                    TextValue textValueTextOf2 = ComposeRememberUtils.textOf(TextResource.Companion, R.string.region_top_title);
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    WeightSpec weightSpec2 = new WeightSpec(1.0f, true);
                    // Remembers the analytics action with variant 9, again rebuilt only when the
                    // service changes or the slot is empty.
                    composer2.startReplaceGroup(-1834763894);
                    boolean zChanged3 = composer2.changed(analyticsService);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == composers) {
                        objRememberedValue4 = new AnalyticsClickAction(analyticsService, 9);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    composer2.endReplaceGroup(false);
                    android.support.v4.media.session.b_2.b(textValueTextOf2, weightSpec2, (Function0) objRememberedValue4, composer2, 0, 0);
                    Modifier modifierC2 = ColorTokens.fillMaxWidth(modifier, 1.0f);
                    composer2.startReplaceGroup(-1834740146);
                    Object objRememberedValue5 = composer2.rememberedValue();
                    if (objRememberedValue5 == composers) {
                        objRememberedValue5 = FloatUtilsKt.rememberInteractionSource(composer2);
                    }
                    InteractionSource interactionSource2 = (InteractionSource) objRememberedValue5;
                    composer2.endReplaceGroup(false);
                    composer2.startReplaceGroup(-1834735616);
                    // A changed onClick instance rebuilds the ActionHolder so that the row's click
                    // follows the current callback.
                    boolean zChanged4 = composer2.changedInstance(function0);
                    Object objRememberedValue6 = composer2.rememberedValue();
                    if (zChanged4 || objRememberedValue6 == composers) {
                        objRememberedValue6 = new ActionHolder(1, function0);
                        composer2.updateRememberedValue(objRememberedValue6);
                    }
                    composer2.endReplaceGroup(false);
                    Modifier modifierClickable2 = ClickableDefaults.clickable(modifierC2, interactionSource2, null, false, null, (Function0) objRememberedValue6, 28);
                    BoxLayout boxLayoutRow2 = RowLayout.row(ArrangementDefaults.rowArrangement, Alignments.Top, composer2, 6);
                    int iHashCode4 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                    Modifier modifier5 = ModifierMaterializer.materialize(composer2, modifierClickable2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(valueSetter4);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(composer2, boxLayoutRow2, valueSetter3);
                    ComposerKt.set(composer2, currentCompositionLocalMap4, NodeSetters.setLocalMap);
                    ComposeRememberUtils.setContentHash(iHashCode4, composer2, NodeSetters.setKey, composer2, NodeSetters.setCompositeKey);
                    ComposerKt.set(composer2, modifier5, NodeSetters.setModifier);
                    String stringResource2 = android.support.v4.media.session.b_2.C(R.string.add_active, composer2);
                    ParagraphStyle paragraphStyle2 = ((AppTypography) composer2.consume(ThemeHost.localSlotTwo)).keyword14;
                    TextBlock.render(stringResource2, null, ((AppColors) composer2.consume(ThemeHost.localSlotFour)).get(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, paragraphStyle2, composer2, 0, 0, 131066);
                    // Closes the row node and then the column node opened in this branch; removing
                    // either call unbalances the composer's group stack.
                    composer2.endReplaceGroup(true);
                    composer2.endReplaceGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit whether they composed or skipped.
                return Unit.INSTANCE;
        }
    }
}
