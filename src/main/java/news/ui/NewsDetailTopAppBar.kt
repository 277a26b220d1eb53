/*
 * Draws the article detail top app bar actions in a row: a font-size icon, an optional bookmark
 * icon and a share icon, each through NewsTopAppBarIcon with the same viewModel and bookmarkState.
 * The font-size and bookmark icons report their layout coordinates through onGloballyPositioned
 * callbacks each time they are positioned, while the share icon reports nothing. Bookmark tinting
 * depends on the bookmarked flag and the system dark theme.
 */
package news.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.ArticleDetailBase
import article.BookmarkState
import com.ixvano.android.dmenunews.R
import app.theme.ThemeHost
import toolbar.NewsTopAppBarIcon

class NewsDetailTopAppBar(
    private val viewModel: ArticleDetailBase,
    private val bookmarkState: BookmarkState,
    private val onFontSizeClick: () -> Unit,
    private val onFontSizeChange: (LayoutCoordinates) -> Unit,
    private val isBookmarkable: Boolean,
    private val isBookmarked: Boolean,
    private val onBookmarkChange: (LayoutCoordinates) -> Unit,
    private val onBookmarkClick: () -> Unit,
    private val onShareClick: () -> Unit,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(topAppBar: RowScope) {
        // The dark-mode check follows the device setting through isSystemInDarkTheme, not any
        // theme value held by the view model.
        val isDarkMode = isSystemInDarkTheme()
        NewsTopAppBarIcon(
            viewModel = viewModel,
            bookmarkState = bookmarkState,
            imageRes = R.drawable.ic_font_size,
            onClick = onFontSizeClick,
            contentDescription = stringResource(R.string.font_size),
            modifier = Modifier
                .padding(end = 12.dp)
                .onGloballyPositioned { onFontSizeChange(it) },
        )

        // With isBookmarkable false, no bookmark icon is drawn and the share icon directly follows
        // the font-size icon.
        if (isBookmarkable) {
            val imageRes =
                if (isBookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline
            val contentDescription = stringResource(R.string.mylist_tab_favorite)
            // Accent colours apply only when the article is bookmarked in light mode; when it is
            // bookmarked in dark mode or not bookmarked, null is passed for both colours.
            val isActive = isBookmarked && isDarkMode.not()
            val activeColor: Color? = if (isActive) {
                ThemeHost.localSlotFour.current.accent
            } else null
            val activeTint: Color? = if (isActive) {
                ThemeHost.localSlotFour.current.accent
            } else null

            // activeTint goes to activeColor and activeColor goes to defaultColor; both hold the
            // same accent value or both are null.
            NewsTopAppBarIcon(
                viewModel = viewModel,
                bookmarkState = bookmarkState,
                imageRes = imageRes,
                onClick = { onBookmarkClick() },
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .onGloballyPositioned { onBookmarkChange(it) },
                activeColor = activeTint,
                defaultColor = activeColor
            )
        }

        // The share icon uses 10.dp end padding instead of 12.dp and has no position callback.
        NewsTopAppBarIcon(
            viewModel = viewModel,
            bookmarkState = bookmarkState,
            imageRes = R.drawable.ic_share,
            onClick = onShareClick,
            contentDescription = stringResource(R.string.shared),
            modifier = Modifier.padding(
                end = 10.dp,
            ),
        )
    }
}
