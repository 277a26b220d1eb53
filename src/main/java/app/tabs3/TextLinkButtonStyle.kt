/*
 * Holds a button's inner padding and label text style as one data-class value.
 */
package app.tabs3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

internal data class TextLinkButtonStyle(
    /** 内側余白 */
    val contentPadding: PaddingValues,
    /** ボタンの文言のスタイル */
    val textStyle: TextStyle,
)
