/*
 * The five constructors differ only in parameter type order; each one fixes kind (0 to 4) and
 * stores its arguments in the shared untyped fields first, second and third. invoke casts those
 * fields back to the types that kind's constructor took and makes one composable call, passing the
 * Composer from its first argument. The second invoke argument is ignored, so the captured ints
 * decide the flags.
 */
package app.sheet;

import com.google.android.gms.internal.measurement.AppComposables;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.state.ComposeRuntime;
import app.state.Composer;
import app.text.TextResource;

import bar.BarState;
import bar.HeaderBar;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;

import region.HitRegion;

// Restarts a composable call with its captured arguments; kind selects which call is made.
public final class ScopeUpdateBlock implements Function2 {

    public final int kind;

    /**
     * In kinds 0 and 4 this holds the changed-flags word; in kinds 1, 2 and 3 it is a plain
     * argument passed through as is.
     */
    public final int value;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * In kinds 1, 2 and 3 this is the changed-flags word; in kinds 0 and 4 it is passed unchanged
     * as the last argument.
     */
    public final int flags;

    /**
     * Kind 2 stores the arguments for TopBarIconButton.
     */
    public ScopeUpdateBlock(int value, Function0 first, String second, Modifier third, int flags) {
        this.kind = 2;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * For kind 1, first stays an Object and is passed to HeaderBar.Show without a cast.
     */
    public ScopeUpdateBlock(Object first, int value, BarState second, ComposableLambda third, int flags) {
        this.kind = 1;
        this.first = first;
        this.value = value;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ScopeUpdateBlock(int value, Function1 first, Modifier third, ScreenName second, int flags) {
        this.kind = 3;
        this.value = value;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    public ScopeUpdateBlock(TextResource second, Modifier third, Function0 first, int value, int flags) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.value = value;
        this.flags = flags;
    }

    public ScopeUpdateBlock(Function0 first, HitRegion second, Modifier third, int value, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The changed word is ORed with 1 before updateChangedFlags, so the restarted
                    // call always gets bit 0 set; for example, a captured 6 becomes 7.
                    com.bumptech.glide.c_2.u((Function0) this.first, (HitRegion) this.second, (Modifier) this.third, composer, ComposeRuntime.updateChangedFlags(this.value | 1), this.flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    HeaderBar.Show(this.first, this.value, (BarState) this.second, (ComposableLambda) this.third, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    AppComposables.TopBarIconButton(this.value, (Function0) this.first, (String) this.second, (Modifier) this.third, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    // Kind 3 passes second after third, matching the constructor's type order
                    // (Function1, Modifier, ScreenName) rather than the field names.
                    com.bumptech.glide.d_2.d(this.value, (Function1) this.first, (Modifier) this.third, (ScreenName) this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            // Any kind above 3 lands here, so kind 4 is handled by the default branch.
            default:
                {
                    Composer composer = (Composer) obj;
                    android.support.v4.media.session.b_2.b((TextResource) this.second, (Modifier) this.third, (Function0) this.first, composer, ComposeRuntime.updateChangedFlags(this.value | 1), this.flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
