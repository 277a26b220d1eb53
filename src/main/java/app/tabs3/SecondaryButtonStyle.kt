/*
 * Holds a button's border, inner padding and label text style as one data-class value.
 */
package app.tabs3

import androidx.compose.ui.text.TextStyle

internal data class SecondaryButtonStyle(
    /** ボタンの境界線 */
    val buttonBorderStroke: ButtonBorderStroke,
    /** 内側余白 */
    val contentPadding: h0.r1_2,
    /** ボタンの文言のスタイル */
    val textStyle: TextStyle,
)
