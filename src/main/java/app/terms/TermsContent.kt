/*
 * Supplies the Compose content of the terms screen in two layers, chosen by which constructor
 * built the instance. Kind 1, built with the fragment first, wraps everything in AppTheme with the
 * fragment's article font size and analytics service. Its content is a new TermsContent built with
 * the state first, which is kind 0. Kind 0 remembers a back action, a fragment callback and a
 * switch action, each in its own replaceable group, and hands them with a default style to c_2.o.
 * Both kinds skip their work when the changed flags and the composer allow it.
 */
package app.terms

import app.ui.SwitchCallable

import com.bumptech.glide.c_2
import com.ixvano.android.dmenunews.ui.feature.terms.TermsFragment

import foundation.FragmentCallback

import lambdas.ComposeLambdaFactory

import app.state.Composer
import runtime.GroupMarkers

import styling.ColorTokens
import styling.StyleModifiers

import theme.AppTheme

import webui.ComposeView

class TermsContent : Function2<Any?, Any?, Any?> {
    val kind: Int
    val fragment: TermsFragment
    val state: ComposeView

    /**
     * Argument order alone decides kind: fragment then state gives 1, and state then fragment
     * gives 0.
     */
    constructor(fragment: TermsFragment, state: ComposeView) {
        kind = 1
        this.fragment = fragment
        this.state = state
    }

    constructor(state: ComposeView, fragment: TermsFragment) {
        kind = 0
        this.state = state
        this.fragment = fragment
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val kind = this.kind
        val fragment = this.fragment
        val state = this.state
        return when (kind) {
            0 -> {
                val composer = arg1 as Composer

                // The content renders unless the low two bits equal 2 and the composer can skip.
                // For example, flags 2 while skipping go to skipToGroupEnd, and flags 0 always
                // render.
                if (((arg2 as Int) and 3) != 2 || composer.isSkipping() != true) {
                    composer.startReplaceableGroup(847991728)
                    val isBackground = composer.changedInstance(state)
                    var rememberedValue = composer.rememberedValue()
                    if (isBackground || rememberedValue === GroupMarkers.EMPTY) {
                        // The back action is rebuilt only when the ComposeView instance changes;
                        // otherwise the action remembered on an earlier pass is reused.
                        rememberedValue = BackPressAction(state, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val backAction = rememberedValue as Function0<*>
                    composer.endReplaceableGroup(false)
                    composer.startReplaceableGroup(847998978)
                    val changed = composer.changedInstance(fragment) or composer.changedInstance(state)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed || rememberedValue2 === GroupMarkers.EMPTY) {
                        // This callback captures both fragment and state, so a change in either
                        // replaces it.
                        rememberedValue2 = FragmentCallback(15, fragment, state)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val fragmentAction = rememberedValue2 as Function1<*, *>
                    composer.endReplaceableGroup(false)
                    composer.startReplaceableGroup(848047818)
                    val changed2 = composer.changedInstance(fragment)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changed2 || rememberedValue3 === GroupMarkers.EMPTY) {
                        // This action captures only the fragment, so it is keyed on the fragment
                        // alone.
                        rememberedValue3 = SwitchCallable(fragment, 8)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    val switchAction = rememberedValue3 as Function0<*>
                    composer.endReplaceableGroup(false)
                    c_2.o(
                        backAction,
                        fragmentAction,
                        switchAction,
                        StyleModifiers.from(ColorTokens.DEFAULT),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = arg1 as Composer
                val updateChangedFlags = arg2

                if (((updateChangedFlags as Int) and 3) != 2 || composer.isSkipping() != true) {
                    val analyticsService = fragment.analyticsService
                    val getArticleFontSizeUseCase = fragment.getArticleFontSizeUseCase
                    AppTheme.content(
                        false,
                        getArticleFontSizeUseCase.execute(),
                        analyticsService,
                        ComposeLambdaFactory.create(
                            1704787119,
                            TermsContent(state, fragment),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

}
