package app.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import badge.FrameContent

object LotteryBadgeContent {

    /**
     * Shifts the frame 2 dp left and 2 dp down; tags are exposed as resource ids, as on the tab badge.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    val LOTTERY_BADGE: @Composable BoxScope.() -> Unit = {
        FrameContent(
            modifier = Modifier
                .offset(x = (-2).dp, y = 2.dp)
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .testTag("lotteryBadge"),
        )
    }

    /**
     * Draws nothing, for slots that take a badge lambda but should show none.
     */
    val EMPTY_BADGE: @Composable BoxScope.() -> Unit = {}
}
