/*
 * Composes a media list screen as a full-size box. The box holds a column with a title bar, a lazy
 * list, loading and empty indicators and an optional overlay, followed by a snackbar host aligned
 * inside the box. The constructor only captures inputs. invoke, called by the composer with a
 * Composer and change flags, emits layout nodes by hand. It caches the scroll effect, the
 * list-content builder and the overlay action as remembered values, rebuilding each only when one
 * of its keys changes. Every startReusableNode and startReplaceGroup call has a matching end, and
 * reordering them would misalign the composition.
 */
package app.media.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ads.source.types.AlloxOverlay;

import app.analytics2.AnalyticsService;

import app.state.Composer;

import app.state.ComposerKt;

import app.state.Composers;

import app.state.CompositionLocalMap;

import app.state.EmptyValue;

import app.state.MutableValue;

import app.state.StateReader;

import app.tabs3.SnackbarShower;

import callback.SuspendAction;

import com.google.android.gms.internal.measurement.h4_2;

import connection.ConnectionUtil;

import content.ListContentBuilder;

import empty.EmptyView;

import helpers.LayoutHelpers;

import indicator.CpName;

import items.LoadingIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambda;

import lambda.ComposeLambdaFactory;

import layout.Arrangements;

import layout.BoxPolicies;

import layout.BoxScopeImpl;

import layout.ColumnMeasurePolicy;

import layout.ColumnPolicies;

import layout.ComposeHelper;

import layout.LayoutModifiers;

import layout.PaddingValues;

import layout.SizeModifiers;

import lazylist.LazyColumns;

import loading.RefreshLoading;

import loading.RefreshNotLoading;

import measure.MeasurePolicy;

import modifier.AlignmentValue;

import modifier.Alignments;

import modifier.EmptyModifier;

import modifier.Modifier;

import modifier.ModifierMaterializer;

import node.NodeAction;

import node.NodeFactory;

import node.NodeSetter;

import node.NodeSetters;

import overlay.OverlayViews;

import overlay.SnackbarHosts;

import render.adapters.ContentPadding;

import tabs.GenreTabsList;

public final class MediaScreenContent2 implements Function2 {
    public final SnackbarShower pagerState;
    public final ContentPadding mediaState;
    public final LoadingIndicator mode;
    /**
     * Passed to ListScrollEffect and compared with changedInt, so a new int value rebuilds the
     * remembered scroll effect.
     */
    public final int listState;
    public final StateReader content;
    public final Function2 title;
    public final String subtitle;
    public final StateReader onRetry;
    public final String onSelect;
    public final Function0 onRefresh;
    public final GenreTabsList onBack;
    public final Function1 onLoadMore;
    public final Function1 snackbarMessage;
    public final AlloxOverlay actionContent;
    public final Function2 placeholder;
    public final AnalyticsService savedState;
    /**
     * scrollPosition and modifier go only into ListContentBuilder and are not among its change
     * keys.
     */
    public final MutableValue scrollPosition;
    public final MutableValue modifier;

    public MediaScreenContent2(SnackbarShower pagerState, ContentPadding mediaState, LoadingIndicator mode, int listState, StateReader content, Function2 title, String subtitle, StateReader onRetry, String onSelect, Function0 onRefresh, GenreTabsList onBack, Function1 onLoadMore, Function1 snackbarMessage, AlloxOverlay actionContent, Function2 placeholder, AnalyticsService savedState, MutableValue scrollPosition, MutableValue modifier) {
        this.pagerState = pagerState;
        this.mediaState = mediaState;
        this.mode = mode;
        this.listState = listState;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onLoadMore = onLoadMore;
        this.snackbarMessage = snackbarMessage;
        this.actionContent = actionContent;
        this.placeholder = placeholder;
        this.savedState = savedState;
        this.scrollPosition = scrollPosition;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 6 give 6 & 3 = 2; flags 7 give 3, so the body runs even
        // when skipping is possible.
        if ((((Number) p1).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Root box node
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier rootModifier = ComposeHelper.fillSize(emptyModifier);
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.boxContentAlignment, false);
            // The 64-bit compound key hash is reduced to an int for the node's key-hash setter.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rootModifier);
            NodeFactory constructor = NodeSetters.constructor;
            // When inserting, on first composition, a new node is created; otherwise the existing
            // node at this position is reused. The setters then apply the measure policy, locals,
            // key hash, init action and modifier in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerKt.set(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposerKt.set(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            ComposerKt.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeAction applyKeyHash = NodeSetters.applyKeyHash;
            ComposerKt.initNode(composer, applyKeyHash);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposerKt.set(composer, materialized, setModifier);
            // Column node holding the header and the list
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.columnHorizontalAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, columnPolicy, setMeasurePolicy);
            ComposerKt.set(composer, columnLocalMap, setLocalMap);
            // Applies the column's key hash with the same setKeyHash and applyKeyHash used for the
            // root box.
            LayoutHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ComposerKt.set(composer, columnModifier, setModifier);
            String selectText = onSelect;
            // Builds a composable lambda around TitleBarContent with kind 1, savedState and the
            // onSelect text, then passes it to h4_2.l with flags 6.
            h4_2.l(ComposeLambdaFactory.create(-374465404, new TitleBarContent(1, savedState, selectText), composer), composer, 6);
            // The Android Context read from composition locals is a key of the scroll effect and
            // is captured by it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // Keys are combined with a non-short-circuiting | so every changed call runs on each
            // pass; skipping one would shift the slots that the composer compares.
            composer.startReplaceGroup(1768502786);
            ContentPadding listStateValue = mediaState;
            boolean changed = composer.changed(listStateValue);
            LoadingIndicator loadingIndicator = mode;
            boolean changed1 = changed | composer.changedInstance(loadingIndicator);
            int index = listState;
            boolean changed2 = changed1 | composer.changedInt(index);
            StateReader contentState = content;
            boolean changed3 = changed2 | composer.changed(contentState);
            Function2 titleFunction = title;
            boolean changed4 = changed3 | composer.changed(titleFunction) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            EmptyValue emptyMarker = Composers.empty;
            // The effect is built on first composition, when the remembered slot holds the
            // Composers.empty marker, or when any key differs from the last pass.
            if (changed4 || remembered == emptyMarker) {
                ListScrollEffect effect = new ListScrollEffect(listStateValue, loadingIndicator, index, contentState, titleFunction, context, null, 0);
                composer.updateRememberedValue(effect);
                remembered = effect;
            }
            Function2 effectBlock = (Function2) remembered;
            composer.end(false);
            // listStateValue is passed as the launched effect's key argument, together with the
            // remembered block.
            ComposerKt.launchedEffect(composer, listStateValue, effectBlock);
            PaddingValues contentPadding = ComposeHelper.paddingValues(0.0F, 40, 7);
            Modifier listModifier = LayoutModifiers.build(emptyModifier).then(SizeModifiers.fillMaxSize);
            // The list builder is keyed on the subtitle, the retry state, the select text, the
            // refresh callback, the loading indicator (by instance), mediaState, the tabs, the
            // title function, the content state, onLoadMore and the snackbar message.
            composer.startReplaceGroup(1768588669);
            String subtitleText = subtitle;
            boolean changed5 = composer.changed(subtitleText);
            StateReader retryState = onRetry;
            boolean changed6 = changed5 | composer.changed(retryState) | composer.changed(selectText);
            Function0 refresh = onRefresh;
            boolean changed7 = changed6 | composer.changed(refresh) | composer.changedInstance(loadingIndicator) | composer.changed(listStateValue);
            GenreTabsList tabs = onBack;
            boolean changed8 = changed7 | composer.changed(tabs) | composer.changed(titleFunction) | composer.changed(contentState);
            Function1 loadMore = onLoadMore;
            boolean changed9 = changed8 | composer.changed(loadMore);
            Function1 message = snackbarMessage;
            boolean changed10 = changed9 | composer.changed(message);
            Object rememberedContent = composer.rememberedValue();
            if (changed10 || rememberedContent == emptyMarker) {
                ListContentBuilder builder = new ListContentBuilder(loadingIndicator, retryState, selectText, refresh, subtitleText, tabs, titleFunction, contentState, loadMore, message, listStateValue, scrollPosition, modifier);
                composer.updateRememberedValue(builder);
                rememberedContent = builder;
            }
            Function1 listContent = (Function1) rememberedContent;
            composer.end(false);
            // The lazy column receives the 40-unit padding values, mediaState as its state, the
            // remembered builder as item content and a fill-max-size modifier.
            LazyColumns.lazyColumn(384, 504, null, null, null, contentPadding, listStateValue, composer, listContent, null, listModifier, false);
            composer.startReplaceGroup(1768728240);
            // The loading indicator renders only while the refresh load state is RefreshLoading.
            if (loadingIndicator.loadStates().refresh instanceof RefreshLoading) {
                CpName.render(0, 1, composer, null);
            }
            composer.end(false);
            composer.startReplaceGroup(1768732464);
            // This check is separate from the loading check. With refresh RefreshLoading and
            // itemCount 0, both CpName.render and EmptyView.show run on the same pass.
            if (loadingIndicator.itemCount() == 0) {
                EmptyView.show(null, composer, 0);
            }
            composer.end(false);
            composer.startReplaceGroup(1768735989);
            AlloxOverlay overlay = actionContent;
            // The overlay is shown only when actionContent is non-null and refresh is
            // RefreshNotLoading; in that case a divider is drawn first.
            if (overlay != null && loadingIndicator.loadStates().refresh instanceof RefreshNotLoading) {
                ConnectionUtil.drawDivider(null, 0.0F, 0L, composer, 0, 7);
                composer.startReplaceGroup(1768743419);
                Function2 overlayAction = placeholder;
                // The overlay action is rebuilt only when the placeholder instance or the overlay
                // changes.
                boolean changed11 = composer.changedInstance(overlayAction) | composer.changed(overlay);
                Object rememberedAction = composer.rememberedValue();
                if (changed11 || rememberedAction == emptyMarker) {
                    rememberedAction = new ActionEffect(overlayAction, overlay, null, 0);
                    composer.updateRememberedValue(rememberedAction);
                }
                SuspendAction action = (SuspendAction) rememberedAction;
                composer.end(false);
                OverlayViews.showOverlay(overlay, action, null, null, composer, 0, 12);
            }
            composer.end(false);
            // end(true) closes the column node, so the snackbar host that follows becomes a direct
            // child of the box.
            composer.end(true);
            // Host aligned over the bottom of the box
            Modifier paddedModifier = ComposeHelper.insetsPadding(emptyModifier, 8);
            AlignmentValue overlayAlignment = Alignments.overlayAlignment;
            Modifier hostModifier = SizeModifiers.widthIn(BoxScopeImpl.INSTANCE.align(paddedModifier, overlayAlignment), 0.0F, 480, 1);
            ComposableLambda hostContent = ComposableHolderFour.errorStateContent;
            // pagerState, a SnackbarShower, drives the host, and
            // ComposableHolderFour.errorStateContent supplies its content.
            SnackbarHosts.snackbarHost(pagerState, hostModifier, hostContent, composer, 390);
            // Closes the root box node opened before the column.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
