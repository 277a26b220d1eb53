/*
 * Maps a search-source code to an analytics parameter and passes the current UserTab, with the
 * analytics service, context and snackbar shower, to TabRouter.handleAddTab. invoke reads the
 * state once per call and does nothing when it holds no tab.
 */
package app.keyword.ui

import android.content.Context
import app.analytics2.AnalyticsService
import app.tabs3.SnackbarShower
import app.links.TabRouter
import app.ranking.UserTab
import app.state.StateReader
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch

class KeywordAnalyticsSuspendLambda(
    val viewmodel: StateReader,
    val analytics: AnalyticsService,
    val scanner: Context,
    val tracker: SnackbarShower,
    val defaultPlaceForma: Int
) {
    suspend fun invoke() {
        (viewmodel.value as UserTab?)?.let { userTab ->
            val analyticsParam = when (defaultPlaceForma) {
                0 -> SettingTabKeywordSearch
                1 -> SettingTabMediaSearch
                2 -> SettingTabRegionSearch
                else -> SearchNewsResult
            }
            TabRouter.handleAddTab(
                analytics,
                analyticsParam,
                scanner,
                tracker,
                userTab.id,
                userTab.title
            )
        }

    }

}
