/*
 * Adds a fixed 60 dp blank lazy-list item, which ArticleListItems appends after the last article
 * row.
 */
package settings.fontsize

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(60.dp))
}
