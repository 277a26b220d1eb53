/*
 * Fills an article sheet's column: it provides the theme's composition locals and, inside them,
 * builds and draws a kind-0 MediaContent from its stored fields.
 */
package news.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import articlemodel.Article
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import sheet.SheetOptions
import theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
class SheetBody(
    private val theme: AppTheme,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val options: SheetOptions,
    private val items: ImmutableList<*>,
    private val screenName: ScreenName,
    private val onSelect: (Any?) -> Unit,
    private val article: Article,
    private val onToggle: suspend (Context, Article, Boolean) -> Any?,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // providedValues is spread as a vararg array, so everything drawn inside reads the given
        // theme's values.
        CompositionLocalProvider(*theme.providedValues.toTypedArray()) {
            // The MediaContent is created and invoked in one expression on each composition, so it
            // holds nothing between passes; what must persist is remembered inside its invoke.
            MediaContent(scope, sheetState, onDismiss, options, items, screenName, onSelect, article, onToggle)()
        }
    }
}
