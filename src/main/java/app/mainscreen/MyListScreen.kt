/*
 * Renders the my-list tab from the view model's uiStateFlow and reacts to its one-shot eventFlow.
 * Taps become intents through handleIntent. A navigation event starts the article activity, while
 * removal and error events land in two pieces of local state. The undo row needs a removal event
 * to have been seen: it rebuilds the undo intent from that event's entry and index, so the view
 * model can put the item back where it was.
 */
package app.mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.storage.MyListTab
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity

/**
 * The my-list tab (bottom-bar "mypage"), plainly: the title, the favourites / browsing-history tabs, the selected
 * list's articles (a row opens the article, 削除 removes it) and, after a removal, an undo row. Every action goes to
 * the view model as the tree's intents; its effects open the article or offer the undo.
 */
@Composable
fun MyListScreen(viewModel: MainViewModel) {
    val context = LocalContext.current
    val state by viewModel.uiStateFlow.collectAsState()
    // Holds the last removal event until undo is tapped; a later removal replaces it, so only the
    // latest can be undone.
    var removed by remember { mutableStateOf<ContentMarker?>(null) }
    // Latest error message; nothing here clears it, so it stays shown while the state is a
    // success.
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on the view model, so collection restarts only for a different view model and stops
    // when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { effect ->
            when (effect) {
                is NavigateToArticle -> context.startActivity(ArticleActivity.createIntent(context, effect.articleUrl, null, false, false))
                is FavoriteRemoved, is HistoryRemoved -> removed = effect
                is ShowError -> error = effect.message
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.mylist_title), Modifier.padding(16.dp))
        // Any state other than success or error shows the loading text.
        when (val screen = state) {
            is ScreenStateSuccess -> {
                Row {
                    MyListTabLabel(R.string.mylist_tab_favorite, screen.selectedTab == MyListTab.FAVORITE) {
                        viewModel.handleIntent(SelectTab(MyListTab.FAVORITE))
                    }
                    MyListTabLabel(R.string.mylist_tab_history, screen.selectedTab == MyListTab.BROWSING_HISTORY) {
                        viewModel.handleIntent(SelectTab(MyListTab.BROWSING_HISTORY))
                    }
                }
                removed?.let { effect ->
                    Row(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.mylist_removed), Modifier.weight(1f))
                        Text(stringResource(R.string.mylist_undo), Modifier.clickable {
                            removed = null
                            // The cast holds because removed is only ever assigned a
                            // FavoriteRemoved or HistoryRemoved effect.
                            viewModel.handleIntent(
                                if (effect is FavoriteRemoved) UndoRemoveFavorite(effect.article, effect.index)
                                else (effect as HistoryRemoved).let { UndoRemoveBrowsingHistory(it.history, it.index) }
                            )
                        })
                    }
                }
                error?.let { Text(it, Modifier.padding(16.dp)) }
                // Read once per composition; both the row source and the delete intent follow this
                // flag.
                val favorites = screen.selectedTab == MyListTab.FAVORITE
                // Both lists are reduced to (id, title) pairs, so one row layout serves either
                // tab.
                val rows = if (favorites) {
                    screen.favoriteArticles.map { it.articleId to it.articleTitle }
                } else {
                    screen.browsingHistory.map { it.articleId to it.articleTitle }
                }
                // The empty text shows above an empty LazyColumn rather than replacing it.
                if (rows.isEmpty()) Text(stringResource(R.string.mylist_empty), Modifier.padding(16.dp))
                LazyColumn(Modifier.fillMaxSize()) {
                    items(rows) { (articleId, title) ->
                        Row(Modifier.fillMaxWidth().padding(16.dp)) {
                            // Only the title opens the article: the intent carries the id, and the
                            // view model answers with NavigateToArticle.
                            Text(title, Modifier.weight(1f).clickable { viewModel.handleIntent(ArticleNavigation(articleId)) })
                            Text(stringResource(R.string.mylist_delete), Modifier.clickable {
                                viewModel.handleIntent(if (favorites) RemoveFavorite(articleId) else RemoveBrowsingHistory(articleId))
                            })
                        }
                    }
                }
            }
            is ErrorState -> Text(screen.message, Modifier.padding(16.dp))
            else -> Text(stringResource(R.string.added_user_tab_loading), Modifier.padding(16.dp))
        }
    }
}

@Composable
private fun MyListTabLabel(label: Int, selected: Boolean, onClick: () -> Unit) {
    // Marks the selected tab with a leading dot; label is a string resource id.
    Text(
        (if (selected) "● " else "") + stringResource(label),
        Modifier.clickable(onClick = onClick).padding(16.dp),
    )
}
