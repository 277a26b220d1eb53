/*
 * Draws a badge frame shifted 5 dp to the left, lowered 5 dp when selected and 1 dp otherwise, and
 * tagged for UI tests by list size.
 */
package app.dashboard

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

internal class BadgeContent(
    val isSelected: Boolean,
    val listSize: Int
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val verticalOffset = if (isSelected) 5.dp else 1.dp
        val modifier = Modifier.offset((-5).dp, verticalOffset)
        // The tag names the last index, so a listSize of 4 gives badge_3, and testTagsAsResourceId
        // exposes tags as resource ids.
        FrameContent(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("badge_${listSize - 1}")
        )
    }
}
