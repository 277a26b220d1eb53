/*
 * Captures the arguments of one of six composable calls in five generic slots plus a change mask,
 * so the call can be replayed later with the same values. kind picks the target in invoke; each
 * typed constructor fixes kind and stores its arguments in the slots that invoke reads back for
 * that kind, while the general constructor stores them in slot order and takes kind last. Every
 * branch ignores the incoming mask and passes updateChangedFlags of the stored mask with bit 0
 * set.
 */
package app.sheet;

import backpress.BackPressDispatcher;

import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import image.ImageComposables;
import image.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyItemContent;
import lazy.LazyItemProvider;
import lazy.LazyItemScope;
import lazy.LazyLayoutState;

import material.ColorScheme;
import material.MaterialTheme;
import animation.sheet.Shapes;
import material.ThemeExtras;
import material.Typography;

import measure.ContentScale;

import runtime.ComposableLambda;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Alignment;
import ui.Modifier;

/** Restartable composable call whose target is selected by {@link #kind}. */
public final class TutorialLambdaWrapper implements Function2 {
    /**
     * Branch selector; 0 to 4 are handled explicitly and any other value reaches the lazy item
     * branch.
     */
    public final int kind;
    /**
     * Untyped argument slots whose meaning depends on kind; each branch casts them back to the
     * types its constructor stored, so a mismatch fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    /**
     * Change mask from the original call; invoke sets bit 0 on it before passing it on, so 2
     * becomes 3.
     */
    public final int changed;

    /**
     * Kind 3: the Function1 callback goes into fourth and the Function0 into third, which is
     * exactly where the kind 3 branch reads them.
     */
    public TutorialLambdaWrapper(ScreenName screenName, BackPressDispatcher dispatcher, Function1 function1, Function0 function0, Modifier modifier, int i) {
        this.kind = 3;
        this.first = screenName;
        this.second = dispatcher;
        this.fourth = function1;
        this.third = function0;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Suits kinds whose branch reads the slots in order, such as 0, 1 and the lazy item branch;
     * the mask comes before the kind in the parameter list.
     */
    public TutorialLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    /**
     * Kind 4: the first two callbacks go into third and fourth and the last two into first and
     * second, so invoke's reads of third, fourth, first and second restore the original order.
     */
    public TutorialLambdaWrapper(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i) {
        this.kind = 4;
        this.third = function0;
        this.fourth = function02;
        this.first = function03;
        this.second = function04;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Kind 2: the modifier is stored in fifth, the image in second, the string in first, the
     * alignment in third and the scale in fourth, matching the kind 2 branch's reads.
     */
    public TutorialLambdaWrapper(Modifier modifier, ImageModel imageModel, String str, Alignment alignment, ContentScale contentScale, int i) {
        this.kind = 2;
        this.fifth = modifier;
        this.second = imageModel;
        this.first = str;
        this.third = alignment;
        this.fourth = contentScale;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the slots, unboxes the incoming int without using it, and calls its
        // target with the composer and updateChangedFlags(changed | 1).
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Argument order matches case 6 of TutorialComposableLambda, which passes a null
                // modifier here.
                com.bumptech.glide.c_2.t(str, str2, function0, function02, modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ColorScheme colorScheme = (ColorScheme) this.first;
                ThemeExtras themeExtras = (ThemeExtras) this.second;
                Shapes shapes = (Shapes) this.third;
                Typography typography = (Typography) this.fourth;
                ComposableLambda composableLambda = (ComposableLambda) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Theme call taking the color scheme, extras, shapes, typography and content
                // lambda from the five slots.
                MaterialTheme.render(colorScheme, themeExtras, shapes, typography, composableLambda, composer2, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.fifth;
                ImageModel imageModel = (ImageModel) this.second;
                String str3 = (String) this.first;
                Alignment alignment = (Alignment) this.third;
                ContentScale contentScale = (ContentScale) this.fourth;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ImageComposables.render(modifier2, imageModel, str3, alignment, contentScale, composer3, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ScreenName screenName = (ScreenName) this.first;
                BackPressDispatcher dispatcher = (BackPressDispatcher) this.second;
                Function1 function1 = (Function1) this.fourth;
                Function0 function0_2 = (Function0) this.third;
                Modifier modifier_2 = (Modifier) this.fifth;
                Composer composer_2 = (Composer) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.b_2.f(screenName, dispatcher, function1, function0_2, modifier_2, composer_2, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Function0 function0_3 = (Function0) this.third;
                Function0 function0_4 = (Function0) this.fourth;
                Function0 function0_5 = (Function0) this.first;
                Function0 function0_6 = (Function0) this.second;
                Modifier modifier_3 = (Modifier) this.fifth;
                Composer composer_3 = (Composer) obj;
                ((Number) obj2).intValue();
                y3_2.t(function0_3, function0_4, function0_5, function0_6, modifier_3, composer_3, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LazyItemProvider itemProvider = (LazyItemProvider) this.first;
                LazyItemScope itemScope = (LazyItemScope) this.second;
                LazyLayoutState layoutState = (LazyLayoutState) this.fifth;
                Composer composer_4 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                // Third and fourth pass through uncast, so this branch accepts any objects there;
                // only the provider, scope and layout state must match their casts.
                LazyItemContent.render(itemProvider, itemScope, this.third, this.fourth, layoutState, composer_4, flags);
                return Unit.INSTANCE;
        }
    }
}
