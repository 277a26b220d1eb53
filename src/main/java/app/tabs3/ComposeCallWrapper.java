/*
 * Adapts a stored call into a two-argument function. The function takes a composer and an unused
 * integer, replays one of two composable entry points with the captured arguments, and returns
 * Unit. The constructor used fixes mode: the one taking two Function0 values sets 0, and the one
 * taking a Function1 and a ScreenName sets 1. invoke casts content and defaultMaskHolder back to
 * the types that constructor stored.
 */
package app.tabs3;

import app.functions.FunctionBase;
import app.modifier.UiModifier;
import app.state.ComposeContext;
import app.state.Updaters;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    /**
     * Selects the branch in invoke; the two constructors assign only 0 or 1.
     */
    public final int mode;

    public final int flags;

    public final FunctionBase content;

    public final UiModifier modifier;

    /**
     * Holds the second Function0 in mode 0 and the ScreenName in mode 1.
     */
    public final Object defaultMaskHolder;

    public final int changed;

    public final int defaultMask;

    public ComposeCallWrapper(int i, Function1 function1, UiModifier modifier, ScreenName screenName, int j, int i2) {
        this.mode = 1;
        this.flags = i;
        this.content = function1;
        this.modifier = modifier;
        this.defaultMaskHolder = screenName;
        this.changed = j;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer;
        switch (mode) {
            case 0:
                Function0 function0 = (Function0) content;
                Function0 function02 = (Function0) defaultMaskHolder;
                composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // The low bit of the stored flags is set before they go through
                // updateChangedFlags; for example, changed 6 becomes 7.
                com.bumptech.glide.e_2.g(function0, function02, this.modifier, this.flags, composer, Updaters.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            // Every mode other than 0 takes this branch, so mode 1 lands here.
            default:
                Function1 function1 = (Function1) content;
                ScreenName screenName = (ScreenName) defaultMaskHolder;
                composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.f_2.e(this.flags, function1, this.modifier, screenName, composer, Updaters.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeCallWrapper(Function0 function0, Function0 function02, UiModifier modifier, int i, int j, int i2) {
        this.mode = 0;
        this.content = function0;
        this.defaultMaskHolder = function02;
        this.modifier = modifier;
        this.flags = i;
        this.changed = j;
        this.defaultMask = i2;
    }
}
