/*
 * Two function objects taking an s_2 and an Int draw the intro screen. ContentComposable passes
 * the IntroFragment's analyticsService and observeSettings() result to ThemeHost.ThemedContainer,
 * together with an IntroComposable wrapped by d_2.c. IntroComposable reads an accept action and a
 * decline action from composer.N(), replaces each one only when its inputs report a change or the
 * slot holds n_2.a, and passes both with a modifier to AppHelpers.IntroScreen.
 */
package app.terms2

import callback.CapturingAction
import com.ixvano.android.dmenunews.ui.feature.intro.IntroFragment
import genretab.GenreTabStateHolder
import h0.c2_2
import h0.f_2
import app.state.n_2
import app.state.s_2
import app.terms.TermsNavAction
import r1.d_2
import app.ui4.AppHelpers
import app.theme.ThemeHost
import kotlin.Unit

/**
 * イントロ画面の内容を表示する
 */
class IntroComposable(
    private val params: GenreTabStateHolder,
    private val fragment: IntroFragment
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, int: Int) {
        // Skipping needs the low two bits of int to equal 2 and composer.C() to be true: int 6
        // gives 6 and 3 = 2 and may skip, while int 3 gives 3 and always draws.
        if ((int and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val modifier = f_2.E(c2_2.c)
            composer.Z(-297461827)
            val paramsChanged = composer.h(params)
            var accept = composer.N()
            val empty = n_2.a
            if (paramsChanged || accept === empty) {
                accept = TermsNavAction(params, 1)
                composer.k0(accept)
            }
            composer.p(false)
            composer.Z(-297491612)
            // The infix or does not short-circuit, so h() runs for both fragment and params on
            // every call.
            val changed = composer.h(fragment) or composer.h(params)
            var decline = composer.N()
            if (changed || decline === empty) {
                decline = CapturingAction(16, fragment, params)
                composer.k0(decline)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            AppHelpers.IntroScreen(accept as () -> Unit, decline as () -> Unit, modifier, composer, 0)
        }
    }
}

/**
 * テーマを適用してイントロ画面を表示する
 */
class ContentComposable(
    private val params: IntroFragment,
    private val fragment: GenreTabStateHolder
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, int: Int) {
        if ((int and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val analytics = params.analyticsService
            val settings = params.getArticleFontSizeUseCase
            ThemeHost.ThemedContainer(
                false,
                settings.observeSettings(),
                analytics,
                d_2.c(1008095434, IntroComposable(fragment, params), composer),
                composer,
                3072
            )
        }
    }
}
