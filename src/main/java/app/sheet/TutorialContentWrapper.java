/*
 * Replays the tutorial content call with the arguments it captured, so the composer can run it
 * again with the same values. invoke ignores the incoming mask and instead passes
 * updateChangedFlags of the stored mask with bit 0 set; a stored mask of 4 is sent as
 * updateChangedFlags(5). The argument order matches case 4 of TutorialComposableLambda.
 */
package app.sheet;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

public final class TutorialContentWrapper implements Function2 {
    public final int value;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final ScreenName screenName;
    public final int mode;
    public final Modifier modifier;
    public final int $$changed;

    public TutorialContentWrapper(int i, Function1 function1, Function0 function0, ScreenName screenName, int i2, Modifier modifier, int i3) {
        this.value = i;
        this.onValueChange = function1;
        this.onDismiss = function0;
        this.screenName = screenName;
        this.mode = i2;
        this.modifier = modifier;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        com.bumptech.glide.c_2.r(this.value, this.onValueChange, this.onDismiss, this.screenName, this.mode, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
