package app.coroutines

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import analytics.event.EventCampaignDetails
import app.callbacks2.UrlAllowedUseCase
import app.coroutine2.LoginFlowCallbacks
import app.dispatch7.DeepLinkHandler
import app.genre.WebviewNavigationHandler
import app.genrelist.GenreEntry
import app.navigation.ArticleRoute
import app.navigation.BrowserRoute
import app.navigation.CampaignRoute
import app.navigation.CategoryRoute
import app.navigation.ContentRoute
import app.navigation.EditionRoute
import app.navigation.FontSettingsRoute
import app.navigation.GenreDetailSettingsRoute
import app.navigation.GenreMediaSettingsRoute
import app.navigation.GenreSettingsRoute
import app.navigation.KeywordSettingsRoute
import app.navigation.LoginRoute
import app.navigation.MediaSettingsRoute
import app.navigation.ModeSettingsRoute
import app.navigation.MyPageCategory
import app.navigation.MyPageRoute
import app.navigation.NewsTabRoute
import app.navigation.OldEditionRoute
import app.navigation.PageRoute
import app.navigation.ProviderRoute
import app.navigation.PushSettingsRoute
import app.navigation.RankingRoute
import app.navigation.RegionMediaSettingsRoute
import app.navigation.RouteAction
import app.navigation.ScreenRoute
import app.navigation.SettingsRoute
import app.navigation.ShowContentRoute
import app.navigation.TabLeftRoute
import app.navigation.TabMoveLeftRoute
import app.navigation.TabMoveRightRoute
import app.navigation.TabRightRoute
import app.navigation.WebViewRoute
import app.push.collectPushSettings
import app.ranking.GenreCategory
import app.ranking.ui.PeriodType
import app.screen.PushType
import app.screen.UtmParameter
import app.settings3.LoginSetting
import app.focus.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import news.genre.PushCategory
import y2.i2_2
import y2.j1_2

import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DeepLinkSuspendTask(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val kind: Int // 0: sports sub tabs, 1: animation, 2: login flow sync, 3: deep link, 4: focus
) : suspend (CoroutineScope) -> Unit {

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        spec: AnimationSpec<Float>
    ) : this(animatable, spec, flag, 1)

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> invokeA()
        1 -> invokeB()
        2 -> invokeC()
        3 -> invokeD()
        else -> invokeE()
    }

    private suspend fun invokeA() {
        val vm = first as SportsSubTabViewModel
        val tab = second as GenreCategory

        if (flag) {
            vm.timelineCacheRefresher.refreshCaches(tab, true)
        }

        vm.subTabUiState.reset()

        if (flag) {
            val list = vm.sportsSubTabListProvider.getSportsSubTabList()?.list
            vm.sportsSubTabLoader.loadSportsSubTabs(vm.subTabId, list)
        }

        if (!vm.refreshFlagState.value) {
            vm.viewModelScope.launch(block = RefreshAction(vm, 2))
        }
    }

    private suspend fun invokeB() {
        @Suppress("UNCHECKED_CAST")
        val animatable = first as Animatable<Float, AnimationVector1D>
        @Suppress("UNCHECKED_CAST")
        val spec = second as AnimationSpec<Float>

        val targetValue = if (flag) 1.0f else 0.8f
        animatable.animateTo(targetValue, spec)
    }

    private suspend fun invokeC() {
        val base = first as LoginFlowCallbacks
        val ctx = second as Context

        base.startupSync.run()

        val triggers = PushCategory.entries.toTypedArray()
        val hasPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        val enabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()

        collectPushSettings(
            base.pushSettingsCollector,
            triggers.copyOf(),
            hasPerm,
            enabled
        )

        if (!flag) return

        base.campaignAvailabilityChecker.isCampaignAvailable()
        base.marketingCookieSync.syncMarketingCookies()
        base.marketingDataStoreSync.refreshDataStore()

        base.loginSettingsFlow.emit(LoginSetting(true))

        base.widgetSyncer.syncMenu()
    }

    private suspend fun invokeD() {
        val uri = first as Uri
        val handler = second as DeepLinkHandler
        val isFirstLaunch = flag

        val utmUri = Uri.parse(uri.toString())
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

        if (qAll.any { !it.isNullOrEmpty() }) {
            handler.analyticsService.track(EventCampaignDetails(utm))
        }

        val resolver = handler.webviewNavigation
        val policy = resolver.urlAllowed
        val genreMap = resolver.genreNameMap

        val notificationType =
            uri.getQueryParameter("is_push") == "true"

        val pushType =
            PushType.fromValue(uri.getQueryParameter("push_type") ?: "")

        val eventId =
            uri.getQueryParameter("event_transition")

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
            ?: handler.fallbackResolver.resolve(uri)
            ?: return

        val pendingFlow = handler.mainPendingFlow
        if (route is ContentRoute) {
            // The main screen is told to show content; the content itself goes to its own holder
            pendingFlow.update {
                ShowContentRoute(route.isPushNotification, route.pushType, route.eventTransition)
            }
            handler.contentHolder.setContent(route)
        } else if (route is ScreenRoute || route is PageRoute) {
            pendingFlow.update { route }
        }
    }

    private suspend fun invokeE() {
        val focus = first as i2_2?
        val requester = second as v_2
        val enable = flag

        if (!enable) return
        delay(300L)

        if (focus != null) {
            (focus as j1_2).b()
        }
        v_2.a(requester)
    }

    private fun resolveRoute(
        uri: Uri,
        host: String?,
        genreMap: Map<String, String>,
        policy: UrlAllowedUseCase,
        resolver: WebviewNavigationHandler,
        notificationType: Boolean,
        isFirstLaunch: Boolean,
        pushType: PushType,
        eventId: String?
    ): RouteAction? {
        return when (host) {
            "timeline", "edition" -> {
                val topicsIds = uri.getQueryParameter("topics_ids") ?: ""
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

            "dmsdk_campaign_detail", "campaign" ->
                CampaignRoute(notificationType, pushType, eventId)

            "settings_genre" -> {
                val genre = uri.getQueryParameter("genre")
                if (!genre.isNullOrBlank() && genreMap.containsKey(genre)) {
                    val name = genreMap[genre] ?: ""
                    GenreDetailSettingsRoute(
                        GenreEntry(GenreCategory(genre), name),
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
                RankingRoute(genre, "", 0, PeriodType.Weekly, notificationType, pushType, eventId)
            }

            "ranking" -> {
                val genre = WebviewNavigationHandler.resolveGenre(uri.getQueryParameter("genre"), genreMap)
                val (date, daysAgo) = parseDate(uri.getQueryParameter("date"))
                RankingRoute(genre, date, daysAgo, PeriodType.Daily, notificationType, pushType, eventId)
            }

            "follow" ->
                NewsTabRoute("follow", null, notificationType, pushType, eventId)

            "mypage" -> {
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
                if (!newsId.isNullOrBlank()) {
                    // Without the flag, only allowed URLs are passed on
                    val url = if (isFirstLaunch || (newsUrl != null && policy.isAllowed(newsUrl))) newsUrl else null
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
                    if (id == "genre_sports" && resolver.sportsSubTabListProvider.getSportsSubTabList() != null) {
                        val subGenre = uri.getQueryParameter("sub_genre") ?: "all"
                        NewsTabRoute(id, subGenre, notificationType, pushType, eventId)
                    } else {
                        NewsTabRoute(id, null, notificationType, pushType, eventId)
                    }
                } else {
                    NewsTabRoute("genre_top", null, notificationType, pushType, eventId)
                }
            }

            "category" ->
                CategoryRoute(notificationType, pushType, eventId)

            "browser" -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    BrowserRoute(url, notificationType, pushType, eventId)
                } else {
                    null
                }
            }

            "description_list" -> {
                val url = resolver.remoteConfig.get().descriptionListUrl
                WebViewRoute(url, true, notificationType, pushType, eventId)
            }

            "webview" -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    // Without the flag, URLs that are not allowed open in the browser
                    if (!isFirstLaunch && !policy.isAllowed(url)) {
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
        val clock = Clock.systemDefaultZone()
        if (raw.isNullOrBlank()) return "" to 0
        return runCatching {
            val d = LocalDate.parse(raw, DateTimeFormatter.BASIC_ISO_DATE)
            val diff = ChronoUnit.DAYS
                .between(d, LocalDate.now(clock))
                .toInt()
            if (diff in 0..5) raw to diff else "" to 0
        }.getOrDefault("" to 0)
    }
}
