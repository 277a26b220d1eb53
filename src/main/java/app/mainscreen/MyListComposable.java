/*
 * Builds the My List top bar from three composable bodies chosen by kind, all sharing one
 * ThemeColors. The default kind wraps a kind 1 instance in a composable lambda and passes it to
 * h4_2.l. Kind 1 wraps a kind 0 instance as the title content, resolves the bar's six colors
 * against the current palette's defaults, and calls AppBarComposables.AppBarWithDefaults. Kind 0
 * emits a row node holding a bookmark icon and the mylist_title text. Each body first checks the
 * change flags and skips its work when the composer allows it.
 */
package app.mainscreen;

import com.google.android.gms.internal.measurement.h4_2;

import animation.sheet.AppBarComposables;
import animation.sheet.AutofillState;
import animation.sheet.IconBox;
import animation.sheet.PaletteLocal;
import animation.sheet.TextBlock;
import animation.sheet.ThemePalette;
import animation.sheet.TopBarDefaults;

import app.state.Composer;
import app.state.ComposerKt;
import app.state.CompositionLocals;

import app.text2.ParagraphStyle;

import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;

import app.ui4.AppHelpers;

import com.ixvano.android.dmenunews.R;

import composable.ComposableLambda;
import composable.ComposeLambdaFactory;

import graphics.ColorKt;

import layout.RowLayout;
import layout.RowPolicy;
import layout.SizeModifiers;
import layout.Spacing;

import modifier.Alignments;
import modifier.BaseModifier;
import modifier.Modifiers;
import modifier.ResolvedModifier;
import modifier.VerticalAlignment;

import nodes.NodeOp;
import nodes.NodeOps;

import resources.Painters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyListComposable implements Function2 {
    /**
     * Theme colors used for the icon tint, the title color and the bar colors; passed unchanged to
     * the nested instances.
     */
    public final ThemeColors state;

    /**
     * Kind 0 draws the title row, kind 1 the top bar, and any other value the outer wrapper.
     */
    public MyListComposable(ThemeColors state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // reports it may skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Row with the bookmark icon followed by the title
                    VerticalAlignment alignment = Alignments.CENTER;
                    // Children are spaced 8 apart and centered vertically. The policy is built
                    // before the node exists so it can be written into the node below.
                    RowPolicy rowPolicy = RowLayout.policy(Spacing.spacedBy(8), alignment, composer, 54);
                    // The composer's compound key hash is folded to an int so it can be stored on
                    // the node through SET_KEY_HASH.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    BaseModifier modifier = BaseModifier.EMPTY;
                    // The empty modifier is resolved against this composer before the node is set
                    // up.
                    ResolvedModifier resolvedModifier = Modifiers.materialize(composer, modifier);
                    NodeOp constructor = NodeOps.CONSTRUCTOR;
                    // A new node is created only while the composer is inserting; on later passes
                    // the existing node is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Policy, locals, key hash, apply step and modifier are written after the node
                    // is created or reused and before the icon and text are emitted into it.
                    ComposerKt.updateValue(composer, rowPolicy, NodeOps.SET_POLICY);
                    ComposerKt.updateValue(composer, locals, NodeOps.SET_LOCALS);
                    ComposerKt.updateKey(composer, hashCode, NodeOps.SET_KEY_HASH);
                    ComposerKt.applyUpdate(composer, NodeOps.APPLY);
                    ComposerKt.updateValue(composer, resolvedModifier, NodeOps.SET_MODIFIER);
                    // The filled bookmark drawable is drawn at size 32, tinted with the theme's
                    // iconTint.
                    IconBox.draw(Painters.fromResource(R.drawable.ic_bookmark_filled, 0, composer), null,
                            SizeModifiers.size(modifier, 32), state.iconTint(), composer, 440);
                    String stringResource = android.support.v4.media.session.b_2.C(R.string.mylist_title, composer);
                    // The style is a copy of the typography's baseTitle18150, with
                    // AppHelpers.colorLongFromDouble(31.5) passed as one of the copy arguments.
                    ParagraphStyle textStyle = ParagraphStyle.copy(
                            ((AppTypography) composer.consume(ThemeHost.localSlotTwo)).baseTitle18150, 0L, 0L, null,
                            null, 0L, AppHelpers.colorLongFromDouble(31.5), null, null, 16646143);
                    // The title text takes the theme's primaryText color and the adjusted style.
                    TextBlock.render(
                            stringResource,
                            null,
                            state.primaryText(),
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composer,
                            0,
                            0,
                            131066
                    );
                    // Closes the row node's group after both children, matching the startNode call
                    // above.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title content is a kind 0 instance over the same colors, wrapped by
                    // ComposeLambdaFactory with this composer.
                    ComposableLambda lambda = ComposeLambdaFactory.create(724576029, new MyListComposable(state, 0), composer);

                    float height = TopBarDefaults.height;
                    // The container color comes from topBarBackground, and primaryText feeds the
                    // action icon slot below.
                    long containerColor = state.topBarBackground();
                    long topBarContainerColor = state.primaryText();
                    long actionIconContentColor = ColorKt.DEFAULT_COLOR;
                    // Fallback colors come from TopBarDefaults for the palette currently provided
                    // through PaletteLocal.
                    AutofillState defaults = TopBarDefaults.colorsFor((ThemePalette) composer.consume(PaletteLocal.CURRENT));

                    // 16 marks an unspecified color; fall back to the theme defaults
                    long resolvedContainerColor = containerColor == 16L ? defaults.containerColor : containerColor;
                    // The title, navigation, scrolled and decoration slots all test
                    // ColorKt.DEFAULT_COLOR. If it is not 16, all four take it; if it is 16, all
                    // four take their own field from defaults.
                    long resolvedTitleContentColor = actionIconContentColor != 16L ? actionIconContentColor : defaults.titleContentColor;
                    long resolvedNavigationIconContentColor = actionIconContentColor != 16L ? actionIconContentColor : defaults.navigationIconContentColor;
                    // The action icon slot keeps primaryText unless that equals 16, in which case
                    // defaults.actionIconContentColor is used.
                    long resolvedActionIconContentColor = topBarContainerColor == 16L ? defaults.actionIconContentColor : topBarContainerColor;
                    long resolvedScrolledContainerColor = actionIconContentColor != 16L ? actionIconContentColor : defaults.scrolledContainerColor;
                    long resolvedClipboardDecorationsToggleColor = actionIconContentColor == 16L ? defaults.decorationColor : actionIconContentColor;
                    // Argument order is container, title, navigation icon, action icon, scrolled
                    // container, then decoration color.
                    AutofillState resolvedColors = new AutofillState(resolvedContainerColor, resolvedTitleContentColor, resolvedNavigationIconContentColor, resolvedActionIconContentColor, resolvedScrolledContainerColor, resolvedClipboardDecorationsToggleColor);
                    // The bar receives the title lambda and the resolved colors; the other
                    // arguments are null or zero.
                    AppBarComposables.AppBarWithDefaults(lambda, null, null, null, 0.0F, null, resolvedColors, composer, 6, 190);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The kind 1 body is wrapped in its own composable lambda over the same colors
                    // and handed to h4_2.l.
                    h4_2.l(ComposeLambdaFactory.create(-1338747559, new MyListComposable(state, 1), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
