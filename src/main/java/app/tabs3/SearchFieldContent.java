/*
 * Lays out a search bar row: a leading icon button, then a rounded, weighted box holding a search
 * icon, a text field bound to the query state, and a clear icon. The clear icon is shown only
 * while the query is non-empty. Each callback handed to a child is kept in the composer's
 * remembered slots and rebuilt only when its inputs change or the slot holds the empty marker. A
 * remembered interaction tracker keys an effect built from the analytics service and screen name.
 * The clear icon's vector is built once and kept in a static field shared by every instance.
 */
package app.tabs3;

import app.analytics2.AnalyticsService;
import app.ui4.AppHelpers;
import app.callbacks.CallbackHolder;
import app.callbacks.ImeActions;
import app.callbacks.SwitchLambda;
import app.callbacks.TextFields;
import app.compose.Arrangements;
import app.compose.ComposeHelper;
import app.compose.HorizontalArrangement;
import app.compose.RowLayout;
import app.compose.RowMeasurePolicy;
import app.compose.RowWeights;
import app.compose.Sizes;
import app.compose.SpacedArrangement;
import app.coroutines.DispatchLambda;
import app.dispatch7.SuspendActionLambda;
import app.events.EventCallback;
import app.focus.ChangeCallback;
import app.focus.FocusHandle;
import app.focus.FocusHelper;
import app.foundation.DrawModifiers;
import app.graphics.ColorPalette;
import app.graphics.SolidBrush;
import app.icons.ClearIconCache;
import app.interaction.InteractionTracker;
import app.keyword.ui.ComposeLambda;
import app.lambdas.ComposableLambdaFactory;
import app.list.ListStateHolder;
import app.material.IconButtons;
import app.material.IconViews;
import app.modifier.Alignments;
import app.modifier.ComposedModifiers;
import app.modifier.ModifierCompanion;
import app.modifier.UiModifier;
import app.modifier.VerticalAlignment;
import app.path.PathBuilder;
import app.runtime.NodeFactory;
import app.runtime.NodeOps;
import app.shape.CornerShapes;
import app.shape.RoundedShape;
import app.state.ComposeContext;
import app.state.EmptyMarker;
import app.state.EmptyValues;
import app.state.LocalKey;
import app.state.LocalValues;
import app.state.MutableValue;
import app.state.Updaters;
import app.textstyle.TypeStyle;
import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;
import app.tracking.InteractionTrackers;
import app.ui.StateUpdateCallback;
import app.util.ComposeUtils;
import app.vector.PathNodes;
import app.vector.VectorDefaults;
import app.vector.VectorImage;
import app.vector.VectorImageBuilder;

import com.google.android.gms.internal.measurement.o3_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class SearchFieldContent implements Function2 {
    /**
     * Combined with onEvent into the ErrorCallback that becomes the leading button's click action.
     */
    public final Function0 onClick;
    public final EventCallback onEvent;
    /**
     * Together with onChange, this decides when the remembered keyboard-action callback is
     * rebuilt.
     */
    public final ListStateHolder listState;
    public final ChangeCallback onChange;
    /**
     * A focus handle, despite the field name, applied to the text field through FocusHelper.fill.
     */
    public final FocusHandle modifier;
    public final Function1 onQueryChange;
    public final AnalyticsService analytics;
    public final ScreenName screenName;
    /**
     * Supplies the field's displayed text and is read again after the field to decide whether the
     * clear icon appears.
     */
    public final MutableValue query;
    /**
     * Captured by the placeholder lambda shown inside the text field.
     */
    public final String hint;

    public SearchFieldContent(Function0 function0, EventCallback eventCallback, ListStateHolder listStateHolder, ChangeCallback changeCallback, FocusHandle focusHandle, Function1 function1, AnalyticsService analyticsService, ScreenName s, MutableValue mutableValue, String hint) {
        this.onClick = function0;
        this.onEvent = eventCallback;
        this.listState = listStateHolder;
        this.onChange = changeCallback;
        this.modifier = focusHandle;
        this.onQueryChange = function1;
        this.analytics = analyticsService;
        this.screenName = s;
        this.query = mutableValue;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Work is done unless the low two bits of the flags are 2 and the composer can skip. For
        // example, flags 2 skip when skipping is allowed, and flags 3 always compose.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            // The outer row fills the width, is at least 48 high, and gets 16 as its third padding
            // value.
            UiModifier paddingAll = ComposeHelper.padding(Sizes.heightIn(Sizes.fillMaxWidth, 0.0f, 48, 1), 0.0f, 0.0f, 16, 0.0f, 11);
            HorizontalArrangement start = Arrangements.start;
            float smallSpacing = 4;
            // Children of the outer row are spaced 4 apart and start-aligned.
            SpacedArrangement height = Arrangements.spacedBy(smallSpacing, Alignments.start);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            RowMeasurePolicy column = RowLayout.measurePolicy(height, verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.compositionKey);
            LocalValues locals = composer.locals();
            UiModifier materialize = ComposedModifiers.materialize(composer, paddingAll);
            NodeFactory factory = NodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, column, NodeOps.setColumn);
            Updaters.set(composer, locals, NodeOps.setLocals);
            Updaters.setInt(composer, hashCode, NodeOps.setHash);
            Updaters.setPlaceholder(composer, NodeOps.setModifier);
            Updaters.set(composer, materialize, NodeOps.setDensity);
            // Each startGroup and end(false) pair wraps one remembered value, so its slot position
            // stays the same across recompositions.
            composer.startGroup(952136579);
            Function0 function0 = this.onClick;
            // Bitwise OR instead of || means both change checks always run.
            boolean changed = composer.changed(function0) | composer.changedInstance(this.onEvent);
            Object next = composer.rememberedValue();
            EmptyMarker empty = EmptyValues.value;
            // The callback is rebuilt when either input changed or the slot still holds the empty
            // marker, as on first composition.
            if (changed || next == empty) {
                next = new ErrorCallback(function0, this.onEvent, 1);
                composer.updateRememberedValue(next);
            }
            Function0 function02 = (Function0) next;
            composer.end(false);
            // SheetLambdas.sheetLambda supplies the button's content.
            IconButtons.iconButton(function02, null, false, null, null, SheetLambdas.sheetLambda, composer, 1572864, 62);
            LocalKey colorsLocal = ThemeHost.colorsLocal;
            long secondaryText = ((ThemeColors) composer.consume(colorsLocal)).secondaryText();
            RoundedShape shape = CornerShapes.rounded(20);
            ModifierCompanion companion = ModifierCompanion.instance;
            // The box draws the theme's secondary text color in a shape rounded by 20, takes the
            // remaining row width by weight, and is 36 high.
            UiModifier weight = Sizes.height(RowWeights.weight(DrawModifiers.background(companion, secondaryText, shape)), 36);
            RowMeasurePolicy column2 = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.compositionKey);
            LocalValues locals2 = composer.locals();
            UiModifier materialize2 = ComposedModifiers.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, column2, NodeOps.setColumn);
            Updaters.set(composer, locals2, NodeOps.setLocals);
            // Applies in one call the key hash and modifier placeholder that the outer row sets
            // with two separate updaters.
            ComposeUtils.setCompositeKeyHash(hashCode2, composer, NodeOps.setHash, composer, NodeOps.setModifier);
            Updaters.set(composer, materialize2, NodeOps.setDensity);
            VectorImage searchIcon = AppHelpers.getSearchIcon();
            long primaryColor = ((ThemeColors) composer.consume(colorsLocal)).primaryColor();
            // The search icon uses the theme's primary color, with 12 and 4 as its first and third
            // padding values.
            IconViews.icon(searchIcon, null, ComposeHelper.padding(companion, 12, 0.0f, smallSpacing, 0.0f, 10), primaryColor, composer, 432, 0);
            MutableValue query = this.query;
            String str = (String) query.getValue();
            // Body typography recolored with the theme's onSurface color; the other copy arguments
            // keep their defaults.
            TypeStyle of = TypeStyle.copy(((AppTypography) composer.consume(ThemeHost.typographyLocal)).policyBody, ((ThemeColors) composer.consume(colorsLocal)).onSurface(), 0L, null, null, 0L, 0L, null, null, 16777214);
            // Solid onSurface brush handed to the text field.
            SolidBrush textColor = new SolidBrush(((ThemeColors) composer.consume(colorsLocal)).onSurface());
            CallbackHolder callbackHolder = new CallbackHolder(119);
            composer.startGroup(2099856715);
            ListStateHolder listState = this.listState;
            // The keyboard-action callback depends only on listState and onChange; a change to
            // either rebuilds it.
            boolean changed2 = composer.changed(listState) | composer.changedInstance(this.onChange);
            ChangeCallback changeCallback = this.onChange;
            Object next2 = composer.rememberedValue();
            if (changed2 || next2 == empty) {
                next2 = new SwitchLambda(19, listState, changeCallback);
                composer.updateRememberedValue(next2);
            }
            Function1 function1 = (Function1) next2;
            composer.end(false);
            ImeActions keyboardActions = new ImeActions(function1, 62);
            // The text field takes the remaining width of the inner row and is tied to the focus
            // handle.
            UiModifier fill = FocusHelper.fill(RowWeights.weight(companion), this.modifier);
            composer.startGroup(2099872657);
            composer.startGroup(2099869598);
            Object next3 = composer.rememberedValue();
            // InteractionTrackers.create is called only when the slot holds the empty marker;
            // otherwise the value already in the slot is used.
            InteractionTracker interactionSource = (InteractionTracker) (next3 == empty ? InteractionTrackers.create(composer) : next3);
            composer.end(false);
            composer.startGroup(1083799124);
            AnalyticsService analyticsService = this.analytics;
            ScreenName screenName = this.screenName;
            // The effect's suspend action is rebuilt when the tracker, the analytics service or
            // the screen name changes.
            boolean changed3 = composer.changed(interactionSource) | composer.changedInstance(analyticsService) | composer.changedInstance(screenName);
            Object next4 = composer.rememberedValue();
            if (changed3 || next4 == empty) {
                next4 = new SuspendActionLambda(interactionSource, analyticsService, screenName, null, 11);
                composer.updateRememberedValue(next4);
            }
            Function2 function2 = (Function2) next4;
            composer.end(false);
            // Effect keyed on the interaction tracker; it runs the suspend action built just
            // above.
            Updaters.effect(composer, interactionSource, function2);
            composer.end(false);
            composer.startGroup(2099838191);
            Function1 function12 = this.onQueryChange;
            boolean changed4 = composer.changed(function12);
            Object next5 = composer.rememberedValue();
            // Only onQueryChange is checked, so the query state captured on the first build stays
            // in the callback until onQueryChange changes.
            if (changed4 || next5 == empty) {
                next5 = new StateUpdateCallback(function12, query, 6);
                composer.updateRememberedValue(next5);
            }
            Function1 function13 = (Function1) next5;
            composer.end(false);
            // The placeholder is a remembered composable lambda under a fixed key, capturing the
            // hint and the query state.
            TextFields.textField(str, function13, fill, false, of, callbackHolder, keyboardActions, true, 0, 0, null, null, interactionSource, textColor, ComposableLambdaFactory.rememberLambda(2008089343, new ComposeLambda(8, this.hint, query), composer), composer, 102236160, 196608, 7704);
            // The group is opened before the length test, so it exists whether or not the clear
            // icon is emitted.
            composer.startGroup(2099916499);
            // The clear button is only shown while the query is not empty.
            if (((String) query.getValue()).length() > 0) {
                VectorImage imageVector = ClearIconCache.icon;
                // The vector is built on first need and stored in ClearIconCache.icon, so later
                // compositions of any instance reuse it.
                if (imageVector == null) {
                    // Declares a 24 by 24 size and viewport for the path coordinates below.
                    VectorImageBuilder imageVectorBuilder = new VectorImageBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    kotlin.collections.k0_2 emptyPath = VectorDefaults.emptyPath;
                    SolidBrush fillBrush = new SolidBrush(ColorPalette.black);
                    PathBuilder pathBuilder = new PathBuilder(1, (byte) 0);
                    ArrayList nodes = pathBuilder.nodes;
                    // Twelve points trace the outline of an X on the 24-unit grid, meeting near
                    // the center at 12.
                    pathBuilder.moveTo(19.0f, 6.41f);
                    pathBuilder.lineTo(17.59f, 5.0f);
                    pathBuilder.lineTo(12.0f, 10.59f);
                    pathBuilder.lineTo(6.41f, 5.0f);
                    pathBuilder.lineTo(5.0f, 6.41f);
                    pathBuilder.lineTo(10.59f, 12.0f);
                    pathBuilder.lineTo(5.0f, 17.59f);
                    pathBuilder.lineTo(6.41f, 19.0f);
                    pathBuilder.lineTo(12.0f, 13.41f);
                    pathBuilder.lineTo(17.59f, 19.0f);
                    pathBuilder.lineTo(19.0f, 17.59f);
                    pathBuilder.lineTo(13.41f, 12.0f);
                    // The close node is appended directly to the node list to end the path before
                    // it is added with a black fill.
                    nodes.add(PathNodes.close);
                    VectorImageBuilder.addPath(imageVectorBuilder, nodes, fillBrush);
                    imageVector = imageVectorBuilder.build();
                    ClearIconCache.icon = imageVector;
                }
                long primaryColor2 = ((ThemeColors) composer.consume(colorsLocal)).primaryColor();
                // The clear icon gets 4 and 12 as its first and third padding values, mirroring
                // the search icon on the other side.
                UiModifier padding = ComposeHelper.padding(companion, smallSpacing, 0.0f, 12, 0.0f, 10);
                composer.startGroup(2099928610);
                boolean changed5 = composer.changed(function12) | composer.changedInstance(analyticsService) | composer.changedInstance(screenName);
                Object next6 = composer.rememberedValue();
                if (changed5 || next6 == empty) {
                    // Captures onQueryChange, analytics, screen name and query; the query state is
                    // not part of the change check.
                    next6 = new DispatchLambda(function12, analyticsService, screenName, query);
                    composer.updateRememberedValue(next6);
                }
                Function0 onClear = (Function0) next6;
                composer.end(false);
                // The icon becomes clickable with the remembered clear callback, and "x" is its
                // content description.
                IconViews.icon(imageVector, "x", DrawModifiers.clickable(padding, false, null, onClear, 15), primaryColor2, composer, 48, 0);
            }
            o3_2.q(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
