/*
 * Wraps composable content in a box with fixed height, shared start and top padding and a
 * caller-chosen end padding, and provides the given content color and the ContentText typography
 * style to everything inside it.
 */
package animation.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.tokens.TypographyToken

@Composable
fun BackHandlerSubscriber(
    endPadding: Dp,
    color: Color,
    content: @Composable () -> Unit,
) {
    // With propagateMinConstraints off, the box's fixed height is not forced onto the child as a
    // minimum, so the content keeps its natural size.
    Box(
        modifier = Modifier
            .padding(start = ContentStartPadding, top = ContentTopPadding, end = endPadding)
            .height(ContentHeight),
        propagateMinConstraints = false
    ) {
        val textStyle = typographyStyle(TypographyToken.ContentText)
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalTextStyle provides textStyle,
            content = content
        )
    }
}
