/*
 * Holds fixed composable lambdas used as slot content: a full-width white footer with a centered,
 * themed progress indicator, a slot that passes its callback to BaseDecoder.renderSlot, and an
 * empty tab-row indicator. Because they are vals in an object, callers always get the same lambda
 * instances.
 */
package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.support2.ComposeCallback
import app.core2.BaseDecoder
import app.theme.ThemeHost

object TimelineSlots {

    // Footer row with a progress indicator, shown while the next page is loading
    val ITEM: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The color is read from ThemeHost's composition local, so it follows whatever theme
            // is provided where the footer is composed.
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeHost.localSlotFour.current.indicatorColor
            )
        }
    }

    val IT: @Composable (ComposeCallback) -> Unit = {
        BaseDecoder.renderSlot(it)
    }

    /**
     * This lambda is empty, so a tab row given it draws no indicator at all.
     */
    val TAB_ROW: @Composable TabIndicatorScope.() -> Unit = {}
}
