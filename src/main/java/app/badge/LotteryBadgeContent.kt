package app.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.util3.AppUtils
import app.ui.SemanticsBlock

object LotteryBadgeContent {

    /**
     * Shifts the frame 2 dp left and 2 dp down; the semantics block is remembered, so it is built
     * only once for this composition.
     */
    val LOTTERY_BADGE: @Composable BoxScope.() -> Unit = {
        AppUtils.FrameContent(
            modifier = Modifier
                .offset(x = (-2).dp, y = 2.dp)
                .semantics(mergeDescendants = false, properties = remember { SemanticsBlock(4) })
                .testTag("lotteryBadge"),
        )
    }

    /**
     * Draws nothing, for slots that take a badge lambda but should show none.
     */
    val EMPTY_BADGE: @Composable BoxScope.() -> Unit = {}
}
