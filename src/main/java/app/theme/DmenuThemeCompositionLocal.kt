/*
 * Groups a Material colour scheme, a density and a list of provided values.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.unit.Density

data class DmenuThemeCompositionLocal(
    val colorScheme: ColorScheme,
    val density: Density,
    val providedValues: List<*>,
)
