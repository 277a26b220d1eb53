/*
 * Composable metadata row for an article. It draws the time stamp, through h4_2.r around a
 * ComposableBodyLambda when expanded and directly otherwise. When the article has a keyword, it
 * then calls h0.f_2.e and draws that keyword with UiHelpers.KeywordText.
 */
package app.ui;

import ads.source.types.Article;

import app.ui3.UiHelpers;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.measurement.h4_2;

public final class ConditionalContentLambda implements Function2 {
    public final Article model;
    public final boolean expanded;
    public final boolean enabled;

    public ConditionalContentLambda(boolean expanded, Article model, boolean enabled) {
        this.expanded = expanded;
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 $composer = (s_2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Same skip rule as the other content lambdas: low bits equal to 2 plus a true
        // $composer.C() means only $composer.T() runs.
        if (($changed & 3) == 2 && $composer.C()) {
            $composer.T();
        } else {
            if (expanded) {
                // Each branch calls Z with its own integer key and ends with p(false), so both
                // paths make the same pair of calls with different keys.
                $composer.Z(464220021);
                // The expanded path draws the same TimeStampText inside ComposableBodyLambda,
                // handed with 1.1F to h4_2.r.
                h4_2.r(1.1F, r1.d_2.c(-480445608, new ComposableBodyLambda(model, enabled), $composer), $composer, 54);
                $composer.p(false);
            } else {
                $composer.Z(464473446);
                UiHelpers.TimeStampText(model.timeStamp, null, false, enabled, $composer, 0, 6);
                $composer.p(false);
            }

            String keyword = model.keyword;
            // A null keyword leaves only the time stamp; nothing further is added.
            if (keyword != null) {
                h0.f_2.e($composer, h0.c2_2.r(x1.q_2.d, 6));
                UiHelpers.KeywordText(keyword, null, $composer, 0, 2);
            }
        }

        return Unit.INSTANCE;
    }
}
