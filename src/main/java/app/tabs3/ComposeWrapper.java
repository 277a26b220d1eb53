/*
 * Turns one of two composable calls into a two-argument function that receives a Composer and an
 * Integer. Each constructor fixes the variant: the one taking a KeywordSelectorStyle and an action
 * sets 0, and the one taking a String and a Precision sets 1. invoke then dispatches on the
 * variant and casts the shared firstValue and secondValue slots back to the types that constructor
 * stored.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import app.util2.ViewUtilsBase;
import media.Precision;
import modifier.Modifier3;

import com.google.android.gms.internal.measurement.a4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final int variant;
    /**
     * Holds the style for variant 0 or the String for variant 1, and secondValue holds the action
     * or the Precision, so each slot must be read only with the cast that matches the variant.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Modifier3 modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposeWrapper(boolean enabled, Modifier3 modifier, KeywordSelectorStyle style, Function0 action, int changed, int defaults) {
        this.variant = 0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.firstValue = style;
        this.secondValue = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is cast and then ignored; a non-Integer throws ClassCastException.
        // The stored changed value is passed instead, with its lowest bit set, so 4 becomes 5 and
        // 5 stays 5.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        switch (i) {
            case 0:
                a4_2.e(this.enabled, this.modifier, (KeywordSelectorStyle) this.firstValue, (Function0) this.secondValue, composer, flags, this.defaults);
                break;
            // Every variant other than 0 takes this path, and only the String/Precision
            // constructor sets such a variant.
            default:
                ViewUtilsBase.ImageItem((String) this.firstValue, (Precision) this.secondValue, this.modifier, this.enabled, composer, flags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeWrapper(String str, Precision precision, Modifier3 modifier, boolean enabled, int changed, int defaults) {
        this.variant = 1;
        this.firstValue = str;
        this.secondValue = precision;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
