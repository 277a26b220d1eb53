/*
 * Composable content lambda that draws the article's time stamp with UiHelpers.TimeStampText,
 * passing the enabled flag through.
 */
package app.ui;

import ads.source.types.Article;

import app.ui3.UiHelpers;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBodyLambda implements Function2 {
    public final Article model;
    public final boolean enabled;

    public ComposableBodyLambda(Article model, boolean enabled) {
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 $composer = (s_2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // When the low two bits of $changed equal 2 and $composer.C() returns true, $composer.T()
        // runs instead of drawing; for example, $changed 6 gives 2.
        if (($changed & 3) == 2 && $composer.C()) {
            $composer.T();
        } else {
            UiHelpers.TimeStampText(model.timeStamp, null, false, enabled, $composer, 0, 6);
        }

        return Unit.INSTANCE;
    }
}
