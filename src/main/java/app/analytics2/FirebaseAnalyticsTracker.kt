/*
 * Sends analytics events to Firebase Analytics and tags each one with A/B test strings read from
 * remote config. It also starts AppsFlyer and fetches the messaging token in the background.
 * App-open and first-open events are held back until flushPendingEvents is called, then replayed
 * through trackEvent in arrival order. The queueing flag and the pendingEvents list are the only
 * mutable state, and nothing in this class synchronizes access to them.
 */
package app.analytics2

import analytics.appsflyer.AppsFlyerListener
import analytics.event.AnalyticsEvent
import analytics.event.EventAppFirstOpen
import analytics.event.EventAppOpen
import android.content.Context
import app.adconfig.AdConfigLookup
import app.config3.RemoteConfigHolder
import logging.LogHolder
import rr.RemoteConfigRepository as RemoteConfigRepositoryImpl
import com.appsflyer.AppsFlyerLib
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.y3_2
import analytics.logUserProperty
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.SupervisorJob
import kotlin.reflect.typeOf

class FirebaseAnalyticsTracker(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLib: AppsFlyerLib,
    private val abTestSettingProvider: RemoteConfigHolder,
    private val defaultAppsFlyerConversionListener: AppsFlyerListener,
    private val firebaseMessaging: FirebaseMessaging
) : AnalyticsService {

    /**
     * While true, app-open and first-open events are stored instead of logged; only
     * flushPendingEvents sets it to false.
     */
    private var queueing = true
    /**
     * Holds the queued open events in arrival order, and flushPendingEvents replays them in that
     * same order.
     */
    private val pendingEvents = mutableListOf<AnalyticsEvent>()

    override fun start() {

        LogHolder.logger.logError()

        firebaseAnalytics.apply {
            setAnalyticsCollectionEnabled(true)
        }

        appsFlyerLib.apply {
            // Passing false to stop lifts any earlier stop, so the start call that follows can
            // send data.
            stop(false, context)

            start(context)
        }
    }

    override fun trackEvent(
        event: AnalyticsEvent,
    ) {
        // Event types other than app-open and first-open skip the queue, even before the flush.
        if (queueing && (event is EventAppOpen || event is EventAppFirstOpen)) {
            pendingEvents.add(event)
            return
        }

        val abTestTop = remoteValue<String>("dmn_ab_testing_32100_genre_top")
        val abTestTimeline = remoteValue<String>("dmn_ab_testing_32800_timeline")
        val abTestArticle = remoteValue<String>("dmn_ab_testing_32100_article")
        // Each layout value falls back to a fixed string when the config is missing or cannot be
        // read as that type.
        val abTestArticleLayout = remoteValue<ArticleDetailLayout>("article_detail_layout")?.abTest ?: "base"
        // The footer's abtest is used only when isDefaultTabs() returns true; in every other case
        // the fallback string is sent.
        val abTestFooterLayout = remoteValue<MainBottomBarItemList>("footer_tab_list")
            ?.takeIf { it.isDefaultTabs() }
            ?.abtest ?: "footer_tab_appdefault"
        // The sports abtest is used only when isValid() returns true; otherwise
        // "app_default_value" is sent.
        val abTestSportsLayout = remoteValue<SportsSubTabListData>("sports_subtab_list")
            ?.takeIf { it.isValid() }
            ?.abtest ?: "app_default_value"
        // The configured string is resolved to an ad id through AdConfigLookup, and that id is the
        // value that gets logged.
        val abTestArticleAd = remoteValue<String>("dmn_abtesting_article_webview_ad")
            .let {
                AdConfigLookup.findById(it).adId
            }

        // Extras with null values are dropped so that toString never turns them into the text
        // "null" in the bundle.
        val params = event.getExtras()
            ?.filter { item -> item.second != null }
        LogHolder.logger.logError()

        firebaseAnalytics.apply {
            // Every remaining value is sent as a string, so extras [("id", 5)] log id as "5" plus
            // the seven ab_test keys. When getExtras returns null, the bundle is null and no A/B
            // test keys are attached.
            logEvent(event.getName(), params?.map { Pair(it.first, it.second.toString()) }?.let { bundleOf(*it.toTypedArray()) }?.apply {
                putString("ab_test_top", abTestTop)
                putString("ab_test_timeline", abTestTimeline)
                putString("ab_test_article", abTestArticle)
                putString("ab_test_article_layout", abTestArticleLayout)
                putString("ab_test_footer_layout", abTestFooterLayout)
                putString("ab_test_sports_layout", abTestSportsLayout)
                putString("ab_test_article_ad", abTestArticleAd)
            })
        }
    }

    // Reads a remote config value; a failed lookup or a value of another type counts as absent
    private inline fun <reified T : Any> remoteValue(key: String): T? =
        (abTestSettingProvider.remoteConfigRepository as RemoteConfigRepositoryImpl)
            .getConfigValue(key, typeOf<T>())
            .getOrNull() as? T

    override fun setUserProperty(property: y3_2) {
        LogHolder.logger.logError()
        firebaseAnalytics.logUserProperty(property)
        // The same property is mirrored to Crashlytics as a custom key, and a null value is stored
        // as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey(property.userPropertyName(), property.userPropertyValue() ?: "")
    }

    override fun flushPendingEvents() {
        // The flag is cleared before the replay so that trackEvent logs each event instead of
        // adding it back to the list being iterated.
        queueing = false
        for (event in pendingEvents) {
            trackEvent(event)
        }
    }

    override fun initialize() {
        LogHolder.logger.logError()

        // Fetches the messaging token in the background
        GlobalScope.launch(SupervisorJob() + Dispatchers.IO) {
            // The token is awaited and its value discarded; the coroutine runs on the IO
            // dispatcher in GlobalScope, outside any lifecycle.
            firebaseMessaging.token.await()
        }
    }
}
