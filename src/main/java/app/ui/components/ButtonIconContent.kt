package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalAppTypography

/**
 * Content of a button; the label uses the theme's tab text style.
 */
object ButtonIconContent {
    /**
     * Because invoke extends RowScope, this content can only be used inside a Row scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        ProvideTextStyle(value = LocalAppTypography.current.tab14100) {
            Text(text = "🕒 ВСЕ 🕒")
        }
    }
}
