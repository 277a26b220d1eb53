/*
 * Supplies two stateless composable lambdas for lazy list items. One is a full-width white row
 * with a centered progress spinner, used as a loading item. The other renders a FeedItem through
 * FeedItemView.
 */
package app.flow4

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
import androidx.compose.ui.unit.dp
import app.theme.ThemeHost
import feed.FeedItem
import feedview.FeedItemView

object TimelineItemContent {
    // Loading indicator shown as a list item
    val ItemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // The 8dp top padding separates the spinner from the row above, and its color comes
            // from the theme's current colors.
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeHost.localColors.current.progressIndicator,
            )
        }
    }

    /**
     * Every item's layout is left entirely to FeedItemView.
     */
    val ActionContent: @Composable (FeedItem) -> Unit = { FeedItemView(it) }
}
