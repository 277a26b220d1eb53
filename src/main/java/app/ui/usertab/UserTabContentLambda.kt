/*
 * Holds one shared composable that renders a ContentItem through ContentItemView.
 */
package app.ui.usertab

import androidx.compose.runtime.Composable
import content.ContentItem
import ui.ContentItemView

internal object UserTabContentLambda {
    val content: @Composable (ContentItem) -> Unit = { ContentItemView(it) }
}
