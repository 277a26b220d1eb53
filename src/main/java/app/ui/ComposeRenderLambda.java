/*
 * One Function2 class serves fifteen different composable calls. The constructors capture up to
 * four arguments, a flags value and a kind. invoke casts the four Object slots back to the types
 * that kind needs and forwards them with the composer. Each branch except kind 10 passes j1.j_2.I
 * applied to flags | 1. The slot named third is cast to x1.t_2 in every branch except kinds 6, 10
 * and 12.
 */
package app.ui;

import app.content.ContentState;
import app.dmarket.DmarketState;
import app.image.ImageModel;
import app.imageload.LoadedImage;
import app.ranking.UserTab;
import app.selection.SelectionState;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData;

import animation.sheet.p6_2;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable gets re-invoked with the captured arguments
public final class ComposeRenderLambda implements Function2 {
    /**
     * The slot names do not follow call order: most branches pass first, second, fourth, then
     * third, so kind 0 calls h4_2.j with image, content, placeholder, then the x1.t_2.
     */
    public final Object fourth;
    public final Object third;
    public final Object first;
    public final Object second;
    /**
     * invoke builds the changed argument for each call from this captured value, not from
     * changedArg.
     */
    public final int flags;
    /**
     * Kinds 0 to 13 each have their own case; any other value, 14 included, falls to the default
     * branch.
     */
    public final int kind;

    /**
     * General constructor with the argument order first, second, fourth, third. The caller must
     * store objects of the types the chosen case casts to, or invoke throws ClassCastException.
     */
    public ComposeRenderLambda(Object first, Object second, Object fourth, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 4; here the x1.t_2 arrives third and the r1.c_2 fourth, and each is stored in the
     * slot of the same name.
     */
    public ComposeRenderLambda(d2.c_2 first, d2.c_2 second, x1.t_2 third, r1.c_2 fourth, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Kinds 0 and 1 differ only in the type of first (ImageModel versus LoadedImage) and
            // in calling h4_2.j versus h4_2.h.
            case 0: {
                ImageModel image = (ImageModel)this.first;
                Function2 content = (Function2)this.second;
                Function2 placeholder = (Function2)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                // Bit 0 is set before the conversion: with flags 6 the call gets j1.j_2.I(7).
                h4_2.j(image, content, placeholder, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                LoadedImage image = (LoadedImage)this.first;
                Function2 content = (Function2)this.second;
                Function2 placeholder = (Function2)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                h4_2.h(image, content, placeholder, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 2 passes three Function0 values in the order first, second, fourth, followed by
            // the x1.t_2.
            case 2: {
                Function0 firstAction = (Function0)this.first;
                Function0 secondAction = (Function0)this.second;
                Function0 thirdAction = (Function0)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                hh.f_2.d(firstAction, secondAction, thirdAction, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 3 expects a Function1 in second, between two Function0 values.
            case 3: {
                Function0 firstAction = (Function0)this.first;
                Function1 onResult = (Function1)this.second;
                Function0 secondAction = (Function0)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                com.bumptech.glide.c_2.o(firstAction, onResult, secondAction, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 4 is the only branch that passes the slots in the order first, second, third,
            // fourth, matching its dedicated constructor.
            case 4: {
                d2.c_2 primary = (d2.c_2)this.first;
                d2.c_2 secondary = (d2.c_2)this.second;
                x1.t_2 modifier = (x1.t_2)this.third;
                r1.c_2 content = (r1.c_2)this.fourth;
                s_2 $composer = (s_2) composerArg;
                com.bumptech.glide.c_2.l(primary, secondary, modifier, content, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 5 passes the x1.t_2 ahead of the other slots, matching the constructor that
            // takes it first.
            case 5: {
                x1.t_2 modifier = (x1.t_2)this.third;
                h0.i_2 arrangement = (h0.i_2)this.first;
                h0.e_2 defaults = h0.l.a;
                h0.o0_2 alignment = (h0.o0_2)this.second;
                r1.c_2 content = (r1.c_2)this.fourth;
                s_2 $composer = (s_2) composerArg;
                h0.f_2.b(modifier, arrangement, alignment, content, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 6 has no x1.t_2: second and third both hold r1.c_2 values and fourth holds a
            // p6_2.
            case 6: {
                z3.x_2 config = (z3.x_2)this.first;
                r1.c_2 content = (r1.c_2)this.second;
                p6_2 style = (p6_2)this.fourth;
                r1.c_2 trailing = (r1.c_2)this.third;
                s_2 $composer = (s_2) composerArg;
                h1.j_2.b(config, content, style, trailing, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 7 pairs a ContentState with a Function0 and a Function1 for hh.f_2.e.
            case 7: {
                ContentState state = (ContentState)this.first;
                Function0 action = (Function0)this.second;
                Function1 onChange = (Function1)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                hh.f_2.e(state, action, onChange, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // The target takes the changed value first and the composer third, so its argument
            // order differs from the slot order.
            case 8: {
                ScreenName screen = (ScreenName)this.first;
                Function0 firstAction = (Function0)this.second;
                Function0 secondAction = (Function0)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                com.bumptech.glide.c_2.b(j1.j_2.I(this.flags | 1), screen, $composer, firstAction, secondAction, modifier);
                return Unit.INSTANCE;
            }
            // Kind 9 mirrors its constructor, with the x1.t_2 from third passed first.
            case 9: {
                x1.t_2 modifier = (x1.t_2)this.third;
                SelectionState state = (SelectionState)this.first;
                Function1 onSelect = (Function1)this.second;
                Function1 onChange = (Function1)this.fourth;
                s_2 $composer = (s_2) composerArg;
                y3_2.l(modifier, state, onSelect, onChange, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 10 calls h on the stored r1.c_2 itself, with second, fourth and third. It sets
            // bit 0 after the conversion, not before: for flags 6 it passes I(6) | 1 rather than
            // I(7).
            case 10: {
                r1.c_2 lambda = (r1.c_2)this.first;
                s_2 $composer = (s_2) composerArg;
                ((Integer)changedArg).intValue();
                int changed = j1.j_2.I(this.flags) | 1;
                lambda.h(this.second, this.fourth, this.third, $composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 11 hands DmarketState, DmarketData and a Function1 to ob.l.T.
            case 11: {
                DmarketState state = (DmarketState)this.first;
                DmarketData data = (DmarketData)this.second;
                Function1 onClick = (Function1)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                ob.l.T(state, data, onClick, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 12 has no x1.t_2; third holds a Function0, which is passed last.
            case 12: {
                r60.b_2 items = (r60.b_2)this.first;
                ScreenName screen = (ScreenName)this.second;
                Function1 onSelect = (Function1)this.fourth;
                Function0 action = (Function0)this.third;
                s_2 $composer = (s_2) composerArg;
                y3_2.i(items, screen, onSelect, action, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 13 expects Strings in second and fourth; qj.m.f takes changed and the composer
            // first, then both strings, then the action.
            case 13: {
                Function0 action = (Function0)this.first;
                String text = (String)this.second;
                String subText = (String)this.fourth;
                x1.t_2 modifier = (x1.t_2)this.third;
                s_2 $composer = (s_2) composerArg;
                qj.m.f(j1.j_2.I(this.flags | 1), $composer, text, subText, action, modifier);
                return Unit.INSTANCE;
            }
            // The default covers kind 14 and any unlisted value, casting first to Function1,
            // second to UserTab and fourth to ScreenName.
            default: {
                Function1 onSelect = (Function1)this.first;
                UserTab tab = (UserTab)this.second;
                ScreenName screen = (ScreenName)this.fourth;
                x1.t_2 modifier = (x1.t_2) this.third;
                s_2 $composer = (s_2) composerArg;
                s10.a_2.c(onSelect, tab, screen, modifier, $composer, j1.j_2.I(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 5 and takes the x1.t_2 first, matching the order in which case 5 calls h0.f_2.b.
     */
    public ComposeRenderLambda(x1.t_2 third, h0.i_2 first, h0.o0_2 second, r1.c_2 fourth, int flags) {
        this.kind = 5;
        h0.e_2 defaults = h0.l.a;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 9; the two Function1 values go to second and fourth.
     */
    public ComposeRenderLambda(x1.t_2 third, SelectionState first, Function1 second, Function1 fourth, int flags) {
        this.kind = 9;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 6 with the parameter order first, second, fourth, third, the same order the
     * general constructor uses.
     */
    public ComposeRenderLambda(z3.x_2 first, r1.c_2 second, p6_2 fourth, r1.c_2 third, int flags) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }
}
