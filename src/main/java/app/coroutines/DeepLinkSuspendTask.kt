/*
 * Runs one of three suspend jobs chosen by the integer kind: animating a float toward one of two
 * targets, syncing push and login state after a login flow, or turning an incoming deep-link URI
 * into a navigation route. The untyped first and second fields are cast inside each branch, so
 * whoever builds the task must pair them with the matching kind. The deep-link path records UTM
 * campaign data, then tries host-based routes, the login route and a region parser in turn, and
 * writes certain route types into a shared pending state flow. The CoroutineScope argument is not
 * used by any branch.
 */
package app.coroutines

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import analytics.event.EventCampaignDetails
import app.callbacks2.UrlAllowedUseCase
import app.coroutine2.LoginFlowCallbacks
import app.dispatch7.DeepLinkHandler
import app.genre.WebviewNavigationHandler
import app.navigation.ActivityDestination
import app.navigation.ClassifyTextDestination as CampaignRoute
import app.navigation.Article as ArticleRoute
import app.navigation.ExternalBrowser as BrowserRoute
import app.navigation.TopicsNavigation as EditionRoute
import app.navigation.SettingFontDestination as FontSettingsRoute
import app.navigation.GenreSubList as GenreDetailSettingsRoute
import app.navigation.MediaListDestination as GenreMediaSettingsRoute
import app.navigation.GenreAdd as GenreSettingsRoute
import app.navigation.SettingTabKeyword as KeywordSettingsRoute
import app.navigation.Login as LoginRoute
import app.navigation.MediaAddDestination as MediaSettingsRoute
import app.navigation.SettingDarkModeDestination as ModeSettingsRoute
import app.navigation.MyPageCategory
import app.navigation.MyPageNavigation as MyPageRoute
import app.navigation.NewsDestination as PageRoute
import app.navigation.NewsTabNavigation as NewsTabRoute
import app.navigation.OldEditionDestination as OldEditionRoute
import app.navigation.ProviderNewsDestination as ProviderRoute
import app.navigation.SettingPushDestination as PushSettingsRoute
import app.navigation.ShowRankingTabDestination as RankingRoute
import app.navigation.MediaSubListDestination as RegionMediaSettingsRoute
import app.navigation.RouteAction
import app.navigation.SettingRegionBase
import app.navigation.SettingDestination as SettingsRoute
import app.navigation.TabSelection as TabLeftRoute
import app.navigation.SettingTabAlt as TabMoveLeftRoute
import app.navigation.SettingTab as TabMoveRightRoute
import app.navigation.TabSwitch as TabRightRoute
import app.navigation.SettingWebView as WebViewRoute
import app.ranking.GenreCategory
import app.tabs2.CategoryId
import app.ranking.ui.PeriodType
import app.screen.PushType
import app.screen.UtmParameter
import app.settings3.LoginSetting
import news.genre.PushCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Holds two untyped payloads, a flag and the kind selector; the flag means something different per
 * kind: the scale target for the animation, a first-launch exemption from URL checks for deep
 * links, and whether the login-only steps run in the sync.
 */
class DeepLinkSuspendTask(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val kind: Int // 0: sports sub tabs, 1: animation, 2: login flow sync, 3: deep link, 4: focus
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores the animatable as first and the spec as second and fixes kind to 1, so invoke reaches
     * invokeB with the types it casts to.
     */
    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        spec: AnimationSpec<Float>
    ) : this(animatable, spec, flag, 1)

    /**
     * Takes the same fields as the primary constructor in a different order; nothing checks that
     * the payloads fit the kind, so a mismatch shows up as a ClassCastException only when the task
     * is invoked.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    /**
     * Any kind other than 1, 2 or 3 throws IllegalStateException with the kind in its message.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        // kinds 0 and 4 wait in DeepLinkSuspendTaskPending.kt (out)
        1 -> invokeB()
        2 -> invokeC()
        3 -> invokeD()
        else -> throw IllegalStateException("kind $kind")
    }

    private suspend fun invokeB() {
        @Suppress("UNCHECKED_CAST")
        val animatable = first as Animatable<Float, AnimationVector1D>
        @Suppress("UNCHECKED_CAST")
        val spec = second as AnimationSpec<Float>

        // A true flag animates to full scale 1.0f and a false flag to 0.8f; animateTo suspends
        // until the animation ends or is interrupted.
        val targetValue = if (flag) 1.0f else 0.8f
        animatable.animateTo(targetValue, spec)
    }

    private suspend fun invokeD() {
        val uri = first as Uri
        val handler = second as DeepLinkHandler
        val isFirstLaunch = flag

        // The UTM values are read from this reparsed copy of the URI, while every routing read
        // below uses the original uri.
        val utmUri = Uri.parse(uri.toString())
        // Array order matters, because indexes 0 to 5 feed UtmParameter positionally; a link
        // carrying only utm_source=x gives qAll[1] = "x" and nulls everywhere else.
        val qAll = arrayOf(
            utmUri.getQueryParameter("utm_id"),
            utmUri.getQueryParameter("utm_source"),
            utmUri.getQueryParameter("utm_medium"),
            utmUri.getQueryParameter("utm_campaign"),
            utmUri.getQueryParameter("utm_term"),
            utmUri.getQueryParameter("utm_content")
        )

        val utm = UtmParameter(
            qAll[0], qAll[1], qAll[2], qAll[3], qAll[4], qAll[5]
        )

        // The campaign event is sent only when at least one value is non-empty; a link whose only
        // UTM value is an empty utm_id= sends nothing.
        if (qAll.any { !it.isNullOrEmpty() }) {
            handler.analyticsService.track(EventCampaignDetails(utm))
        }

        val resolver = handler.deepLinkExternalUriParser
        val policy = handler.isWebviewSchemeUrlListedUseCase
        val genreMap = resolver.genreNameMap

        // Only the exact string "true" sets the notification flag; "TRUE", "1" or a missing
        // parameter all give false.
        val notificationType =
            uri.getQueryParameter("is_push") == "true"

        // A missing push_type reaches fromValue as an empty string instead of null.
        val pushType =
            PushType.fromValue(uri.getQueryParameter("push_type") ?: "")

        val eventId =
            uri.getQueryParameter("event_transition")

        // Tries three resolvers in order and returns early if all give null. resolveRoute has no
        // "login" case, so that host falls through to resolveLoginRoute, and any host unknown to
        // both reaches the region parser.
        val route = resolveRoute(
            uri = uri,
            host = uri.authority,
            genreMap = genreMap,
            policy = policy,
            resolver = resolver,
            notificationType = notificationType,
            isFirstLaunch = isFirstLaunch,
            pushType = pushType,
            eventId = eventId
        )
            ?: resolveLoginRoute(uri)
            ?: handler.deepLinkRegionsUriParser.resolveDeepLink(uri) as RouteAction?
            ?: return

        val pendingFlow = handler.deepLinkMainPendingFlow.state
        // Only routes of these three types are written; update replaces whatever route was already
        // pending in the state flow.
        if (route is ActivityDestination || route is SettingRegionBase || route is PageRoute) {
            pendingFlow.update { route }
        }
    }

    /**
     * Maps the URI authority to a route that carries the notification flag, push type and event
     * id. Returning null means "no match", which lets invokeD try the login and region parsers
     * next.
     */
    private fun resolveRoute(
        uri: Uri,
        host: String?,
        genreMap: Map<String, String>,
        policy: UrlAllowedUseCase,
        resolver: WebviewNavigationHandler,
        notificationType: Boolean,
        isFirstLaunch: Boolean,
        pushType: PushType?,
        eventId: String?
    ): RouteAction? {
        return when (host) {
            "timeline", "edition" -> {
                val topicsIds = uri.getQueryParameter("topics_ids") ?: ""
                // A missing or non-numeric received_time becomes 0L, for example "abc" gives 0,
                // and missing topics_ids becomes an empty string.
                val rt = uri.getQueryParameter("received_time")
                    ?.toLongOrNull() ?: 0L
                EditionRoute(rt, topicsIds, eventId, pushType, notificationType)
            }

            "old_edition" -> {
                val topicsIds = uri.getQueryParameter("topics_ids") ?: ""
                val rt = uri.getQueryParameter("received_time")
                    ?.toLongOrNull() ?: 0L
                OldEditionRoute(rt, topicsIds, eventId, pushType, notificationType)
            }

            "settings_keyword" ->
                KeywordSettingsRoute(notificationType, pushType, eventId)

            // The main screen's campaign item (MainEventHandler).
            "dmsdk_campaign_detail", "campaign" ->
                CampaignRoute(notificationType, pushType, eventId)

            "settings_genre" -> {
                val genre = uri.getQueryParameter("genre")
                // The genre must be a key in genreMap to open its detail screen; an unknown or
                // blank genre falls back to the generic genre settings route.
                if (!genre.isNullOrBlank() && genreMap.containsKey(genre)) {
                    val name = genreMap[genre] ?: ""
                    GenreDetailSettingsRoute(
                        GenreCategory(CategoryId(genre), name),
                        notificationType,
                        pushType,
                        eventId
                    )
                } else {
                    GenreSettingsRoute(notificationType, pushType, eventId)
                }
            }

            "settings_media" -> {
                val genre = uri.getQueryParameter("genre")
                // "genre_region" is checked before the map lookup. A genre absent from the map, or
                // mapped to a blank name, opens the same plain media settings as a missing genre.
                when {
                    genre == "genre_region" ->
                        RegionMediaSettingsRoute(notificationType, pushType, eventId)

                    !genre.isNullOrBlank() -> {
                        val name = genreMap[genre] ?: ""
                        if (name.isBlank()) {
                            MediaSettingsRoute(notificationType, pushType, eventId)
                        } else {
                            GenreMediaSettingsRoute(genre, name, notificationType, pushType, eventId)
                        }
                    }

                    else -> MediaSettingsRoute(notificationType, pushType, eventId)
                }
            }

            "ranking_weekly" -> {
                val genre = WebviewNavigationHandler.resolveGenre(uri.getQueryParameter("genre"), genreMap)
                // The weekly ranking ignores any date parameter and always passes an empty date
                // and 0 days ago.
                RankingRoute(genre, "", 0, PeriodType.Weekly, notificationType, pushType, eventId)
            }

            "ranking" -> {
                val genre = WebviewNavigationHandler.resolveGenre(uri.getQueryParameter("genre"), genreMap)
                // The date and day offset come from parseDate, so an out-of-range or malformed
                // date yields "" and 0.
                val (date, daysAgo) = parseDate(uri.getQueryParameter("date"))
                RankingRoute(genre, date, daysAgo, PeriodType.Daily, notificationType, pushType, eventId)
            }

            "follow" ->
                NewsTabRoute("follow", null, notificationType, pushType, eventId)

            "mypage" -> {
                // Only "history" selects HISTORY; any other value, including a missing category,
                // selects FAVORITE.
                val category = when (uri.getQueryParameter("category")) {
                    "history" -> MyPageCategory.HISTORY
                    else -> MyPageCategory.FAVORITE
                }
                MyPageRoute(category, notificationType, pushType, eventId)
            }

            "provider" -> {
                val id = uri.getQueryParameter("id")
                val name = uri.getQueryParameter("name")
                val imgUrl = uri.getQueryParameter("img_url")
                // All three parameters are required; if any is blank the result is null and
                // invokeD moves on to the login and region parsers.
                if (!id.isNullOrBlank() && !name.isNullOrBlank() && !imgUrl.isNullOrBlank()) {
                    ProviderRoute(id, name, imgUrl, notificationType, pushType, eventId)
                } else {
                    null
                }
            }

            "tab_move" -> {
                val id = uri.getQueryParameter("id")
                val name = uri.getQueryParameter("name")
                val position = uri.getQueryParameter("position")
                if (!id.isNullOrBlank() && !name.isNullOrBlank()) {
                    // Only the exact value "left" picks the left variant; a missing or any other
                    // position gives the right variant.
                    if (position == "left") {
                        TabMoveLeftRoute(id, name, notificationType, pushType, eventId)
                    } else {
                        TabMoveRightRoute(id, name, notificationType, pushType, eventId)
                    }
                } else {
                    null
                }
            }

            "tab" -> {
                val id = uri.getQueryParameter("id")
                val name = uri.getQueryParameter("name")
                val position = uri.getQueryParameter("position")
                if (!id.isNullOrBlank() && !name.isNullOrBlank()) {
                    // Same position rule as tab_move: "left" picks the left route and anything
                    // else the right one.
                    if (position == "left") {
                        TabLeftRoute(id, name, notificationType, pushType, eventId)
                    } else {
                        TabRightRoute(id, name, notificationType, pushType, eventId)
                    }
                } else {
                    null
                }
            }

            "article" -> {
                val newsId = uri.getQueryParameter("news_id")
                val newsUrl = uri.getQueryParameter("news_url")
                // The article still opens by id when its URL is dropped; a missing news_url stays
                // null even on first launch.
                if (!newsId.isNullOrBlank()) {
                    // Without the flag, only allowed URLs are passed on
                    val url = if (isFirstLaunch || (newsUrl != null && policy.isUrlAllowed(newsUrl))) newsUrl else null
                    ArticleRoute(newsId, url, notificationType, pushType, eventId)
                } else {
                    null
                }
            }

            "settings_font" ->
                FontSettingsRoute(notificationType, pushType, eventId)

            "settings_mode" ->
                ModeSettingsRoute(notificationType, pushType, eventId)

            "settings_push" ->
                PushSettingsRoute(notificationType, pushType, eventId)

            "settings" ->
                SettingsRoute(notificationType, pushType, eventId)

            "news" -> {
                val id = uri.getQueryParameter("id")
                if (!id.isNullOrBlank()) {
                    // Sub-genres are only used for genre_sports while the sports sub-tab list is
                    // non-null, with sub_genre defaulting to "all"; a missing id opens genre_top.
                    if (id == "genre_sports" && resolver.getSportsSubtabUseCase.getSportsSubTabList() != null) {
                        val subGenre = uri.getQueryParameter("sub_genre") ?: "all"
                        NewsTabRoute(id, subGenre, notificationType, pushType, eventId)
                    } else {
                        NewsTabRoute(id, null, notificationType, pushType, eventId)
                    }
                } else {
                    NewsTabRoute("genre_top", null, notificationType, pushType, eventId)
                }
            }

            // No route class holds the category screen.
            "category" -> null

            "browser" -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    BrowserRoute(url, notificationType, pushType, eventId)
                } else {
                    null
                }
            }

            // No config value holds the description-list page's URL.
            "description_list" -> null

            "webview" -> {
                val url = uri.getQueryParameter("url")
                // On first launch any non-blank URL opens in the WebView without the allow-list
                // check.
                if (!url.isNullOrBlank()) {
                    // Without the flag, URLs that are not allowed open in the browser
                    if (!isFirstLaunch && !policy.isUrlAllowed(url)) {
                        BrowserRoute(url, notificationType, pushType, eventId)
                    } else {
                        WebViewRoute(url, false, notificationType, pushType, eventId)
                    }
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Reads the same three push parameters again and returns LoginRoute only when the authority is
     * exactly "login".
     */
    private fun resolveLoginRoute(uri: Uri): RouteAction? {
        val notificationType = uri.getQueryParameter("is_push") == "true"
        val pushType = PushType.fromValue(uri.getQueryParameter("push_type") ?: "")
        val eventId = uri.getQueryParameter("event_transition")
        return if (uri.authority == "login") {
            LoginRoute(notificationType, pushType, eventId)
        } else {
            null
        }
    }

    // Accepts only dates of today or the five days before it
    private fun parseDate(raw: String?): Pair<String, Int> {
        // "Today" comes from the device's default time zone, so the accepted window moves with it.
        // A date three days back returns (raw, 3), while tomorrow gives diff -1 and returns ("",
        // 0).
        val clock = Clock.systemDefaultZone()
        if (raw.isNullOrBlank()) return "" to 0
        return runCatching {
            // BASIC_ISO_DATE expects eight digits with no separators; dashed or other malformed
            // input throws, and runCatching turns that into ("", 0).
            val d = LocalDate.parse(raw, DateTimeFormatter.BASIC_ISO_DATE)
            val diff = ChronoUnit.DAYS
                .between(d, LocalDate.now(clock))
                .toInt()
            if (diff in 0..5) raw to diff else "" to 0
        }.getOrDefault("" to 0)
    }
}

/**
 * Casts first to LoginFlowCallbacks and second to Context. It always refreshes and re-registers
 * push settings, and runs the mission, cookie, data store, analytics and update steps in that
 * fixed order only when flag is true.
 */
internal suspend fun DeepLinkSuspendTask.invokeC() {
    val base = first as LoginFlowCallbacks
    val ctx = second as Context

    base.fetchBraviToUseCase.refreshBraviTo()

    // Every push category is passed, as a fresh array copy, so the receiver gets its own array.
    val triggers = PushCategory.entries.toTypedArray()
    // The runtime permission and the app-level notification switch are checked separately and
    // passed as two distinct booleans.
    val hasPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    val enabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()

    base.registerPushKeyUseCase.collectPushSettings(
        triggers.copyOf(),
        hasPerm,
        enabled,
        null
    )

    // With a false flag the sync stops right after push registration.
    if (!flag) return

    base.achieveLoginMissionUseCase()
    base.resetAndGetMissionInfoUseCase.syncMarketingCookies()
    base.resetRetryFlagsUseCase.refreshDataStore()

    // Reports a LoginSetting of true only on the flagged path, after the earlier steps have
    // finished.
    base.analyticsService.report(LoginSetting(true))

    base.updateByDmenuInfoIfNewerUseCase.update()
}
