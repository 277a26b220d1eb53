/*
 * Dispatches the three-argument callback a on kind to one of four bodies, each taking its captured
 * values from first to fourth and its call inputs from p1 to p3. Kind 0 renders a labelled item
 * through the s_2 composer, and kind 2 returns a drawing result over a text selection only when
 * several flags hold. Kind 1 and every other kind record an add or delete analytics event for a
 * keyword and then launch SessionInitCoroutine in the view model's scope. Captures and inputs must
 * have exactly the types each body casts to, or a ClassCastException is thrown.
 */
package app.keyword

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SubKeyword
import app.flow2.n2_2
import app.coroutines.SessionInitCoroutine
import app.coroutines.SportsSubTabViewModel
import e2.q0_2
import app.ranking.UserTab
import app.analytics2.AnalyticsService
import app.state.j_2
import app.state.n_2
import app.state.s_2
import app.state.y2_2
import app.state.z0_2
import analytics.event.EventTransitionNone
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.screen.AnalyticsEvent
import app.screen.GenreRecommendGenreAdd
import app.screen.GenreRecommendGenreDelete
import app.screen.GenreRecommendKeywordAdd
import app.screen.GenreRecommendKeywordDelete
import app.article.u_2
import app.callbacks.m0_2
import app.adconfig.KeywordBase
import app.callback.l
import x1.q_2
import x1.t_2
import x60.b0_2
import y2.i1_2
import y2.s2_2
import y2.v1_2
import app.lifecycle.n0_2
import app.dashboard.TabTimelineViewModel

/**
 * Several lambda bodies sharing one class; [kind] selects which body runs.
 */
class KeywordActionHandler : l {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Four-capture constructor that fixes kind 0, the label-rendering body.
     */
    constructor(label: Function2<*, *, *>, host: e_2, content: l, onClick: Function0<*>) {
        this.kind = 0
        this.first = label
        this.second = host
        this.third = content
        this.fourth = onClick
    }

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val label = first as Function2<Any?, Any?, Any?>
                second as e_2
                val content = third as l
                val onClick = fourth as Function0<*>
                val scope = p1 as c_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // When neither bit of mask 6 is set, it records whether the composer reports scope
                // as changed: 4 if f(scope) is true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // Q decides whether the body runs; its second argument is false only when the bits
                // of mask 0x13 equal 18.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val text = label(composer, 0) as String
                    // A blank label is passed to g0.a_2.c with a message; what that call does
                    // decides whether rendering continues.
                    if (text.isBlank()) {
                        g0.a_2.c("Label must not be blank")
                    }
                    // (changed shl 9) and 0x1c00 moves bits 1 to 3 of changed into bits 10 to 12,
                    // e.g. changed 4 becomes 2048.
                    b_2.a.k(text, true, scope, content, onClick, composer, (changed shl 9) and 0x1c00)
                } else {
                    composer.T()
                }
                return Unit
            }
            1 -> {
                val followedTabs: y2_2 = first as z0_2
                val analytics = second as AnalyticsService
                val screenName = third as ScreenName
                val viewModel = fourth as SportsSubTabViewModel
                val position = p1 as Int
                val keyword = p2 as KeywordBase
                val onResult = p3 as Function1<*, *>
                @Suppress("UNCHECKED_CAST")
                val followedIds = (followedTabs.value as Iterable<UserTab>).map { it.item.id }
                val contains = followedIds.contains(keyword.id)
                // KeywordItem and any type other than SubKeyword both produce genre events;
                // positions are sent one-based, e.g. index 0 is sent as 1.
                val event: AnalyticsEvent = if (keyword is KeywordItem) {
                    if (contains) GenreRecommendGenreDelete(position + 1) else GenreRecommendGenreAdd(position + 1)
                } else if (keyword is SubKeyword) {
                    if (contains) GenreRecommendKeywordDelete(position + 1) else GenreRecommendKeywordAdd(position + 1)
                } else {
                    if (contains) GenreRecommendGenreDelete(position + 1) else GenreRecommendGenreAdd(position + 1)
                }
                analytics.send(EventTransitionNone(screenName, event, keyword.name, UserAction.Click, null, 36))
                keyword.toString()
                p6.d_2.g(arrayOfNulls<Any>(0))
                val id = keyword.id
                val name = keyword.name
                // Launched in the scope n0_2.i gives for viewModel, with onResult handed to the
                // coroutine; its last argument is 0 here and 3 in the final branch.
                b0_2.w(n0_2.i(viewModel), null, null, SessionInitCoroutine(viewModel, id, name, onResult, null, 0), 3)
                return Unit
            }
            2 -> {
                val brush = first as q0_2
                val state = second as m0_2
                val value = third as n3.r_2
                val selection = value.b
                val mapping = fourth as b7.i_2
                val modifier = p1 as t_2
                val composer = p2 as s_2
                p3 as Int
                composer.Z(-84507373)
                val blinkEnabled = composer.j(i1_2.w) as Boolean
                val blinkChanged = composer.g(blinkEnabled)
                var remembered = composer.N()
                val empty = n_2.a
                // N returns the stored slot value; a new y0.i_2 is built and stored with k0 only
                // when the blink flag changed or the slot still holds n_2.a.
                if (blinkChanged || remembered === empty) {
                    remembered = y0.i_2(blinkEnabled)
                    composer.k0(remembered)
                }
                val animationState = remembered as y0.i_2
                // A value of 16 marks an unspecified color.
                val brushSpecified = brush.a != 16L
                val result: t_2
                val windowInfo = composer.j(i1_2.t) as s2_2
                // Drawing is set up only when windowInfo's b flag, state.b() and
                // i3.n0_2.c(selection) are all true and the brush color is specified; otherwise
                // q_2.d is returned.
                if (((windowInfo as v1_2).b.value as Boolean) && state.b() && i3.n0_2.c(selection) && brushSpecified) {
                    composer.Z(-707487962)
                    val text = value.a
                    val range = i3.n0_2(selection)
                    val effectChanged = composer.h(animationState)
                    var effect = composer.N()
                    // The effect is rebuilt only when animationState changed, reusing the same
                    // slot pattern as above.
                    if (effectChanged || effect === empty) {
                        effect = u_2(animationState, null, 4)
                        composer.k0(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    j_2.h(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    // Uses or rather than || so every change check runs on each pass; the draw
                    // lambda is rebuilt when any of its five captures changed.
                    val drawChanged = composer.h(animationState) or composer.h(mapping) or composer.f(value) or
                        composer.h(state) or composer.f(brush)
                    var draw = composer.N()
                    if (drawChanged || draw === empty) {
                        draw = n2_2(animationState, mapping, value, state, brush, 3)
                        composer.k0(draw)
                    }
                    @Suppress("UNCHECKED_CAST")
                    result = b2.g_2.f(modifier, draw as Function1<Any?, Any?>)
                    composer.p(false)
                } else {
                    composer.Z(-705473241)
                    composer.p(false)
                    result = q_2.d
                }
                // Closes the group opened with -84507373; each branch closes its own inner group
                // first.
                composer.p(false)
                return result
            }
            else -> {
                val followedTabs: y2_2 = first as z0_2
                val analytics = second as AnalyticsService
                val viewModel = third as TabTimelineViewModel
                // The screen name is read from a state holder at click time, while kind 1 captured
                // a fixed ScreenName.
                val screenNameState = fourth as y2_2
                val position = p1 as Int
                val keyword = p2 as KeywordBase
                val onResult = p3 as Function1<*, *>
                @Suppress("UNCHECKED_CAST")
                val followedIds = (followedTabs.value as Iterable<UserTab>).map { it.item.id }
                val contains = followedIds.contains(keyword.id)
                val event: AnalyticsEvent = if (keyword is KeywordItem) {
                    if (contains) GenreRecommendGenreDelete(position + 1) else GenreRecommendGenreAdd(position + 1)
                } else if (keyword is SubKeyword) {
                    if (contains) GenreRecommendKeywordDelete(position + 1) else GenreRecommendKeywordAdd(position + 1)
                } else {
                    if (contains) GenreRecommendGenreDelete(position + 1) else GenreRecommendGenreAdd(position + 1)
                }
                analytics.send(
                    EventTransitionNone(screenNameState.value as ScreenName, event, keyword.name, UserAction.Click, null, 36)
                )
                keyword.toString()
                p6.d_2.g(arrayOfNulls<Any>(0))
                val id = keyword.id
                val name = keyword.name
                // Same launch as kind 1, but with 3 as the coroutine's last argument.
                b0_2.w(n0_2.i(viewModel), null, null, SessionInitCoroutine(viewModel, id, name, onResult, null, 3), 3)
                return Unit
            }
        }
    }
}
