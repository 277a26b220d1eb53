package app.region3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity

/*
 * The region activities' screens as their setContent calls them. Each body is the activity's content lambda
 * (kind 0 the screen, any other kind the screen in the app theme), which reads the view model, analytics
 * service and settings from the activity that set this content.
 */

@Composable
fun AreaRegionsContent(
    viewModel: AreaRegionsViewModel,
    analyticsService: AnalyticsService,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
) {
    AreaRegionsContent(LocalContext.current as AreaRegionsActivity, 1)(currentComposer, 0)
}

@Composable
fun CityRegionsScreenContent(
    viewModel: CityRegionsViewModel,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
    onBackPressed: () -> Unit,
) {
    CityRegionsScreenContent(LocalContext.current as CityRegionsActivity, 1).invoke(currentComposer, 0)
}

@Composable
fun LocationsContent(
    viewModel: UserTabViewModel,
    errorDialogHandler: ScreenTracker,
    uiEventHandler: SettingsObserver,
) {
    LocationsContent(LocalContext.current as LocationsActivity, 1)(currentComposer, 0)
}

@Composable
internal fun PrefectureRegionsContent(
    viewModel: PrefectureRegionViewModel,
    analyticsService: AnalyticsService,
    uiEventHandler: SettingsObserver,
) {
    PrefectureRegionsContent(LocalContext.current as PrefectureRegionsActivity, 1).invoke(currentComposer, 0)
}

@Composable
fun RegionsComposeLambda(
    viewModel: KeywordSearchViewModel,
    analyticsService: AnalyticsService,
    uiEventHandler: SettingsObserver,
) {
    RegionsComposeLambda(LocalContext.current as SearchKeywordRegionsActivity, 1).Content()
}
