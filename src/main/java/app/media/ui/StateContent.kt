/*
 * Renders a screen whose state type is chosen by variant: 0 reads stateValue as
 * RegionCategoryState, and any other value reads it as GenreState. Both paths build a column, show
 * a HeaderContent, then branch on the state. Loaded shows a list, Loading calls eb.c_2.j, and
 * Error hands its throwable and onRetry to c_2.i. Each callback object is taken from N() and only
 * rebuilt and passed to k0 when its checked inputs change or N() returned empty.
 */
package app.media.ui

import app.action.AnalyticsAction
import app.analytics2.AnalyticsService
import app.genre.ui.GenreAnalyticsAction
import app.genre.ui.GenreState
import app.header.HeaderContent
import app.list.StateListContent
import app.shared.ErrorScreenAction
import app.support.DismissAction
import app.theme.AppColors
import app.theme.ThemeLocals
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2

/**
 * variant 0 selects the RegionCategoryState path, and any other value selects the GenreState path.
 * stateValue must hold a value of the matching type, or the cast in invoke throws
 * ClassCastException.
 */
class StateContent(
    val stateValue: j1.y2_2,
    val analytics: AnalyticsService,
    val listState: j0.v_2,
    val onItemClick: Function1<*, *>,
    val onRetry: Function0<*>,
    // 0: region category screen, otherwise genre screen
    val variant: Int
) : Function2<j1.s_2, Int, Unit> {

    override fun invoke(state: j1.s_2, changed: Int) {
        val shape = e2.a0_2.b
        val modifier = x1.q_2.d
        val empty = j1.n_2.a
        when (variant) {
            0 -> {
                // Only values of changed whose low two bits equal 2 can skip. changed 2 with C()
                // true runs T() alone, while 0, 1 or 3 always build the screen.
                if ((changed and 3) == 2 && state.C()) {
                    state.T()
                } else {
                    // The column uses the same five ordered setter calls as the rows in
                    // CategoryItemContent, and then HeaderContent with code 2 is shown through
                    // h4_2.l before the state content.
                    val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, state, 0)
                    val keyHash = state.T.hashCode()
                    val locals = state.l()
                    val materialized = x1.a_2.c(state, modifier)
                    val nodeFactory = x2.g_2.b
                    state.d0()
                    if (state.S) {
                        state.k(nodeFactory)
                    } else {
                        state.n0()
                    }
                    j1.j_2.F(state, columnPolicy, x2.g_2.g)
                    j1.j_2.F(state, locals, x2.g_2.f)
                    j1.j_2.x(state, keyHash, x2.g_2.j)
                    j1.j_2.B(state, x2.g_2.k)
                    j1.j_2.F(state, materialized, x2.g_2.d)
                    h4_2.l(r1.d_2.c(-717969861, HeaderContent(analytics, 2), state), state, 6)
                    // Branches on the runtime class of stateValue.value. Loaded shows the list,
                    // Loading calls eb.c_2.j, Error shows its throwable, and anything else throws
                    // what sy.a_2.k returns.
                    val stateImage = stateValue.value as RegionCategoryState
                    if (stateImage is RegionCategoryState.Loaded) {
                        val analyticsChanged = kb.b_2.r(state, 347272087, 1812317752, analytics)
                        var trackAction = state.N()
                        // The AnalyticsAction is rebuilt only when r reports a change to analytics
                        // or N() returned empty, and g5_2.f then receives it.
                        if (analyticsChanged || trackAction === empty) {
                            trackAction = AnalyticsAction(analytics, 12)
                            state.k0(trackAction)
                        }
                        val trackFunction = trackAction as Function1<*, *>
                        state.p(false)
                        g5_2.f(false, trackFunction, state, 0, 1)
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The list modifier chains weight 1.0 with h0.c2_2.a, then the theme's
                        // listBackground color with shape e2.a0_2.b.
                        val listModifier = b0.n_2.g(
                            h0.g1_2(1.0f, true).c(h0.c2_2.a),
                            (state.j(ThemeLocals.colors) as AppColors).listBackground(),
                            shape
                        )
                        h0.p2_2.w
                        val padding = h0.f_2.g(h0.e_2.e(state).e, state)
                        state.Z(1812342456)
                        // StateListContent captures stateValue and onItemClick, so it is rebuilt
                        // when either changes; it gets code 1 here and code 5 in the genre path.
                        val contentChanged = state.f(stateValue) or state.f(onItemClick)
                        var listContent = state.N()
                        if (contentChanged || listContent === empty) {
                            listContent = StateListContent(stateValue, onItemClick, 1)
                            state.k0(listContent)
                        }
                        val contentFunction = listContent as Function1<*, *>
                        state.p(false)
                        // listState, padding and listModifier, all built above, go here together
                        // with the cached content function.
                        d40.f0_2.b(
                            0, 504, null, null, null, padding, listState, state, contentFunction, null,
                            listModifier, false
                        )
                        state.p(false)
                    } else if (stateImage is RegionCategoryState.Loading) {
                        state.Z(348801689)
                        eb.c_2.j(0, 1, state, null)
                        state.p(false)
                    } else {
                        if (stateImage !is RegionCategoryState.Error) {
                            throw sy.a_2.k(1812315931, state, false)
                        }
                        state.Z(348933005)
                        // stateValue.value is read again and cast to Error to take its throwable.
                        val throwable = (stateValue.value as RegionCategoryState.Error).throwable
                        state.Z(1812377704)
                        var errorAction = state.N()
                        // ErrorScreenAction depends on no checked input, so it is built only when
                        // N() returns empty and is reused on later passes.
                        if (errorAction === empty) {
                            errorAction = ErrorScreenAction(6)
                            state.k0(errorAction)
                        }
                        val errorFunction = errorAction as Function0<*>
                        state.p(false)
                        // The throwable, the cached error action and onRetry go to c_2.i together;
                        // onRetry is passed directly rather than cached.
                        com.bumptech.glide.c_2.i(throwable, errorFunction, onRetry, null, false, state, 48, 24)
                        state.p(false)
                    }
                    // This p(true) pairs with the d0 that began the column and runs after
                    // whichever of the three state branches ran.
                    state.p(true)
                }
            }

            else -> {
                // Repeats the region path step for step. It differs in its state type, its Z and r
                // codes, HeaderContent code 7, GenreAnalyticsAction, StateListContent code 5, and
                // DismissAction as the error action.
                if ((changed and 3) == 2 && state.C()) {
                    state.T()
                } else {
                    val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, state, 0)
                    val keyHash = state.T.hashCode()
                    val locals = state.l()
                    val materialized = x1.a_2.c(state, modifier)
                    val nodeFactory = x2.g_2.b
                    state.d0()
                    if (state.S) {
                        state.k(nodeFactory)
                    } else {
                        state.n0()
                    }
                    j1.j_2.F(state, columnPolicy, x2.g_2.g)
                    j1.j_2.F(state, locals, x2.g_2.f)
                    j1.j_2.x(state, keyHash, x2.g_2.j)
                    j1.j_2.B(state, x2.g_2.k)
                    j1.j_2.F(state, materialized, x2.g_2.d)
                    h4_2.l(r1.d_2.c(-499926024, HeaderContent(analytics, 7), state), state, 6)
                    val stateImage = stateValue.value as GenreState
                    if (stateImage is GenreState.Loaded) {
                        val analyticsChanged = kb.b_2.r(state, -1266058083, 374800867, analytics)
                        var trackAction = state.N()
                        if (analyticsChanged || trackAction === empty) {
                            trackAction = GenreAnalyticsAction(analytics, 1)
                            state.k0(trackAction)
                        }
                        val trackFunction = trackAction as Function1<*, *>
                        state.p(false)
                        g5_2.f(false, trackFunction, state, 0, 1)
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val listModifier = b0.n_2.g(
                            h0.g1_2(1.0f, true).c(h0.c2_2.a),
                            (state.j(ThemeLocals.colors) as AppColors).listBackground(),
                            shape
                        )
                        h0.p2_2.w
                        val padding = h0.f_2.g(h0.e_2.e(state).e, state)
                        state.Z(374826071)
                        val contentChanged = state.f(stateValue) or state.f(onItemClick)
                        var listContent = state.N()
                        if (contentChanged || listContent === empty) {
                            listContent = StateListContent(stateValue, onItemClick, 5)
                            state.k0(listContent)
                        }
                        val contentFunction = listContent as Function1<*, *>
                        state.p(false)
                        d40.f0_2.b(
                            0, 504, null, null, null, padding, listState, state, contentFunction, null,
                            listModifier, false
                        )
                        state.p(false)
                    } else if (stateImage is GenreState.Loading) {
                        state.Z(-1263912759)
                        eb.c_2.j(0, 1, state, null)
                        state.p(false)
                    } else {
                        // Any GenreState that is not Loaded, Loading or Error ends here in a
                        // throw, as in the region path.
                        if (stateImage !is GenreState.Error) {
                            throw sy.a_2.k(374800218, state, false)
                        }
                        state.Z(-1263791084)
                        val throwable = (stateValue.value as GenreState.Error).throwable
                        state.Z(374880467)
                        var errorAction = state.N()
                        if (errorAction === empty) {
                            // Like ErrorScreenAction above, DismissAction is created once and
                            // reused, because no input is checked.
                            errorAction = DismissAction(12)
                            state.k0(errorAction)
                        }
                        val errorFunction = errorAction as Function0<*>
                        state.p(false)
                        com.bumptech.glide.c_2.i(throwable, errorFunction, onRetry, null, false, state, 48, 24)
                        state.p(false)
                    }
                    state.p(true)
                }
            }
        }
    }
}
