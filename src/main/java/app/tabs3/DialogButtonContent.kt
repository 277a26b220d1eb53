/*
 * Builds a button's RowScope content that shows a LabelSource as one line of text, cut with an
 * ellipsis when it is too long. Both branches of the when build the same content, so kind does not
 * change the result.
 */
package app.tabs3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.LabelSource
import com.google.android.gms.internal.measurement.y3_2

internal fun DialogButtonContent(label: LabelSource, kind: Int): @Composable RowScope.() -> Unit {
    return when (kind) {
        0 -> {
            {
                Text(
                    text = y3_2.z(label),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        else -> {
            {
                Text(
                    text = y3_2.z(label),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
