/*
 * Builds the media list screen inside ProvideComposeRootRef. It turns the activity's view model
 * flows into lifecycle-aware Compose state and routes clicks to MediaListClickHandler instances.
 */
package app.media.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.medialist.MediaListScreen
import app.theme.ProvideComposeRootRef
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity

@Composable
fun MediaListContent(
    activity: MediaListActivity,
) {
    val analyticsService = activity.analyticsService
    ProvideComposeRootRef(false, activity.getArticleFontSizeUseCase(), analyticsService) {
        MediaListScreen(
            categoryName = activity.viewModelLazy.value.categoryName,
            isRefreshEnable = activity.viewModelLazy.value.reloadTrigger.collectAsStateWithLifecycle(),
            onBackClick = activity::onBackPressed,
            onClickMedia = MediaListClickHandler(activity, 0),
            onAppendSelectState = MediaListClickHandler(activity, 1),
            uiState = activity.viewModelLazy.value.uiStateFlow.collectAsStateWithLifecycle(),
            onAddTabAddDialog = activity.viewModelLazy.value::showFirstTabAddDialogEnd,
            themeMode = h0.c2_2.c,
        )
    }
}
