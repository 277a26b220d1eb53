/*
 * Draws either the user tab section of an article detail sheet followed by a divider (kind 0) or a
 * sheet menu (kind 1), storing both variants' arguments in the same untyped slots and casting them
 * back in invoke. Each public constructor sets kind and its own slot mapping, so the casts in
 * invoke must follow that mapping.
 */
package news.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads.source.types.ArticleDetail
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import detailstate.DetailUiState
import kotlinx.collections.immutable.ImmutableList
import menu.MenuConfig
import sheetmenu.SheetMenu
import usertab.UserTabSection

// Holds two different sheet contents; kind selects which one is drawn.
class SheetContent private constructor(
    private val kind: Int,
    private val state: Any,
    private val article: Any,
    private val context: Any,
    private val onDismiss: () -> Unit,
    private val screenName: Any,
) {
    constructor(
        state: DetailUiState,
        article: ArticleDetail,
        context: Context,
        onDismiss: () -> Unit,
        screenName: ScreenName,
    ) : this(0, state, article, context, onDismiss, screenName)

    /**
     * Menu slots: state holds the menu, article the items, context onClose, onDismiss the dismiss
     * callback and screenName onSelect.
     */
    constructor(
        menu: MenuConfig,
        items: ImmutableList<*>,
        onDismiss: () -> Unit,
        onClose: () -> Unit,
        onSelect: (Any?, Any?) -> Unit,
    ) : this(1, menu, items, onClose, onDismiss, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val context = context as Context
                val article = article as ArticleDetail
                // isOwned is true exactly when the related section of the detail state has any
                // items.
                val isOwned = (state as DetailUiState).relatedSection.items.isNotEmpty()
                // Remembered per article and context so UserTabSection keeps the same action
                // object; it opens the article menu with false as the last argument.
                val handleSheetAction: () -> Unit = remember(article, context) {
                    { openArticleMenu(article, context, false) }
                }
                UserTabSection(
                    isOwned = isOwned,
                    onAction = handleSheetAction,
                    onDismiss = onDismiss,
                    screenName = screenName as ScreenName,
                    modifier = Modifier.padding(bottom = 32.dp)
                )
                HorizontalDivider()
            }
            else -> SheetMenu(
                state as MenuConfig,
                article as ImmutableList<*>,
                onDismiss,
                context as () -> Unit,
                screenName as (Any?, Any?) -> Unit,
                null
            )
        }
    }
}
