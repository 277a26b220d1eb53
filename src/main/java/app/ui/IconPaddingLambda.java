/*
 * Composable content that draws the article's CpName through UiHelpers.CpNameLabel, using a
 * modifier derived from the captured size.
 */
package app.ui;

import ads.source.types.Article;

import app.article.CpName;

import app.ui3.UiHelpers;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPaddingLambda implements Function2 {
    public final Article model;
    public final float size;

    public IconPaddingLambda(Article model, float size) {
        this.model = model;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 $composer = (s_2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        if (($changed & 3) == 2 && $composer.C()) {
            $composer.T();
        } else {
            CpName cpName = model.cpName;
            // size goes into h0.f_2.A with 0.0F and 2; that result goes into h0.f_2.C with 0.0F,
            // 4, 0.0F, 0.0F and 13.
            UiHelpers.CpNameLabel(cpName, h0.f_2.C(h0.f_2.A(x1.q_2.d, size, 0.0F, 2), 0.0F, 4, 0.0F, 0.0F, 13), false, $composer, 0, 4);
        }

        return Unit.INSTANCE;
    }
}
