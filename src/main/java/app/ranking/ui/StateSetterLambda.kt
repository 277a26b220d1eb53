/*
 * Writes its argument into one captured state object, or reads from it, with caseIndex choosing
 * the expected argument type. Most cases cast and store the argument and return Unit, but a few
 * return a value instead, so the result depends on the case.
 */
package app.ranking.ui

import android.content.Context
import android.widget.FrameLayout

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

import app.coroutines.StateDisposeAction

/**
 * caseIndex に応じて mutableState を更新するラムダ
 */
class StateSetterLambda(
    @JvmField val mutableState: j1.z0_2<Any?>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val it = arg as String
                mutableState.value = it
                Unit
            }

            1 -> {
                mutableState.value = arg as Boolean
                Unit
            }

            // Reads instead of writing: returns the id of the genre tab at the given index in the
            // current RankingUiState, and an index outside genreTabList throws.
            2 -> {
                val index = arg as Int
                (mutableState.value as RankingUiState).genreTabList[index].id
            }

            3 -> {
                mutableState.value = arg as v2.w_2?
                Unit
            }

            4 -> {
                mutableState.value = arg as v2.w_2?
                Unit
            }

            5 -> {
                mutableState.value = arg as v2.w_2?
                Unit
            }

            // Ignores its argument and returns StateDisposeAction code 1 over the same state; case
            // 8 does the same with code 2.
            6 -> {
                arg as j1.j0_2
                StateDisposeAction(mutableState, 1)
            }

            // Ignores the Context and returns the stored value, which must already be a
            // FrameLayout.
            7 -> {
                arg as Context
                mutableState.value as FrameLayout
            }

            8 -> {
                arg as j1.j0_2
                StateDisposeAction(mutableState, 2)
            }

            9 -> {
                mutableState.value = arg as Boolean
                Unit
            }

            // A null argument leaves the previous value in place and only a non-null d2.c_2 is
            // stored, unlike the final branch, which requires a non-null value.
            10 -> {
                val rect = arg as d2.c_2?
                if (rect != null) mutableState.value = rect
                Unit
            }

            11 -> {
                mutableState.value = arg as ScreenName
                Unit
            }

            12 -> {
                val rect = arg as d2.c_2?
                if (rect != null) mutableState.value = rect
                Unit
            }

            13 -> {
                val screenName = arg as ScreenName
                this.mutableState.value = screenName
                Unit
            }

            14,
            15,
            16,
            17,
            18 -> {
                mutableState.value = arg as Boolean
                Unit
            }

            // Stores v2.z_2.e(coordinates), not the coordinates themselves.
            19 -> {
                val coordinates = arg as v2.w_2
                this.mutableState.value = v2.z_2.e(coordinates)
                Unit
            }

            else -> {
                val rect = arg as d2.c_2
                mutableState.value = rect
                Unit
            }
        }
    }
}
