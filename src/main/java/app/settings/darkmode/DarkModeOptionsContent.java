/*
 * Composable content for the dark mode setting screen. It emits an outer column with the screen
 * title, then a weighted inner column with a themed background. The inner column holds a divider
 * and radio options: follow system (only when showFollowSystem is set), then light, then dark.
 * selectedMode values 0, 2 and 1 select those options in that order. Each click handler is a
 * remembered DarkModeSelectionAction (options 0, 1 and 2) that is rebuilt only when onModeChanged
 * or tracker changes.
 */
package app.settings.darkmode;

import app.analytics2.AnalyticsService;
import app.license.ui.ScreenTitleContent;
import app.state.Composer;
import app.state.ComposerConstants;
import app.state.ComposerKt;
import app.state.ContextKeys;
import app.state.EmptyMarker;
import app.theme.ThemeColors;
import app.theme.ThemeHost;

import checks.InlineChecks;

import com.google.android.gms.internal.measurement.ContentRenderer;

import composition.ComposeLambdaFactory;

import drawing.Backgrounds;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.LayoutWeight;
import layout.Paddings;
import layout.VerticalArrangement;

import material.ConnectionUtil;

import node.NodeFactory;
import node.NodeProperties;
import node.NodeSetter;
import node.NodeUpdater;

import remember.ComposeRememberUtils;

import shapes.ColorTokens;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.ModifierMaterializer;
import ui.UiModifier;

import widget.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DarkModeOptionsContent implements Function2 {
    public final Function1 onModeChanged;
    public final AnalyticsService tracker;
    public final boolean showFollowSystem;
    public final int selectedMode;

    public DarkModeOptionsContent(
            AnalyticsService tracker, boolean showFollowSystem, int selectedMode, Function1 onModeChanged) {
        this.tracker = tracker;
        this.showFollowSystem = showFollowSystem;
        this.selectedMode = selectedMode;
        this.onModeChanged = onModeChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean the caller reports no changed inputs. If the composer also
        // allows skipping, the previously emitted UI is kept and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy outerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContextKeys outerLocals = composer.currentLocals();
            UiModifier outerModifier = ModifierMaterializer.materialize(composer, EmptyModifier.instance);
            NodeFactory nodeFactory = NodeProperties.factory;
            // createNode builds the layout node on first composition, and reuseNode keeps the
            // existing one on recomposition. The update calls below then refresh its measure
            // policy, locals, key hash and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeProperties.setMeasurePolicy;
            ComposerKt.update(composer, outerPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeProperties.setLocals;
            ComposerKt.update(composer, outerLocals, setLocals);
            Integer outerKeyHashValue = outerKeyHash;
            NodeSetter setKeyHash = NodeProperties.setKeyHash;
            ComposerKt.updateHash(composer, outerKeyHashValue, setKeyHash);
            NodeUpdater applyNode = NodeProperties.applyNode;
            ComposerKt.apply(composer, applyNode);
            NodeSetter setModifier = NodeProperties.setModifier;
            ComposerKt.update(composer, outerModifier, setModifier);
            AnalyticsService tracker = this.tracker;
            // The title content receives the same tracker as the options.
            ContentRenderer.render(
                    ComposeLambdaFactory.create(1727075693, new ScreenTitleContent(tracker, 6), composer), composer, 6);
            if (!(1.0F > 0.0)) {
                InlineChecks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set to true makes the inner column take the height left below the
            // title, and the column is painted with the theme's background color.
            UiModifier contentModifier = Paddings.paddingDefault(
                    Backgrounds.background(
                            new LayoutWeight(1.0F, true),
                            ((ThemeColors) composer.consume(ThemeHost.localColors)).backgroundColor(),
                            ColorTokens.defaultShape),
                    0.0F, 24, 0.0F, 0.0F, 13);
            // The inner column uses the same top arrangement and start alignment as the outer one,
            // and it shares nodeFactory and the node setters.
            ColumnMeasurePolicy innerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContextKeys innerLocals = composer.currentLocals();
            UiModifier innerModifier = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerKt.update(composer, innerPolicy, setMeasurePolicy);
            ComposerKt.update(composer, innerLocals, setLocals);
            ComposeRememberUtils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, applyNode);
            ComposerKt.update(composer, innerModifier, setModifier);
            ConnectionUtil.divider(null, 0.0F, 0L, composer, 0, 7);
            // This group wraps the optional follow-system option, so the slots that follow line up
            // whether or not that option was emitted.
            composer.startGroup(1355575264);
            EmptyMarker empty = ComposerConstants.empty;
            boolean showFollowSystem = this.showFollowSystem;
            int selectedMode = this.selectedMode;
            Function1 onModeChanged = this.onModeChanged;
            // When this option is hidden, its remembered action slot is not visited at all.
            if (showFollowSystem) {
                boolean selected = selectedMode == 0;
                composer.startGroup(1355583704);
                // The non-short-circuit | runs both checks every time, so each check records its
                // current input for the next comparison.
                boolean changed = composer.changed(onModeChanged) | composer.changedInstance(tracker);
                Object remembered = composer.rememberedValue();
                // empty means nothing has been remembered in this slot yet, as on first
                // composition.
                if (changed || remembered == empty) {
                    remembered = new DarkModeSelectionAction(onModeChanged, tracker, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endGroup(false);
                CoroutineUtils.radioOption(com.ixvano.android.dmenunews.R.string.setting_dark_mode_follow_system,
                        "system", selected, onClick, null, composer, 48);
            }
            composer.endGroup(false);
            // selectedMode 2 marks light, whose action uses option 1 (ThemeMode.OFF).
            boolean lightSelected = 2 == selectedMode;
            composer.startGroup(1355609225);
            boolean lightChanged = composer.changed(onModeChanged) | composer.changedInstance(tracker);
            Object lightRemembered = composer.rememberedValue();
            if (lightChanged || lightRemembered == empty) {
                lightRemembered = new DarkModeSelectionAction(onModeChanged, tracker, 1);
                composer.updateRememberedValue(lightRemembered);
            }
            Function0 onLightClick = (Function0) lightRemembered;
            composer.endGroup(false);
            CoroutineUtils.radioOption(com.ixvano.android.dmenunews.R.string.setting_dark_mode_light, "light",
                    lightSelected, onLightClick, null, composer, 48);
            // selectedMode 1 marks dark, whose action uses option 2 (ThemeMode.ON).
            boolean darkSelected = 1 == selectedMode;
            composer.startGroup(1355632359);
            boolean darkChanged = composer.changed(onModeChanged) | composer.changedInstance(tracker);
            Object darkRemembered = composer.rememberedValue();
            if (darkChanged || darkRemembered == empty) {
                darkRemembered = new DarkModeSelectionAction(onModeChanged, tracker, 2);
                composer.updateRememberedValue(darkRemembered);
            }
            Function0 onDarkClick = (Function0) darkRemembered;
            composer.endGroup(false);
            CoroutineUtils.radioOption(com.ixvano.android.dmenunews.R.string.setting_dark_mode_dark, "dark",
                    darkSelected, onDarkClick, null, composer, 48);
            // Closes the inner node and then the outer one, in reverse order of their startNode
            // calls.
            composer.endGroup(true);
            composer.endGroup(true);
        }

        // Unit is returned both when the group is skipped and when it is composed.
        return Unit.INSTANCE;
    }
}
