/*
 * Holds up to five captured objects. When invoked with a Composer and a change mask, it casts them
 * to the types the selected mode needs and calls one composable with them. Modes 0 to 5 and 7
 * forward to a single callee with a fixed mask run through updateChangedFlags. Mode 6 emits a
 * layout node with a box measure policy inline. Any mode outside 0 to 7 uses the four-callback
 * form built by the mode 8 constructor. Each slot must be read back with the type its constructor
 * stored, or the cast throws ClassCastException.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.ranking.ui.StateSetterLambda;
import app.ui.common.ComposeUtils;
import app.timeline2.LoadedUiState;
import kotlin.jvm.functions.Function3;
import app.keywordsearch.KeywordSearchComposables;
import app.loading.LoadingIndicator;
import app.requests.AnalyticsRequestV2;
import app.sections.SectionComposables;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.CompositionLocals;
import app.state.EmptyMarker;
import app.state.MutableValue;
import app.state.StateReader;

import ui.box.BoxPolicies;
import ui.composable.ComposableLambda;
import render.adapters.ContentPadding;
import ui.layout.LayoutCoordinatesUtil;
import ui.layout.Placeable2;
import ui.modifier.Alignments;
import ui.modifier.BaseModifier;
import ui.modifier.Modifier;
import ui.modifier.ModifierMaterializer;
import ui.node.NodeFactory;
import ui.node.UiNodeSetters;
import ui.slot.SlotContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper implements Function2 {
    public final int mode;
    /**
     * The slots are untyped and their meaning depends on mode. For example, first is a
     * LoadedUiState in mode 0 but a String in modes 1 and 4.
     */
    public final Object first, second, third, fourth, fifth;

    // mode 6
    public LambdaWrapper(Modifier modifier, MutableValue launchList, ComposableLambda composableLambda, SlotContent slotContent, Function0 function0) {
        mode = 6;
        fifth = modifier;
        first = launchList;
        third = composableLambda;
        fourth = slotContent;
        second = function0;
    }

    /**
     * Form for modes that read second as a Function0 and fourth as a Function1 (0, 4 and 7). The
     * int before mode is ignored.
     */
    public LambdaWrapper(Object first, Object third, Function0 second, Function1 fourth, Modifier fifth, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fully generic form. The caller must choose a mode whose casts match the five objects given.
     */
    public LambdaWrapper(Object first, Object second, Object third, Object fourth, Object fifth, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        LoadingIndicator keywords;
        switch (mode) {
            case 0:
                LoadedUiState state = (LoadedUiState) first;
                final Function0 onCloseClick = (Function0) second;
                final Function0 onRetry = (Function0) third;
                Function1 onSelect = (Function1) fourth;
                Modifier modifier0 = (Modifier) fifth;
                // The fixed masks sent through updateChangedFlags are 24577 here and in mode 4, 9
                // in modes 2 and 5, and 1 in the other forwarding modes.
                ComposeUtils.FollowTopSection(state, onCloseClick, onRetry, onSelect, modifier0, composer, ComposerKt.updateChangedFlags(24577));
                return Unit.INSTANCE;

            case 1:
                String title = (String) first;
                Function0 lambda = (Function0) second;
                // The text argument of the mode 1 constructor sits in fourth but reaches the
                // callee as its second argument, ahead of the two callbacks.
                String key = (String) fourth;
                Function0 callback = (Function0) third;
                Modifier modifier1 = (Modifier) fifth;
                com.bumptech.glide.c_2.s(title, key, lambda, callback, modifier1, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 2:
                keywords = (LoadingIndicator) first;
                StateReader reader = (StateReader) second;
                Function3 firstAction = (Function3) third;
                Function3 secondAction = (Function3) fourth;
                ContentPadding padding = (ContentPadding) fifth;
                // Mode 2 always passes BaseModifier.INSTANCE rather than a captured modifier;
                // fifth holds the padding instead.
                com.bumptech.glide.e_2.i(keywords, reader, firstAction, secondAction, padding, BaseModifier.INSTANCE, composer, ComposerKt.updateChangedFlags(9));
                return Unit.INSTANCE;

            case 3:
                StateReader sr1 = (StateReader) first;
                Function3 startAction = (Function3) second;
                Function3 endAction = (Function3) third;
                ContentPadding padding3 = (ContentPadding) fourth;
                Modifier modifier3 = (Modifier) fifth;
                com.bumptech.glide.e_2.m(sr1, startAction, endAction, padding3, modifier3, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 4:
                String heading = (String) first;
                StateReader headingState = (StateReader) third;
                Function0 onHeadingClick = (Function0) second;
                Function1 onHeadingChange = (Function1) fourth;
                Modifier modifier4 = (Modifier) fifth;
                SectionComposables.SectionHeader(heading, headingState, onHeadingClick, onHeadingChange, modifier4, composer, ComposerKt.updateChangedFlags(24577));
                return Unit.INSTANCE;

            case 5:
                keywords = (LoadingIndicator) first;
                StateReader sr = (StateReader) second;
                ContentPadding pad = (ContentPadding) third;
                Function2 content = (Function2) fourth;
                Modifier modifier5 = (Modifier) fifth;
                KeywordSearchComposables.KeywordSearchResults(keywords, sr, pad, content, modifier5, composer, ComposerKt.updateChangedFlags(9));
                return Unit.INSTANCE;

            case 6:
                MutableValue launchList = (MutableValue) first;
                Modifier modifier2 = (Modifier) fifth;
                // Work happens only when shouldExecute allows it, judged from bit 0 and whether
                // the low two bits equal 2. Otherwise the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // The position listener is created only while the slot is empty. It is not
                    // rebuilt if launchList changes later, so the StateSetterLambda keeps its
                    // first launchList.
                    if (remembered == EmptyMarker.VALUE) {
                        remembered = new StateSetterLambda(launchList, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier positioned = LayoutCoordinatesUtil.onGloballyPositioned(modifier2, (Function1) remembered);
                    Placeable2 measurePolicy = BoxPolicies.measurePolicy(Alignments.DEFAULT, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);

                    CompositionLocals currentCompositionLocalMap = composer.currentCompositionLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, positioned);

                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // Opens a reusable node. During insertion a new node is built from the
                    // factory; otherwise the existing one is reused. end(true) below closes the
                    // node after the children are emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    // Measure policy, locals, key hash, init and modifier are applied to the node
                    // in this order, before any child content runs.
                    ComposerKt.set(composer, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
                    ComposerKt.set(composer, currentCompositionLocalMap, UiNodeSetters.SET_LOCALS);
                    ComposerKt.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
                    ComposerKt.init(composer, UiNodeSetters.INIT);
                    ComposerKt.set(composer, materialized, UiNodeSetters.SET_MODIFIER);
                    ComposableLambda composableLambda = (ComposableLambda) third;
                    // Children are emitted inside the node. First the composable lambda runs with
                    // mask 0, then the slot content runs with the click callback and mask 6.
                    composableLambda.invoke(composer, 0);
                    SlotContent slotContent = (SlotContent) fourth;
                    Function0 onClick = (Function0) second;
                    slotContent.render(onClick, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 7:
                AnalyticsRequestV2 request = (AnalyticsRequestV2) first;
                ScreenName screenName = (ScreenName) third;
                Function0 fn1 = (Function0) second;
                Function1 fn2 = (Function1) fourth;
                Modifier mod1 = (Modifier) fifth;
                y3_2.h(request, screenName, fn1, fn2, mod1, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                // Slot order differs from argument order. With the mode 8 constructor,
                // onCloseClick from second goes to the callee first, primaryAction from third goes
                // second, secondaryAction from first goes third, and uiState from fourth stays
                // fourth.
                Function0 right = (Function0) second;
                Function0 left = (Function0) third;
                Function0 top = (Function0) first;
                Function0 bottom = (Function0) fourth;
                Modifier modifier8 = (Modifier) fifth;
                y3_2.p(right, left, top, bottom, modifier8, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 form: the trailing int is ignored. text is stored in fourth, while the two callbacks
     * go to second and third.
     */
    public LambdaWrapper(String title, String text, Function0 lambda, Function0 callback, Modifier modifier, int unused) {
        mode = 1;
        first = title;
        fourth = text;
        second = lambda;
        third = callback;
        fifth = modifier;
    }

    // mode 8
    public LambdaWrapper(Function0 onCloseClick, Function0 primaryAction, Function0 secondaryAction, Function0 uiState, Modifier modifier, int unused) {
        mode = 8;
        second = onCloseClick;
        third = primaryAction;
        first = secondaryAction;
        fourth = uiState;
        fifth = modifier;
    }
}
