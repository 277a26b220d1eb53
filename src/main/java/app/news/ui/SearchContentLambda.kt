/*
 * Holds composable lambdas used as lazy-list item content for the search screen: a loading
 * spinner, a news article row, two fixed spacers and a search-result header. All except
 * newsArticleListItem take a LazyItemScope receiver, so they can be passed straight as item
 * content.
 */
package app.news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixvano.android.dmenunews.R
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.core2.NewsArticleItem
import app.tabs3.NewsArticle

/**
 * Fills the whole item and paints it white, with the spinner pinned to the top centre rather than
 * the middle.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {
        // Indeterminate, since no progress value is passed; tinted with the theme's primary text
        // colour and held 8 dp below the top.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 8.dp),
            color = LocalAppColors.current.textPrimary
        )
    }
}

/**
 * Has no LazyItemScope receiver, so any composable holding a NewsArticle can call it; all drawing
 * is left to NewsArticleItem.
 */
internal val newsArticleListItem: @Composable (NewsArticle) -> Unit = {
    NewsArticleItem(it)
}

/**
 * Fixed 40 dp blank gap across the full width, laid out exactly like trailingSpacerItem.
 */
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
    )
}

/**
 * The search_result string with 16 dp side padding, 24 dp above and 8 dp below, then a
 * HorizontalDivider.
 */
internal val searchResultHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_result),
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.headline
    )
    HorizontalDivider()
}

/**
 * Same 40 dp gap as spacerItem, but a separate value, so changing one leaves the other alone.
 */
internal val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
    )
}
