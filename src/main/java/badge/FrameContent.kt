package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The badge mark drawn over a tab or icon: a small filled dot.
 */
@Composable
fun FrameContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(8.dp).background(Color(0xFFE53935), CircleShape))
}
