/*
 * Lays out a dialog about a list of TabEntry values, as a two-argument function of a Composer and
 * an int flag. Variant 0 emits a full-width box with symmetric padding of 16 and 24 and a
 * center-aligned measure policy, and hands the tab list, the screen name and both callbacks to
 * y3_2.i inside it. Any other variant builds the dialog body: it remembers an EventCallback, then
 * nests a background box, a scrolling column, a padded column and a text column. It picks the
 * title and description by tab count and ends with one of two button sections.
 */
package app.tabs3;

import android.support.v4.media.session.b_2;

import animation.sheet.TextBlock;
import app.analytics2.AnalyticsService;
import app.background.tasks.FoundationModifiers;
import app.background.tasks.ScrollState;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.ComposerMarkers;
import app.state.CompositionLocalMap;
import app.state.EmptyMarker;
import app.state.ProvidedLocal;
import app.text2.ParagraphStyle;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.ThemeHost;
import app.ui.util.AppUtils;
import callbacks.EventCallback;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.R;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import graphics.Shapes;
import helpers.FloatUtilsKt;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.ComposeHelper;
import layout.FillModifier;
import layout.SizeModifiers;
import measure.ContentScales;
import ui.layout.Placeable2;
import modifier.Alignments;
import modifier.HorizontalAlignment;
import modifier.Modifier2;
import modifier.Modifier3;
import modifier.ModifierMaterializer;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.NodeUpdate;
import node.UiNode;
import requests.AnalyticsRequest;
import textstyle.TextAlignment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForceTabAddDialogLambda implements Function2 {
    public final int variant;
    /**
     * The tab list is read by size and by index. Its size selects the one-tab, two-tab and
     * many-tab texts in the body variant.
     */
    public final AnalyticsRequest tabs;
    public final ScreenName screenName;
    /**
     * itemCallback and actionCallback are not called in this class; they are only passed through
     * to the y3_2 section calls.
     */
    public final Function1 itemCallback;
    public final Function0 actionCallback;

    public ForceTabAddDialogLambda(AnalyticsRequest tabs, ScreenName screenName, Function1 itemCallback, Function0 actionCallback, int variant) {
        this.variant = variant;
        this.tabs = tabs;
        this.screenName = screenName;
        this.itemCallback = itemCallback;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Uses the same skip rule as the body variant: low two bits equal to 2 plus a
                // skipping composer keep the previous output.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The box fills the width and gets symmetric padding of 16 and 24. Its measure
                    // policy aligns children to the center, with false as the second argument.
                    Modifier3 modifier = ComposeHelper.paddingSymmetric(SizeModifiers.fillMaxWidth, 16, 24);
                    Placeable2 measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its two
                    // halves; for example, 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier3 materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNode.Companion.getClass();
                    NodeFactory factory = NodeSetters.factory;
                    // A node is created when the composer is inserting, and the node at this
                    // position is reused otherwise. The setters below then apply the measure
                    // policy, locals, key hash, update hook and modifier to whichever node is
                    // current.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposerKt.update(composer, localMap, NodeSetters.setLocalMap);
                    ComposerKt.updateKeyHash(composer, hashCode, NodeSetters.setKeyHash);
                    ComposerKt.applyUpdate(composer, NodeSetters.updateHook);
                    ComposerKt.update(composer, materialized, NodeSetters.setModifier);
                    y3_2.i(this.tabs, this.screenName, this.itemCallback, this.actionCallback, composer, 0);
                    // Closes the node opened by startReusableNode, so everything y3_2.i emitted
                    // sits inside this box.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The theme colors and the analytics service are both read from ThemeHost
                    // composition locals.
                    AppColors colors = (AppColors) composer.consume(ThemeHost.localColors);
                    AnalyticsService analyticsService = (AnalyticsService) composer.consume(ThemeHost.localAnalytics);
                    AnalyticsRequest tabs = this.tabs;
                    boolean single;
                    // single is true only for exactly one tab; an empty list counts as not single.
                    if (tabs.size() == 1) {
                        single = true;
                    } else {
                        single = false;
                    }
                    composer.startReplaceGroup(21323471);
                    boolean changedService = composer.changedInstance(analyticsService);
                    ScreenName screenName = this.screenName;
                    // The callback is rebuilt when any of the service, the screen name, the single
                    // flag or the tab list reports a change, or when the slot still holds the
                    // empty marker on first composition. Otherwise the stored EventCallback is
                    // reused.
                    boolean invalid = changedService | composer.changedInstance(screenName) | composer.changedFlag(single) | composer.changed(tabs);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposerMarkers.empty;
                    if (invalid || remembered == empty) {
                        EventCallback callback = new EventCallback(analyticsService, screenName, single, tabs, 5);
                        composer.updateRememberedValue(callback);
                        remembered = callback;
                    }
                    Function1 onShown = (Function1) remembered;
                    composer.end(false);
                    g5_2.f(false, onShown, composer, 0, 1);

                    // Full-size background box holding the scrollable dialog body
                    FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                    // The outer box fills the whole size, paints colors.background() in a
                    // rectangle and aligns its children to the top start.
                    Modifier3 background = FoundationModifiers.background(fillMaxSize, colors.background(), Shapes.rectangle);
                    Placeable2 measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier3 materialized = ModifierMaterializer.materialize(composer, background);
                    UiNode.Companion.getClass();
                    NodeFactory factory = NodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ComposerKt.update(composer, measurePolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    ComposerKt.update(composer, localMap, setLocalMap);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    ComposerKt.updateKeyHash(composer, keyHash, setKeyHash);
                    NodeUpdate updateHook = NodeSetters.updateHook;
                    ComposerKt.applyUpdate(composer, updateHook);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    ComposerKt.update(composer, materialized, setModifier);

                    // The scroll state from rememberScrollState drives verticalScroll on this
                    // column. The column policy centers children with Arrangements.center and
                    // centerHorizontally.
                    ScrollState scrollState = FoundationModifiers.rememberScrollState(composer);
                    Modifier2 companion = Modifier2.INSTANCE;
                    Modifier3 scrolling = FoundationModifiers.verticalScroll(companion, scrollState, true);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 54);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap1 = composer.currentLocalMap();
                    Modifier3 materialized1 = ModifierMaterializer.materialize(composer, scrolling);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, columnPolicy, setMeasurePolicy);
                    ComposerKt.update(composer, localMap1, setLocalMap);
                    // FloatUtilsKt.applyKeyHash takes the place of the updateKeyHash and
                    // applyUpdate pair used for the outer box, and receives the same key setter
                    // and update hook.
                    FloatUtilsKt.applyKeyHash(hashCode1, composer, setKeyHash, composer, updateHook);
                    ComposerKt.update(composer, materialized1, setModifier);
                    // The image gets height 82 on top of fillMaxSize and is aligned top center
                    // with ContentScales.fit. Its content description comes from a string resource
                    // passed to b_2.C.
                    FoundationModifiers.image(AppUtils.painterResource(R.drawable.img_force_tab_add, 0, composer),
                            b_2.C(R.string.force_tab_add_dialog_image_description, composer),
                            SizeModifiers.height(fillMaxSize, 82), Alignments.topCenter, ContentScales.fit, 0.0F, null,
                            composer, 28040, 96);

                    // A padding of 20 on all sides wraps the text and the buttons, and this column
                    // spaces its children 24 apart and centers them horizontally.
                    Modifier3 padded = ComposeHelper.paddingAll(companion, 20);
                    ColumnMeasurePolicy contentPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(24), centerHorizontally, composer, 54);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocalMap();
                    Modifier3 materialized2 = ModifierMaterializer.materialize(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, contentPolicy, setMeasurePolicy);
                    ComposerKt.update(composer, localMap2, setLocalMap);
                    FloatUtilsKt.applyKeyHash(hashCode2, composer, setKeyHash, composer, updateHook);
                    ComposerKt.update(composer, materialized2, setModifier);

                    // The title and description get their own column spaced 8 apart, tighter than
                    // the 24 gap that separates them from the buttons.
                    ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(8), centerHorizontally, composer, 54);
                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap3 = composer.currentLocalMap();
                    Modifier3 materialized3 = ModifierMaterializer.materialize(composer, companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, textPolicy, setMeasurePolicy);
                    ComposerKt.update(composer, localMap3, setLocalMap);
                    FloatUtilsKt.applyKeyHash(hashCode3, composer, setKeyHash, composer, updateHook);
                    ComposerKt.update(composer, materialized3, setModifier);

                    // Each title branch opens its own replace group with a distinct key and closes
                    // it with end(false), so a change in tab count replaces the title slots
                    // instead of reusing them across branches.
                    composer.startReplaceGroup(-1883253375);
                    String title;
                    if (single) {
                        composer.startReplaceGroup(1212270273);
                        // One tab: b_2.D receives the single-title resource with that tab's title
                        // as its only argument.
                        title = b_2.D(R.string.force_tab_add_dialog_title_single,
                                new Object[]{((TabEntry) CollectionsKt.L(tabs)).title}, composer);
                        composer.end(false);
                    } else if (tabs.size() == 2) {
                        composer.startReplaceGroup(1212399977);
                        Object[] args = new Object[2];
                        TabEntry first = (TabEntry) tabs.get(0);
                        TabEntry second = (TabEntry) tabs.get(1);
                        args[0] = first.title;
                        args[1] = second.title;
                        title = b_2.D(R.string.force_tab_add_dialog_title_two, args, composer);
                        composer.end(false);
                    } else {
                        // Three or more tabs, and also an empty list, land here with one argument
                        // built from the tab titles.
                        composer.startReplaceGroup(1212610002);
                        composer.startReplaceGroup(454766503);
                        // The TabTitleSelector(2) is remembered without keys, so it is created
                        // only on the first pass through this group and reused afterwards.
                        Object transformValue = composer.rememberedValue();
                        if (transformValue == empty) {
                            transformValue = new TabTitleSelector(2);
                            composer.updateRememberedValue(transformValue);
                        }
                        Object[] args = new Object[1];
                        Function1 transform = (Function1) transformValue;
                        composer.end(false);
                        // Each tab title is wrapped in corner brackets and joined
                        args[0] = o3_2.k("\u300c",
                                CollectionsKt.P(tabs, "\u300d\u3068\u300c", null, null, transform, 30), "\u300d");
                        title = b_2.D(R.string.force_tab_add_dialog_title_multiple, args, composer);
                        composer.end(false);
                    }
                    composer.end(false);
                    ProvidedLocal typographyLocal = ThemeHost.localTypography;
                    // The title uses titleStyle from the typography local and colors.text(); the
                    // description below uses bodyStyle from the same local.
                    ParagraphStyle titleStyle = ((AppTypography) composer.consume(typographyLocal)).titleStyle;
                    TextBlock.text(title, null, colors.text(), 0L, null, 0L, null, new TextAlignment(3), 0L, 2, false, 5, 0, null,
                            titleStyle, composer, 0, 24960, 109562);

                    // The description has only two branches: the single resource with the tab
                    // title, or a fixed multiple resource for every other count, including two and
                    // zero.
                    composer.startReplaceGroup(1952944677);
                    String description;
                    if (single) {
                        composer.startReplaceGroup(1716287071);
                        description = b_2.D(R.string.force_tab_add_dialog_description_single,
                                new Object[]{((TabEntry) CollectionsKt.L(tabs)).title}, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1716390704);
                        description = b_2.C(R.string.force_tab_add_dialog_description_multiple, composer);
                        composer.end(false);
                    }
                    composer.end(false);
                    ParagraphStyle bodyStyle = ((AppTypography) composer.consume(typographyLocal)).bodyStyle;
                    TextBlock.text(description, null, colors.text(), 0L, null, 0L, null, new TextAlignment(3), 0L, 2, false, 3, 0, null,
                            bodyStyle, composer, 0, 24960, 109562);
                    // Closes the text column; the padded column, the scrolling column and the
                    // outer box are still open after this call.
                    composer.end(true);

                    ScreenName screenName1 = this.screenName;
                    Function1 itemCallback = this.itemCallback;
                    Function0 actionCallback = this.actionCallback;
                    // The button section uses the same single test as the title. One tab goes to
                    // y3_2.r as a single TabEntry, while any other count passes the whole list to
                    // y3_2.k; each call also gets the screen name and both callbacks.
                    if (single) {
                        composer.startReplaceGroup(-1178776534);
                        y3_2.r((TabEntry) CollectionsKt.L(tabs), screenName1, itemCallback, actionCallback, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1178448337);
                        y3_2.k(tabs, screenName1, itemCallback, actionCallback, composer, 0);
                        composer.end(false);
                    }
                    // At this call the padded column, the scrolling column and the outer box
                    // opened above are still unclosed within this method.
                    o3_2.q(composer, true, true, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
