/*
 * Draws one of two widgets depending on widgetIndex, and casts the shared state's value to the
 * type that branch expects.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import render.adapters.c_2

/**
 * widgetIndex に応じたアイテムを描画するクラス。
 * state の値は widgetIndex が 0 なら ScreenName、それ以外なら List。
 */
class AdPlaceholderItem(
    private val state: State<*>,
    private val widgetIndex: Int,
) {
    @Composable
    fun apply(slots: c_2) {
        // Index 0 reads state.value as a ScreenName, and any other index reads it as a List. A
        // value of the other type throws on the cast.
        when (widgetIndex) {
            0 -> {
                d_2.n(
                    screenName = state.value as ScreenName,
                )
            }
            else -> {
                // リストが空でないときだけ描画する
                if ((state.value as List<*>).isNotEmpty()) {
                    y3_2.c(null)
                }
            }
        }
    }
}
