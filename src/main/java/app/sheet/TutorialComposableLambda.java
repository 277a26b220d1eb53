/*
 * Renders the bodies of the tutorial screens: each static instance fixes an id, and invoke, called
 * with a Composer and a boxed change mask, runs that id's branch. Every branch first checks
 * whether it may skip; otherwise it draws text, an icon, button rows or a hand-built row node.
 * Click and change handlers are kept in the composer's remembered slots and created only when a
 * slot still holds the EMPTY sentinel. TutorialLambdaCacheA and TutorialLambdaCacheB wrap these
 * instances in ComposableLambda objects for use elsewhere.
 */
package app.sheet;

import compose.ComposeRememberUtils;

import app.coroutine.ResultSupplier;

import geometry.HitRegion;

import graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.BoxLayout;
import layout.RowLayout;

import animation.sheet.IconBox;
import animation.sheet.Scaffold;
import animation.sheet.TextBlock;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeOps;

import app.screen.AnyScreenName;

import app.state.Composer;
import state.ComposerDefaults;
import app.state.ComposerKt;
import app.state.CompositionLocals;
import app.state.ContextKeys;

import app.text2.ParagraphStyle;

import theme.AppColors;
import theme.AppTypography;
import app.theme.ThemeHost;

import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;

import util.ConnectionUtil;

import widget.ValueChangeHandler;

/** Composable bodies of the tutorial screens, selected by {@link #id}. */
public final class TutorialComposableLambda implements Function2 {
    /**
     * Shared instances, one per branch, so callers reuse the same object instead of allocating;
     * Lambda12 reaches the default branch.
     */
    public static final TutorialComposableLambda Lambda0 = new TutorialComposableLambda(0);
    public static final TutorialComposableLambda Lambda1 = new TutorialComposableLambda(1);
    public static final TutorialComposableLambda Lambda2 = new TutorialComposableLambda(2);
    public static final TutorialComposableLambda Lambda3 = new TutorialComposableLambda(3);
    public static final TutorialComposableLambda Lambda4 = new TutorialComposableLambda(4);
    public static final TutorialComposableLambda Lambda5 = new TutorialComposableLambda(5);
    public static final TutorialComposableLambda Lambda6 = new TutorialComposableLambda(6);
    public static final TutorialComposableLambda Lambda7 = new TutorialComposableLambda(7);
    public static final TutorialComposableLambda Lambda8 = new TutorialComposableLambda(8);
    public static final TutorialComposableLambda Lambda9 = new TutorialComposableLambda(9);
    public static final TutorialComposableLambda Lambda10 = new TutorialComposableLambda(10);
    public static final TutorialComposableLambda Lambda11 = new TutorialComposableLambda(11);
    public static final TutorialComposableLambda Lambda12 = new TutorialComposableLambda(12);

    /**
     * Picks the branch in invoke; any id not matched by 0 to 11 takes the default branch.
     */
    public final int id;

    public TutorialComposableLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the mask equal 2 and the composer reports it is
                // skipping, the branch jumps to the end of its group and emits nothing; for a mask
                // of 6, 6 & 3 is 2 so it may skip, while 0 or 1 always renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label comes from a string resource looked up through the composer and is
                    // then drawn by TextBlock with only the text and composer supplied.
                    String stringResource = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.mylist_intro_dialog_primary_button, composer);
                    TextBlock.render(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Each handler lives in a remembered slot inside a replace group: if the slot
                    // still holds the EMPTY sentinel a handler is created and stored, otherwise
                    // the stored one is reused, so the buttons receive the same instances on later
                    // passes.
                    composer2.startReplaceGroup(1617887630);
                    Object remembered2 = composer2.rememberedValue();
                    ContextKeys contextKeys = ComposerDefaults.EMPTY;
                    if (remembered2 == contextKeys) {
                        remembered2 = new ResultSupplier(28);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    // The helper's result is compared with the same sentinel as the first slot's
                    // value, under its own group key.
                    Object remembered3 = ComposeRememberUtils.restartReplaceGroup(1617888430, composer2, false);
                    if (remembered3 == contextKeys) {
                        remembered3 = new ResultSupplier(29);
                        composer2.updateRememberedValue(remembered3);
                    }
                    // Closes the group opened for the remembered slots; start and end calls must
                    // stay paired or the composer's group nesting is unbalanced.
                    composer2.end(false);
                    // The two remembered handlers go to the shared action-button row as its first
                    // and second callbacks.
                    ConnectionUtil.actionButtons(function0, (Function0) remembered3, null, composer2, 54);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(338035824);
                    Object remembered4 = composer3.rememberedValue();
                    ContextKeys contextKeys2 = ComposerDefaults.EMPTY;
                    if (remembered4 == contextKeys2) {
                        // Same pattern as the case above, but both handlers are no-op
                        // TutorialActionLambda instances with ids 0 and 1.
                        remembered4 = new TutorialActionLambda(0);
                        composer3.updateRememberedValue(remembered4);
                    }
                    Function0 function02 = (Function0) remembered4;
                    Object remembered5 = ComposeRememberUtils.restartReplaceGroup(338036624, composer3, false);
                    if (remembered5 == contextKeys2) {
                        remembered5 = new TutorialActionLambda(1);
                        composer3.updateRememberedValue(remembered5);
                    }
                    composer3.end(false);
                    ConnectionUtil.actionButtons(function02, (Function0) remembered5, null, composer3, 54);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String stringResource2 = android.support.v4.media.session.b_2.C(android.R.string.ok, composer4);
                    // Same label drawing as case 0, but with the platform OK string and an
                    // explicit content color from ColorKt as the third argument.
                    TextBlock.render(stringResource2, null, ColorKt.contentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 384, 0, 262138);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(-358645654);
                    Object remembered6 = composer5.rememberedValue();
                    ContextKeys contextKeys3 = ComposerDefaults.EMPTY;
                    if (remembered6 == contextKeys3) {
                        // The change handler and the dismiss handler are remembered in separate
                        // slots, each created only the first time its slot is empty.
                        remembered6 = new ValueChangeHandler(5);
                        composer5.updateRememberedValue(remembered6);
                    }
                    Function1 function1 = (Function1) remembered6;
                    Object remembered7 = ComposeRememberUtils.restartReplaceGroup(-358644630, composer5, false);
                    if (remembered7 == contextKeys3) {
                        remembered7 = new TutorialActionLambda(2);
                        composer5.updateRememberedValue(remembered7);
                    }
                    composer5.end(false);
                    // Argument order matches TutorialContentWrapper's call: value 0, the change
                    // handler, the dismiss handler, a screen name built from an empty string, mode
                    // 0 and no modifier.
                    com.bumptech.glide.c_2.r(0, function1, (Function0) remembered7, new AnyScreenName(""), 0, null, composer5, 25014);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Builds a row node directly: the measure policy, compound key hash, current
                    // locals and materialized empty modifier are gathered before the node is
                    // opened.
                    BoxLayout measurePolicy = RowLayout.measurePolicy(Arrangement.start, Alignments.top, composer6, 0);
                    int hashCode = Long.hashCode(composer6.compoundKeyHash);
                    CompositionLocals locals = composer6.currentLocals();
                    Modifier modifier = ModifierMaterializer.materialize(composer6, EmptyModifier.INSTANCE);
                    ComposeNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.factory;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the updates below apply to whichever node is
                    // current.
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory);
                    } else {
                        composer6.useNode();
                    }
                    // Measure policy, locals, key hash, initialization and modifier are applied
                    // after the node exists; moving them ahead of createNode or useNode would
                    // leave no node to update.
                    ComposerKt.update(composer6, measurePolicy, NodeOps.setMeasurePolicy);
                    ComposerKt.update(composer6, locals, NodeOps.setLocals);
                    ComposerKt.updateInt(composer6, hashCode, NodeOps.setKeyHash);
                    ComposerKt.initialize(composer6, NodeOps.initialize);
                    ComposerKt.update(composer6, modifier, NodeOps.setModifier);
                    composer6.startReplaceGroup(1356999179);
                    Object remembered8 = composer6.rememberedValue();
                    ContextKeys contextKeys4 = ComposerDefaults.EMPTY;
                    if (remembered8 == contextKeys4) {
                        remembered8 = new TutorialActionLambda(3);
                        composer6.updateRememberedValue(remembered8);
                    }
                    Function0 function03 = (Function0) remembered8;
                    composer6.end(false);
                    // First child of the row: remembered handler 3 with an empty screen name and
                    // one hit region.
                    com.bumptech.glide.c_2.p(function03, new AnyScreenName(""), new HitRegion(300.0f, 50.0f, 340.0f, 88.0f), null, composer6, 390, 8);
                    composer6.startReplaceGroup(1357007147);
                    Object remembered9 = composer6.rememberedValue();
                    if (remembered9 == contextKeys4) {
                        remembered9 = new TutorialActionLambda(4);
                        composer6.updateRememberedValue(remembered9);
                    }
                    composer6.end(false);
                    // Second child: remembered handler 4 with two hit regions; the end(true) that
                    // follows closes the node opened by startReusableNode.
                    com.bumptech.glide.c_2.q((Function0) remembered9, new HitRegion(200.0f, 0.0f, 300.0f, 0.0f), new HitRegion(0.0f, 0.0f, 400.0f, 0.0f), null, composer6, 438, 8);
                    composer6.end(true);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    composer7.startReplaceGroup(1376631886);
                    Object remembered10 = composer7.rememberedValue();
                    ContextKeys contextKeys5 = ComposerDefaults.EMPTY;
                    if (remembered10 == contextKeys5) {
                        remembered10 = new TutorialActionLambda(5);
                        composer7.updateRememberedValue(remembered10);
                    }
                    Function0 function04 = (Function0) remembered10;
                    Object remembered11 = ComposeRememberUtils.restartReplaceGroup(1376633006, composer7, false);
                    if (remembered11 == contextKeys5) {
                        remembered11 = new TutorialActionLambda(6);
                        composer7.updateRememberedValue(remembered11);
                    }
                    composer7.end(false);
                    // Passes two fixed text literals as the first two arguments together with the
                    // two remembered handlers; the argument layout matches TutorialLambdaWrapper
                    // kind 0, here with no modifier.
                    com.bumptech.glide.c_2.t("\u30ed\u30b0\u30a4\u30f3\u3057\u3066\u3082\u3063\u3068\u4fbf\u5229\u306b\uff01", "\u30ed\u30b0\u30a4\u30f3\u3059\u308b\u3068\u3001d\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u304a\u4f4f\u307e\u3044\u306e\u5730\u57df\u306e\u5929\u6c17\u3084\u5730\u57df\u60c5\u5831\u3001\u3055\u3089\u306b\u8868\u793a\u3055\u308c\u308b\u30cb\u30e5\u30fc\u30b9\u306e\u6700\u9069\u5316\u3092\u81ea\u52d5\u3067\u884c\u3044\u307e\u3059\uff01", function04, (Function0) remembered11, null, composer7, 3510);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    String stringResource3 = android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.complete, composer8);
                    // Typography and colors are read from theme locals through consume, so the
                    // label follows the caller's theme; the label style goes in as the fifteenth
                    // argument and the highlight color as the third.
                    ParagraphStyle labelStyle = ((AppTypography) composer8.consume(ThemeHost.localTypography)).labelStyle;
                    TextBlock.render(stringResource3, null, ((AppColors) composer8.consume(ThemeHost.localColors)).highlight(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer8, 0, 0, 131066);
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    composer9.startReplaceGroup(1770401226);
                    Object remembered12 = composer9.rememberedValue();
                    ContextKeys contextKeys6 = ComposerDefaults.EMPTY;
                    if (remembered12 == contextKeys6) {
                        remembered12 = new TutorialActionLambda(7);
                        composer9.updateRememberedValue(remembered12);
                    }
                    Function0 function05 = (Function0) remembered12;
                    Object remembered13 = ComposeRememberUtils.restartReplaceGroup(1770402570, composer9, false);
                    if (remembered13 == contextKeys6) {
                        remembered13 = new TutorialActionLambda(8);
                        composer9.updateRememberedValue(remembered13);
                    }
                    composer9.end(false);
                    // The remembered handlers with ids 7 and 8 and one hit region go to the button
                    // call.
                    com.bumptech.glide.c_2.k(function05, (Function0) remembered13, new HitRegion(100.0f, 50.0f, 140.0f, 88.0f), null, composer9, 438, 8);
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // The scaffold gets TutorialLambdaCacheB.balloonContent, which wraps Lambda8,
                    // so this branch draws the case 8 content inside it; reading that field first
                    // initializes TutorialLambdaCacheB.
                    Scaffold.render(null, null, 0L, 0L, 0.0f, 0.0f, null, TutorialLambdaCacheB.balloonContent, composer10, 12582912, 127);
                }
                return unit;
            case 10:
                // Only performs the skip check and otherwise emits nothing, which makes it usable
                // as empty content.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) obj).getSkipping()) {
                    ((Composer) obj).skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Close icon loaded from a drawable resource, with the literal description and
                    // a tint read from the theme colors.
                    IconBox.render(ConnectionUtil.painter(com.ixvano.android.dmenunews.R.drawable.ic_close, 6, composer11), "close", null, ((AppColors) composer11.consume(ThemeHost.localColors)).iconTint(), composer11, 48, 4);
                }
                return unit;
            // Handles id 12 and any other unmatched id: one remembered handler with id 9 and a
            // single hit region are passed to the call below.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    composer12.startReplaceGroup(718467439);
                    Object remembered14 = composer12.rememberedValue();
                    if (remembered14 == ComposerDefaults.EMPTY) {
                        remembered14 = new TutorialActionLambda(9);
                        composer12.updateRememberedValue(remembered14);
                    }
                    Function0 function06 = (Function0) remembered14;
                    composer12.end(false);
                    com.bumptech.glide.c_2.u(function06, new HitRegion(100.0f, 0.0f, 200.0f, 0.0f), null, composer12, 54, 4);
                }
                return unit;
        }
    }
}
