/*
 * Draws the four media screens: the media top list, one category's media list, one media's
 * timeline and the media search. Each one casts LocalContext to its own activity and reads that
 * activity's view model inside ThemeHost.ThemedContainer, which gets the activity's observed
 * settings and analytics tracker. The screens share TopBar, and the two list screens also share
 * MediaList, MediaRow and the row and message LazyListScope helpers. State flows in from the view
 * models through collectAsState or collectAsLazyPagingItems. Taps flow out in one of three ways: a
 * row starts the next media activity through an intents helper, goes to a MediaClickHandler, or,
 * on the timeline, launches the add or delete tab use case in the view model's scope.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import ads.source.types.Article
import analytics.event.EventTransitionNone
import androidx.lifecycle.viewModelScope
import app.ranking.UserTab
import app.screen.MediaAdd
import app.screen.MediaDelete
import app.tabs2.TabId
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.launch
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.click.handleItemClick
import app.media.ui.CategoryMediaUiState
import app.media.ui.MediaErrorState
import app.media.ui.MediaLoadedState
import app.media.ui.MediaClickHandler
import app.media.ui.MediaListIntents
import app.media.ui.MediaTimelineIntents
import app.media.ui.TabSelectableCategoryGroupState
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.R
import display.keys.CategoryDisplayId

/*
 * The media activities' screens as their setContent calls them, in the app theme. The tree's content lambdas
 * (app.media.ui.AccessibleView, MediaListContent, MediaTimelineContent, SearchMediaLambda) read a later view-model
 * shape and call layouts that have no body in the tree (AppUtils.MediaScreen, app.medialist.MediaListScreen,
 * b_2.e, SearchMediaScreen's parts); these screens draw the view models' own state plainly: one row per item, and
 * a row's click opens the next media screen as the tree's click handlers (MediaClickHandler ...) do.
 */

@Composable
fun MediaScreenContent() {
    // The `as` cast throws ClassCastException when the hosting activity is not a MediaActivity, so
    // this composable can only serve as that activity's content; the other three screens follow
    // the same rule for their own activity.
    val activity = LocalContext.current as MediaActivity
    ThemeHost.ThemedContainer(false, activity.sessionStore.observeSettings(), activity.analyticsTracker) {
        // collectAsState on the view model's state flow starts from the flow's current value, so
        // the first frame already falls into one of the loading, loaded or error branches below.
        val state by activity.viewModel.uiState.collectAsState()
        // The first provider ever added is noted above the list until the note is tapped. Outside the list it shifts
        // none of its rows: the note and the stored tabs (the rows' marks) arrive in either order.
        val note: @Composable () -> Unit = {
            (state as? MediaLoadedState)?.userTab?.let { added ->
                MediaRow(added.name + " " + stringResource(R.string.region_added)) { activity.viewModel.pendingAddMedia.value = null }
            }
        }
        // The note lambda becomes MediaList's header, so it is drawn between the top bar and the
        // lazy rows and is recomposed from the same collected state.
        MediaList(stringResource(R.string.region_media_title), activity::finish, note) {
            // The search row is added before the state branch, so it stays first in the list
            // whether the categories are loading, loaded or failed.
            row(activity.getString(R.string.region_media_search)) {
                activity.startActivity(Intent(activity, SearchMediaActivity::class.java))
            }
            // Reading the state once into `media` keeps the smart casts valid for each branch; any
            // state that is neither MediaLoadedState nor MediaErrorState is shown as loading.
            when (val media = state) {
                is MediaLoadedState -> {
                    // A provider row adds or removes its tab, a genre row opens the area screen or its media list,
                    // through the tree's click handler kinds 0, 1 and 2.
                    val onProviderClick = MediaClickHandler(activity.analyticsTracker, activity, 0)
                    val onAreaClick = MediaClickHandler(activity.analyticsTracker, activity, 1)
                    val onCategoryClick = MediaClickHandler(activity.analyticsTracker, activity, 2)
                    // Provider rows always come before genre rows, and a provider row shows the
                    // added mark exactly when its selection's isSelected is true.
                    items(media.providerCategories) { selection ->
                        MediaRow(selection.providerCategory.title, selection.isSelected) { onProviderClick(selection) }
                    }
                    items(media.genreCategories) { genre ->
                        MediaRow(genre.name) {
                            // Only a genre whose id string equals "genre_region" goes to the area
                            // handler; every other genre id goes to the category handler.
                            if (genre.id.id == "genre_region") onAreaClick(genre) else onCategoryClick(genre)
                        }
                    }
                }
                is MediaErrorState -> message(activity.getString(R.string.region_load_error))
                else -> message(activity.getString(R.string.region_loading))
            }
        }
    }
}

/**
 * Lists one category's media for MediaListActivity. A row is marked added when any of the user's
 * tabs has the same id string as the media, and a tap opens that media's timeline.
 */
@Composable
fun MediaListContent() {
    val activity = LocalContext.current as MediaListActivity
    ThemeHost.ThemedContainer(false, activity.sessionStore.observeSettings(), activity.analyticsTracker) {
        val state by activity.viewModel.uiState.collectAsState()
        val loaded = state as? CategoryMediaUiState.Loaded
        // Until the state is Loaded, the title comes from the launching intent's "category_name"
        // extra, and orEmpty keeps the title non-null when that extra is absent.
        MediaList(loaded?.categoryName ?: activity.intent.getStringExtra("category_name").orEmpty(), activity::finish) {
            when (val media = state) {
                is CategoryMediaUiState.Loaded -> items(media.medias) { item ->
                    MediaRow(item.name, media.userTabs.any { it.id.id == item.id.id }) {
                        // The photo argument falls back to an empty string when the media has no
                        // photo or the photo has no url.
                        activity.startActivity(
                            MediaTimelineIntents.createIntent(activity, item.id.id, item.name, item.photo?.url.orEmpty())
                        )
                    }
                }
                is CategoryMediaUiState.Error -> message(activity.getString(R.string.region_load_error))
                else -> message(activity.getString(R.string.region_loading))
            }
        }
    }
}

/**
 * Shows one media's paged timeline for MediaTimelineActivity under a tap-to-add or tap-to-delete
 * label. The refresh load state picks a status line, and each paged element expands into one text
 * row per timeline item.
 */
@Composable
fun MediaTimelineContent() {
    val activity = LocalContext.current as MediaTimelineActivity
    ThemeHost.ThemedContainer(false, activity.sessionStore.observeSettings(), activity.analyticsTracker) {
        val viewModel = activity.viewModel
        // Each paged element is a list of rows, so timeline.itemCount counts those lists, not the
        // rows drawn.
        val timeline = viewModel.timelineFlow.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize()) {
            TopBar(viewModel.mediaTitle, activity::finish)
            // The media's tab: added after the first tab, or deleted when it is one (the tap's event names which).
            val added by viewModel._updateMediaAlreadyRegistered.collectAsState()
            Text(
                stringResource(if (added) R.string.region_added else R.string.media_timeline_add),
                Modifier.clickable {
                    // The analytics event is sent before the use case is launched, so it is
                    // recorded even when the add or the delete later fails.
                    activity.analyticsTracker.send(
                        EventTransitionNone(
                            currentScreenName = activity.getAnalyticsParameter(),
                            buttonId = if (added) MediaDelete.INSTANCE else MediaAdd.INSTANCE,
                            keyword = viewModel.mediaTitle,
                            userAction = UserAction.Click,
                        ),
                    )
                    // The coroutine runs in the view model's scope, so it is not cancelled when
                    // this composable leaves composition; it ends only when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        // Both use cases take a TabId built from the view model's mediaId.
                        val tabId = TabId(viewModel.mediaId)
                        // Both branches yield a Result, which lets one onFailure call cover both.
                        // Adding builds a new UserTab titled with the media title, with its four
                        // flags fixed as shown, and passes 1 as the second argument.
                        val result = if (added) viewModel.deleteUserTabUseCase(tabId)
                        else viewModel.addUserTabUseCase(UserTab(tabId, viewModel.mediaTitle, true, true, false, true), 1)
                        // On failure, the error dialog handler is given this screen's analytics
                        // parameter. On success nothing is done here: the label changes only when
                        // _updateMediaAlreadyRegistered emits a new value.
                        result.onFailure { activity.errorDialogHandler.updateScreen(activity.getAnalyticsParameter(), null) }
                    }
                }.padding(16.dp),
            )
            // Only the refresh state is shown. Loading and Error each get a status line,
            // NotLoading shows nothing, and append loads are not reflected.
            when (timeline.loadState.refresh) {
                is LoadState.Loading -> Text(stringResource(R.string.region_loading), Modifier.padding(16.dp))
                is LoadState.Error -> Text(stringResource(R.string.region_load_error), Modifier.padding(16.dp))
                else -> Unit
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Each paged element becomes one lazy item that holds all of its rows, so the rows
                // of one element are composed together. Reading timeline[index] also lets Paging
                // know which position is in use, so further loads can be requested.
                items(timeline.itemCount) { index ->
                    timeline[index]?.forEach { row ->
                        // A row opens as a timeline item: its link, or else the article (TimelineClickHandler).
                        Text((row as? Article)?.title?.text ?: row.name, Modifier.fillMaxWidth().clickable {
                            // The display id comes from the launching intent's "media_id" extra,
                            // not from the view model's mediaId, and the last argument is passed
                            // as null.
                            handleItemClick(
                                viewModel.timelineItemClickHandler, activity,
                                CategoryDisplayId(activity.intent.getStringExtra("media_id").orEmpty()),
                                row, activity.getAnalyticsParameter(), null,
                            )
                        }.padding(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Media search for SearchMediaActivity: a keyword field over the keyword's paged results, or the
 * selectable providers with their added marks while the field is blank.
 */
@Composable
fun SearchMediaContent() {
    val activity = LocalContext.current as SearchMediaActivity
    ThemeHost.ThemedContainer(false, activity.sessionStore.observeSettings(), activity.analyticsTracker) {
        val viewModel = activity.viewModel
        // rememberSaveable keeps the typed keyword across activity recreation, so on return the
        // LaunchedEffect below runs again with the restored keyword and searches it once more.
        var keyword by rememberSaveable { mutableStateOf("") }
        val results = viewModel.keywordSearchResults.collectAsLazyPagingItems()
        val state by viewModel.keywordUiState.collectAsState()
        // Each new keyword is sent to the view model, which searches the media for it.
        LaunchedEffect(keyword) {
            // Blank keywords are never sent, so clearing the field leaves the last search in the
            // view model while the screen switches back to the provider list.
            if (keyword.isNotBlank()) viewModel.searchKeyword(keyword)
        }
        Column(Modifier.fillMaxSize()) {
            TopBar(stringResource(R.string.region_media_search), activity::finish)
            TextField(
                value = keyword,
                onValueChange = { keyword = it },
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                singleLine = true,
            )
            // The rows are composed in a scrolling Column, so a new state or page redraws them at once.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // This uses the same blank check as the effect, so a blank field always shows
                // providers and never the previous results.
                if (keyword.isNotBlank()) {
                    // Every index up to itemCount is read while composing, so all loaded pages are
                    // drawn at once, and each read also lets Paging request further pages.
                    for (index in 0 until results.itemCount) {
                        // Each KeywordResult adds one row per content entry, and a null slot adds
                        // none. Its timeline is opened with an empty photo URL.
                        results[index]?.contents?.forEach { media ->
                            MediaRow(media.title) {
                                activity.startActivity(MediaTimelineIntents.createIntent(activity, media.id.id, media.title, ""))
                            }
                        }
                    }
                } else {
                    // Without a keyword the selectable providers are listed.
                    when (val groups = state) {
                        is TabSelectableCategoryGroupState.Loaded -> groups.categoryGroups.providers.forEach { provider ->
                            MediaRow(provider.title, groups.userTabs.any { it.id.id == provider.id.value }) {
                                // Provider rows are marked by matching a user tab's id string
                                // against provider.id.value. A provider without a url opens its
                                // timeline with an empty string.
                                activity.startActivity(
                                    MediaTimelineIntents.createIntent(activity, provider.id.value, provider.title, provider.url.orEmpty())
                                )
                            }
                        }
                        is TabSelectableCategoryGroupState.Error -> Text(activity.getString(R.string.region_load_error), Modifier.padding(16.dp))
                        else -> Text(activity.getString(R.string.region_loading), Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}

/** A top bar with the back action and the title. */
@Composable
private fun TopBar(title: String, onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The back arrow is a plain clickable Text, so its touch area is the glyph plus its 16dp
        // padding.
        Text("←", Modifier.clickable(onClick = onBack).padding(16.dp))
        Text(title, Modifier.padding(vertical = 16.dp))
    }
}

/** A media screen: the top bar, the [header], then the rows. */
@Composable
private fun MediaList(title: String, onBack: () -> Unit, header: @Composable () -> Unit = {}, content: LazyListScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar(title, onBack)
        header()
        // The caller's LazyListScope builder is passed through unchanged, so items appear in the
        // order the builder declares them.
        LazyColumn(Modifier.fillMaxSize(), content = content)
    }
}

/**
 * One full-width clickable row whose title fills the remaining width through weight 1. The added
 * text is appended at the end only when added is true, and added defaults to false.
 */
@Composable
private fun MediaRow(title: String, added: Boolean = false, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, Modifier.weight(1f))
        if (added) Text(stringResource(R.string.region_added))
    }
}

/**
 * Wraps one MediaRow as a single lazy item without the added mark.
 */
private fun LazyListScope.row(text: String, onClick: () -> Unit) = item { MediaRow(text, onClick = onClick) }

/**
 * Adds one padded status line as a single lazy item; the screens use it for their loading and
 * error states.
 */
private fun LazyListScope.message(text: String) = item { Text(text, Modifier.padding(16.dp)) }
