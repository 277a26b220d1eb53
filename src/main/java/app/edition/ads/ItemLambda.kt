/*
 * Holds two composable lambdas as object-level values, so every caller reuses the same instance: a
 * loading row for a lazy list, and a footer that renders a list item model.
 */
package app.edition.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import component.ListItemContent
import listitem.ListItemModel
import theme.LocalAppColors

object ItemLambda {
    /**
     * A full-width white row with a centred progress spinner tinted by the theme's
     * progressIndicator colour; it reads no item data.
     */
    val ITEM_CONTENT: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = LocalAppColors.current.progressIndicator
            )
        }
    }

    /**
     * Passes the given model straight to ListItemContent.
     */
    val FOOTER_CONTENT: @Composable (ListItemModel) -> Unit = { item ->
        ListItemContent(item)
    }
}
