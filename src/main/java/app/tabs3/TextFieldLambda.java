/*
 * Holds everything one renderSizedIcon call needs, so the call can be repeated with a fresh
 * androidx Composer. The second argument of invoke is ignored, and the result is always Unit.
 */
package app.tabs3;

import app.compose.timeline.TimelineHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/**
 * Re-runs TimelineHelpers.renderSizedIcon with the saved resource id, string, modifier, weight,
 * alignment and defaults mask.
 */
public final class TextFieldLambda implements Function2 {
    public final int $textRes;
    public final String $textStr;
    public final Modifier $modifier;
    public final float $weight;
    public final ContentScale $align;
    public final int $$changed;
    public final int $$default;

    /**
     * Each argument is stored unchanged; changed and defaults are the masks of the original call
     * and are not recomputed here.
     */
    public TextFieldLambda(int textRes, String textStr, Modifier modifier, float weight, ContentScale align, int changed, int defaults) {
        this.$textRes = textRes;
        this.$textStr = textStr;
        this.$modifier = modifier;
        this.$weight = weight;
        this.$align = align;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the saved mask is forced on before updateChangedFlags, so a saved 6 is passed
        // as 7, while $$default goes through as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int textRes = this.$textRes;
        String textStr = this.$textStr;
        Modifier modifier = this.$modifier;
        float weight = this.$weight;
        TimelineHelpers.renderSizedIcon(textRes, textStr, modifier, weight, this.$align, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
