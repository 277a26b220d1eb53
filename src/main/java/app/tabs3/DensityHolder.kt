/*
 * Keeps a Density together with an observable integer state that starts at 0.
 */
package app.tabs3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.unit.Density

class DensityHolder(density: Density) {
    /** [androidx.compose.ui.unit.Density] */
    val density: Density = density

    /** 整数値の状態 */
    val intState = mutableIntStateOf(0)
}
