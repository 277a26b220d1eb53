/*
 * Holds the arguments of one renderTintedIcon call so it can be repeated with the androidx
 * Composer passed as invoke's first argument; the second argument is not read.
 */
package app.tabs3;

import app.compose.timeline.TimelineHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Re-runs TimelineHelpers.renderTintedIcon with the saved resource id, string, modifier and text color.
 */
public final class TextLambda implements Function2 {
    public final int $textRes;
    public final String $textStr;
    public final Modifier $modifier;
    /**
     * Packed color value, forwarded as is to renderTintedIcon.
     */
    public final long $textColor;
    public final int $$changed;

    public TextLambda(int textRes, String textStr, Modifier modifier, long textColor, int changed) {
        this.$textRes = textRes;
        this.$textStr = textStr;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the changed mask is carried; unlike TextFieldLambda, there is no defaults mask. Bit
        // 0 is set before updateChangedFlags, so a saved 0 is passed as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int textRes = this.$textRes;
        String textStr = this.$textStr;
        Modifier modifier = this.$modifier;
        long textColor = this.$textColor;
        TimelineHelpers.renderTintedIcon(textRes, textStr, modifier, textColor, composer, changed);
        return Unit.INSTANCE;
    }
}
