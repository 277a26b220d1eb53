/*
 * Maps feed tab ids to analytics screen names and runs the add-tab snackbar flow. tabForKeyword
 * checks exact ids before prefixes, so "genre_top" resolves to HomeArticleListGenreTop rather than
 * the genre_ prefix branch. handleAddTab logs the toast view, shows a snackbar, and only when its
 * action is tapped logs the confirm transition using tabForKeyword's result and opens the feed
 * deep link for the tab id.
 */
package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.event.EventTransitionNone
import app.analytics2.AnalyticsService
import app.screen.HomeArticleListFeature
import app.screen.HomeArticleListFenmeTia
import app.screen.HomeArticleListGenre
import app.screen.HomeArticleListKeyword
import app.screen.HomeArticleListMedia
import app.screen.HomeArticleListRegion
import app.screen.HomeArticleListSubs
import app.screen.ToastKeywordAddConfirm
import app.screen.ToastKeywordAddView
import app.tabs2.TabId
import androidx.compose.material3.SnackbarResult
import app.tabs3.SnackbarShower
import app.text.TextResource
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListCoupon
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFlash
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollow
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListGenreTop
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListRanking
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListVideo
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

object TabRouter {
    /**
     * Returns null for a null or unrecognised id, and for "follow" the caller's tab wins when
     * non-null. Example: id "keyword_cats" with keyword "cats" gives
     * HomeArticleListKeyword("cats"), while genre_ and feature_ ids carry the id itself rather
     * than the keyword.
     */
    fun tabForKeyword(id: String?, keyword: String, tab: ScreenName?): ScreenName? {
        return when {
            id == null -> null
            id == "flash" -> HomeArticleListFlash
            id == "coupon" -> HomeArticleListCoupon
            id == "video" -> HomeArticleListVideo
            id == "ranking" -> HomeArticleListRanking
            id == "genre_top" -> HomeArticleListGenreTop
            id == "follow" -> tab ?: HomeArticleListFollow
            id.startsWith("genre_") -> HomeArticleListGenre(tabId = id)
            id.startsWith("fenmetia_") -> HomeArticleListFenmeTia(keyword)
            id.startsWith("keyword_") -> HomeArticleListKeyword(keyword)
            id.startsWith("region_") -> HomeArticleListRegion(keyword)
            id.startsWith("provider_") -> HomeArticleListMedia(keyword)
            id.startsWith("subs_") -> HomeArticleListSubs(keyword)
            id.startsWith("feature_") -> HomeArticleListFeature(tabId = id)
            else -> null
        }
    }

    suspend fun handleAddTab(
        analytics: AnalyticsService,
        screenName: ScreenName,
        context: Context,
        snackbarShower: SnackbarShower,
        tabId: TabId,
        keyword: String
    ) {
        // genre is filled only for genre tabs and feature only for ids with the feature prefix;
        // both stay null otherwise, and only feature goes into the view event below.
        val genre = if (tabId.isGenre) keyword else null
        val feature = if (tabId.hasFeaturePrefix) keyword else null

        val text = TextResource.rememberText(R.string.toast_add_tab_media)

        analytics.send(
            EventTransitionNone(
                currentScreenName = screenName,
                buttonId = ToastKeywordAddView.INSTANCE,
                keyword = feature,
                userAction = UserAction.Click
            )
        )

        // Suspends until the snackbar ends; only ActionPerformed continues, and every other result
        // does nothing.
        when (snackbarShower.show(text)) {
            SnackbarResult.ActionPerformed -> {
                // runCatching absorbs any failure here, such as no activity for the deep link, so
                // the flow does not throw; the confirm event is sent before the launch is tried.
                runCatching {

                    // The tab argument is null, so a "follow" id maps to HomeArticleListFollow
                    // here.
                    val tab: ScreenName? = tabForKeyword(tabId.id, keyword, null)

                    analytics.send(
                        EventTransition(
                            currentScreenName = screenName,
                            destinationScreenName = tab,
                            buttonId = ToastKeywordAddConfirm.INSTANCE,
                            genre = genre,
                            keyword = feature,
                            userAction = UserAction.Click
                        )
                    )

                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("exampleapp://feed?id=${tabId.id}"),
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
