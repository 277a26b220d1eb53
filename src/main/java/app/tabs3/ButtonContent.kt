/*
 * Wraps button content in a text style chosen by kind and returns it as a new RowScope lambda.
 * Kind 0 uses label14 with the theme's primary color and a replaced font weight. Every other kind
 * uses label14 unchanged.
 */
package app.tabs3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import app.theme.ThemeHost

internal fun ButtonContent(contents: @Composable RowScope.() -> Unit, kind: Int): @Composable RowScope.() -> Unit {
    return when (kind) {
        0 -> {
            {
                val textStyle = ThemeHost.localTypography.current.label14
                val fontWeight = m3.k_2.i
                ProvideTextStyle(
                    textStyle.copy(
                        color = ThemeHost.localColors.current.primaryColor(),
                        fontWeight = fontWeight
                    )
                ) {
                    // The content runs inside ProvideTextStyle, so a Text that sets no style of
                    // its own picks up this one.
                    contents()
                }
            }
        }
        else -> {
            {
                ProvideTextStyle(ThemeHost.localTypography.current.label14) {
                    contents()
                }
            }
        }
    }
}
