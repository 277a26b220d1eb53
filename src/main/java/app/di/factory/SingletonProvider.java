/*
 * Builds each object of the singleton dependency graph on request. A caller holds a
 * SingletonProvider with a fixed id, and get() switches on that id to construct the matching
 * object. Objects it depends on are reached through the graph's provider fields, so one get() can
 * pull in a whole chain of other bindings. Each dependency comes back as Object and is cast where
 * it is used, so a binding of another type fails with ClassCastException when the first dependent
 * is built. This switch keeps no cache of its own: every case that calls new makes a fresh object
 * on each get().
 */
package app.di.factory;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import app.activitystack.ActivityStack;
import app.activitystack2.ActivityStackHolder;
import app.async.GetRegionUseCase;
import app.async.GetRegionsUseCase;
import app.di.network.NetworkModule;
import app.dispatch7.ViewStateHolder;
import app.fetch.RegionRepository;
import app.region.RegionApi;
import api.ProviderService;
import app.config3.AppVersion;
import app.continuations.MediaListRepository;
import app.continuations.PhotoRepository;
import app.dmenu.api.DPointRepository;
import app.fenmetia.FenmetiaSearchRepositoryImpl;
import app.flow.LocationRepository;
import app.photo.PhotoItemMapper;
import app.recommend2.LaRecommendRepository;
import com.ixvano.android.dmenunews.data.recommend.model.RecommendViewMapper;
import fenmetia.mapper.FenmetiaKeywordMapper;
import news.category.SubCategoryFetcher;
import news.category.TabCategoryFetcher;
import search.FenmetiaApi;
import location.api.LocationApi;
import data.recommend.RecommendApi;
import category.api.TabCategoryApi;
import category.api.SubTabCategoryApi;
import app.state4.ArticleApi;
import weather.api.WeatherApi;
import app.fortune.FortuneApi;
import app.state2.PushRegistrationApi;
import app.dmenu.api.DpointApi;
import app.dmenu.api.DMenuApiService;
import app.reward.api.MissionAcceptApi;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Provider;
import java.util.Collections;
import analytics.appsflyer.AppsFlyerDataStore;
import analytics.appsflyer.AppsFlyerListener;
import app.analytics2.FirebaseAnalyticsTracker;
import app.config3.RemoteConfigHolder;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import ru.RemoteConfigRepository;
import app.config3.SharedInstance;
import app.callbacks2.RemoteConfigFetchUseCase;
import app.callbacks2.RemoteConfigHolderOne;
import app.callbacks2.RemoteConfigHolderThree;
import app.callbacks2.RemoteConfigHolderFour;
import app.callbacks2.RemoteConfigHolderFive;
import app.callbacks2.BlackListedUrlChecker;
import app.callbacks2.WhiteListedUrlChecker;
import app.callbacks2.UrlAllowedUseCase;
import app.advert.AdLoadingStartRowProvider;
import app.analytics3.ClickAnalytics;
import app.analytics2.AnalyticsService;
import app.ocsp.OcspChecker;
import android.content.Context;
import android.webkit.CookieManager;
import account.AccountStatusReader;
import account.DaccountLoginStatusUseCase;
import account.RpCookieFetcher;
import account.RpCookieSyncRunner;
import app.auth2.AuthSessionManager;
import app.auth2.RpCookieAuthRepository;
import app.auth2.SignedOutRpCookieAuthRepository;
import app.cookies.CookieManagerHolder;
import app.database.SdkDatabaseHolder;
import app.di.database.DatabaseModule;
import app.dmenu.api.AccountInfoApi;
import app.dmenu.api.DMenuInfoRepository;
import app.legacymigration.LegacyPrefsMigrator;
import app.settings.PreferencesMigrator;
import com.ixvano.android.dmenunews.data.common.room.AppDatabase;
import daccount.auth.DAccountAuthRefresher;
import ss.DAccountAuthRepository;
import app.push.PushServiceInitializer;
import app.state2.StateHolder;
import com.google.firebase.messaging.FirebaseMessaging;
import push2.PushRegistrationRepository;

/**
 * Switching provider of the singleton graph: builds the binding with the given id. Ids 0 to 401
 * are the graph's numbered bindings, whose targets are not known (their get() throws); the named
 * bindings callers read start at 402. A named binding is the graph's field {@code <name>Provider}.
 */
public final class SingletonProvider implements Provider<Object> {
    /**
     * Java rejects duplicate case labels, so a new constant must take a value that no other
     * constant here uses. The values are not listed in numeric order. For example, 1516 to 1518
     * sit after 1610, 1450 to 1477 after 1515, and 1408 near the end, so check the whole list
     * before picking a number.
     */
    public static final int WORKER_FACTORY = 402;
    public static final int ACTIVITY_STACK_HOLDER = 403;
    public static final int OK_HTTP_CLIENT = 404;
    public static final int JSON = 405;
    public static final int RETROFIT = 406;
    public static final int REGION_API = 407;
    public static final int REGION_REPOSITORY = 408;
    public static final int GET_REGIONS_USE_CASE = 409;
    public static final int GET_REGION_USE_CASE = 410;
    public static final int VIEW_STATE_HOLDER = 411;
    public static final int FENMETIA_API = 412;
    public static final int LOCATION_API = 413;
    public static final int RECOMMEND_API = 414;
    public static final int TAB_CATEGORY_API = 415;
    public static final int SUB_TAB_CATEGORY_API = 416;
    public static final int DEFAULT_TAB_SERVICE = 417;
    public static final int PROVIDER_SERVICE = 418;
    public static final int ARTICLE_SERVICE = 419;
    public static final int ARTICLE_API = 420;
    public static final int WEATHER_API = 421;
    public static final int FORTUNE_API = 422;
    public static final int PUSH_REGISTRATION_API = 423;
    public static final int DPOINT_API = 424;
    public static final int DMENU_API_SERVICE = 425;
    public static final int MISSION_ACCEPT_API = 426;
    public static final int FENMETIA_SEARCH_REPOSITORY = 427;
    public static final int LOCATION_REPOSITORY = 428;
    public static final int LA_RECOMMEND_REPOSITORY = 429;
    public static final int TAB_CATEGORY_FETCHER = 430;
    public static final int SUB_CATEGORY_FETCHER = 431;
    public static final int PHOTO_REPOSITORY = 432;
    public static final int MEDIA_LIST_REPOSITORY = 433;
    public static final int DPOINT_REPOSITORY = 434;
    // analytics: ids from 700
    public static final int REMOTE_CONFIG_REPOSITORY = 700;
    public static final int FIREBASE_ANALYTICS = 701;
    public static final int ANALYTICS_SERVICE = 702;
    // di: ids from 500
    public static final int ADS_REPOSITORY = 500;
    public static final int SHARED_INSTANCE = 501;
    public static final int REMOTE_CONFIG_FETCH_USE_CASE = 502;
    public static final int STARTUP_REMOTE_CONFIG_HOLDER = 503;
    public static final int REMOTE_CONFIG_HOLDER_ONE = 504;
    public static final int REMOTE_CONFIG_HOLDER_THREE = 505;
    public static final int REMOTE_CONFIG_HOLDER_FOUR = 506;
    public static final int REMOTE_CONFIG_HOLDER_FIVE = 507;
    public static final int BLACK_LISTED_URL_CHECKER = 508;
    public static final int WHITE_LISTED_URL_CHECKER = 509;
    public static final int URL_ALLOWED_USE_CASE = 510;
    public static final int AD_LOADING_START_ROW_PROVIDER = 511;
    public static final int CLICK_ANALYTICS = 512;
    public static final int CAMPAIGN_REMOTE_CONFIG_HOLDER = 513;
    public static final int OCSP_CHECKER = 514;
    // core: ids from 600
    public static final int GET_SPORTS_SUBTAB_USE_CASE = 600;
    public static final int SEND_CLICK_RECOMMEND_EVENT_USE_CASE = 601;
    // media (account): ids from 800
    public static final int APP_DATABASE = 800;
    public static final int SDK_DATABASE_HOLDER = 801;
    public static final int ACCOUNT_INFO_API = 802;
    public static final int COOKIE_MANAGER_HOLDER = 803;
    public static final int DACCOUNT_AUTH_REPOSITORY = 804;
    public static final int RP_COOKIE_AUTH_REPOSITORY = 805;
    public static final int RP_COOKIE_FETCHER = 806;
    public static final int DACCOUNT_AUTH_REFRESHER = 807;
    public static final int RP_COOKIE_SYNC_RUNNER = 808;
    public static final int ACCOUNT_STATUS_READER = 809;
    public static final int DACCOUNT_LOGIN_STATUS_USE_CASE = 810;
    public static final int DMENU_INFO_REPOSITORY = 811;
    public static final int FCM_TOKEN_STATE_HOLDER = 812;
    public static final int PUSH_REGISTRATION_REPOSITORY = 813;
    public static final int PUSH_SERVICE_INITIALIZER = 814;
    // startui (launch info): ids from 1000
    public static final int APPLICATION_LAUNCH_INFO_REPOSITORY = 1000;
    // search (history): ids from 1100
    public static final int SEARCH_HISTORY_REPOSITORY = 1100;
    public static final int SAVE_SEARCH_NEWS_HISTORY_USE_CASE = 1101;
    public static final int DELETE_SEARCH_NEWS_HISTORY_USE_CASE = 1102;
    public static final int CATEGORY_RATE_RANKER = 1200;
    public static final int SCHEME_BUILDER_USE_CASE = 1201;
    public static final int PUSH_TOPICS_COORDINATOR = 1202;
    public static final int THEME_SETTINGS_MANAGER = 1203;
    public static final int SETTINGS_FLOW_PROVIDER = 1204;
    public static final int COOKIE_REFRESHER = 1205;
    // home (timeline, editions): ids from 1350
    public static final int EDITIONS_STATUS_DATA_SOURCE = 1350;
    public static final int EDITIONS_STATUS_REPOSITORY = 1351;
    public static final int EDITIONS_STATUS_USE_CASE = 1352;
    public static final int EDITIONS_STATUS_HOLDER = 1353;
    public static final int EDITION_STATUS_UPDATER = 1354;
    public static final int SECTION_FACTORY = 1355;
    public static final int TIMELINE_CACHE_DATA_SOURCE = 1356;
    public static final int TIMELINE_CACHE_CLEANER = 1357;
    public static final int GET_MAIN_BOTTOM_BAR_ITEM_LIST_USE_CASE = 1358;
    public static final int USER_TAB_REPOSITORY = 1359;
    public static final int USER_TAB_HOLDER = 1360;
    public static final int REMOVE_USER_TAB_USE_CASE = 1361;
    public static final int TIMELINE_SYNC_TASK = 1362;
    public static final int RESET_TABS_USE_CASE = 1363;
    public static final int DEFAULT_TAB_REPOSITORY = 1364;
    public static final int RETRY_DEFAULT_TAB_USE_CASE = 1365;
    public static final int PROCESSED_TAB_REPOSITORY = 1366;
    public static final int TAB_SYNC = 1367;
    public static final int ALREADY_READ_NEWS_OBSERVER = 1368;
    public static final int IS_TIMELINE_CACHE_VALID_USE_CASE = 1369;
    public static final int RANKING_TAB_CATEGORY_PROVIDER = 1370;
    public static final int TAB_CATEGORY_LOADER = 1371;
    public static final int PUSH_TOKEN_FETCHER = 1372;
    public static final int REPOSITORY_HOLDER = 1373;
    public static final int LA_RECOMMEND_LIST_SENDER = 1374;
    public static final int TIMELINE_ARTICLE_KEYWORD_MAPPER = 1375;
    public static final int TIMELINE_REPOSITORY = 1376;
    public static final int SPORTS_SUBTAB_OBSERVER = 1377;
    public static final int ADS_INFO_PROVIDER = 1400;
    public static final int GET_LOCATION_USE_CASE = 1401;
    public static final int GET_OVERLAY_AD_REFRESH_SEC_USE_CASE = 1402;
    public static final int AD_BANNER_CLEANER = 1403;
    public static final int AD_VIEW_CACHE = 1404;
    public static final int ADVERTISEMENT_LOADER = 1405;
    public static final int DISPLAY_FLOW_PROVIDER = 1406;
    public static final int ADVERTISEMENT_REFRESHER = 1407;
    public static final int LICENSE_REPOSITORY_HOLDER = 1500;
    public static final int PUSH_JSON_HOLDER = 1501;
    public static final int LOTTERY_RESULT_HOLDER = 1502;
    public static final int PUSH_STATUS_FETCH_USE_CASE = 1503;
    public static final int PUSH_OPENING_HANDLER = 1504;
    public static final int PUSH_SETTINGS_COLLECTOR = 1505;
    public static final int SETTINGS_OBSERVER = 1506;
    public static final int SETTINGS_SAVER = 1507;
    public static final int GET_APP_THEME_DARK_MODE_USE_CASE = 1508;
    public static final int SET_APP_THEME_DARK_MODE_USE_CASE = 1509;
    public static final int SET_PUSH_URGENT_ENABLED_USE_CASE = 1510;
    public static final int SET_PUSH_REGULAR_MORNING_ENABLED_USE_CASE = 1511;
    public static final int SET_PUSH_REGULAR_NOON_ENABLED_USE_CASE = 1512;
    public static final int SET_PUSH_REGULAR_EVENING_ENABLED_USE_CASE = 1513;
    public static final int SET_PUSH_REGULAR_NIGHT_ENABLED_USE_CASE = 1514;
    public static final int SET_PUSH_FROM_DMENU_NEWS_ENABLED_USE_CASE = 1515;
    /**
     * This block of stores runs from 1450 upward and sits between the 1500s and the 1600s. Its
     * numbers do not follow their place in the list.
     */
    public static final int OFFLINE_STORE = 1450;
    public static final int DAYS_SINCE_TIMESTAMP_PROVIDER = 1451;
    public static final int READ_HISTORY_STORE = 1452;
    public static final int THEME_STORE = 1453;
    public static final int USER_PREFERENCE_STORE = 1454;
    public static final int SYNC_STATE_STORE = 1455;
    public static final int ARTICLE_CACHE_STORE = 1456;
    public static final int TUTORIAL_FONT_SIZE_SAVE_USE_CASE = 1457;
    public static final int TUTORIAL_LOGIN_PROMOTION_SAVE_USE_CASE = 1458;
    public static final int TUTORIAL_LOTTERY_SAVE_USE_CASE = 1459;
    public static final int DACCOUNT_LOGIN_DIALOG_SAVE_USE_CASE = 1460;
    public static final int TUTORIAL_TAB_ORDER_SAVE_USE_CASE = 1461;
    public static final int LOCATION_TOGGLE_SETTER = 1462;
    public static final int UPDATE_CHECK_USE_CASE = 1463;
    public static final int LAUNCH_STATE_USE_CASE = 1464;
    public static final int TUTORIAL_DISPLAY_USE_CASE = 1465;
    public static final int FONT_SIZE_TUTORIAL_USE_CASE = 1466;
    public static final int NURTURING_FONT_SIZE_VISIBILITY_USE_CASE = 1467;
    public static final int NURTURING_FONT_SIZE_USE_CASE = 1468;
    public static final int TUTORIAL_REMOTE_CONFIG_REPOSITORY_IMPL = 1469;
    public static final int LAUNCH_COUNT_TUTORIAL_GATE = 1470;
    public static final int TUTORIAL_LAUNCH_COUNT_HOLDER = 1471;
    public static final int APP_START_STATE_HOLDER = 1472;
    public static final int LAUNCH_COUNT_USE_CASE = 1473;
    public static final int LAUNCH_INFO_HOLDER = 1474;
    public static final int UPDATE_TYPE_USE_CASE = 1475;
    public static final int LAUNCH_INFO_USE_CASE = 1476;
    public static final int APP_STARTUP_REPORTER = 1477;
    public static final int BRAVI_TO_REPOSITORY = 1480;
    public static final int BRAVI_TO_REFRESHER = 1481;
    public static final int SETTING_REPOSITORY_WRAPPER = 1482;
    public static final int APP_HOLDER = 1550;
    public static final int ACCOUNT_AUTH_WRAPPER = 1551;
    public static final int ACCOUNT_AUTH_GATEWAY = 1552;
    public static final int ACCOUNT_AUTH_PROVIDER = 1553;
    public static final int DACCOUNT_AUTH_HOLDER = 1554;
    public static final int API_CONFIG = 1555;
    public static final int ARTICLE_API_SERVICE = 1556;
    public static final int CDN_ARTICLE_API_SERVICE = 1557;
    public static final int KEYWORD_RECOMMEND_REPOSITORY = 1600;
    public static final int KEYWORD_RECOMMEND_SCHEDULER = 1601;
    public static final int KEYWORD_RECOMMEND_REFRESH_USE_CASE = 1602;
    public static final int KEYWORD_RECOMMEND_EXPIRY_USE_CASE = 1603;
    public static final int EXPIRED_KEYWORD_CLEANER = 1604;
    public static final int SEARCH_KEYWORDS_USE_CASE = 1605;
    public static final int STREAM_SEARCH_NEWS_HISTORY_USE_CASE = 1606;
    public static final int KEYWORD_CACHE = 1607;
    public static final int KEYWORD_SEARCHER = 1608;
    public static final int APP_URL_PROVIDER = 1609;
    public static final int WEBVIEW_NAVIGATION_HANDLER = 1610;
    /**
     * 1516 to 1518 continue the 1500 block after 1515 even though they appear after the 1600s.
     * They are still distinct from every other value.
     */
    public static final int MISSION_REPOSITORY = 1516;
    public static final int MARKETING_CONSENT_REPOSITORY = 1517;
    public static final int MARKETING_DATA_SYNC = 1518;
    public static final int MEDIA_CATEGORY_USE_CASE = 1611;
    public static final int LOAD_MEDIA_USE_CASE = 1612;
    public static final int SUB_CATEGORY_LOADER = 1613;
    public static final int SAVE_REGION_USE_CASE = 1614;
    // mylist (1300-1349)
    public static final int MY_LIST_DATA_STORE = 1300;
    public static final int MY_LIST_LOCAL_REPOSITORY = 1301;
    public static final int ADD_MY_LIST_ITEM_USE_CASE = 1302;
    public static final int DELETE_MY_LIST_ITEM_USE_CASE = 1303;
    public static final int GET_MY_LIST_ITEM_USE_CASE = 1304;
    public static final int REMOVE_MY_LIST_ITEM_USE_CASE = 1305;
    public static final int SYNC_MY_LIST_USE_CASE = 1306;
    public static final int GET_INITIAL_TAB_USE_CASE = 1307;
    public static final int MY_LIST_EXPORT_USE_CASE = 1308;
    public static final int MY_LIST_FETCH_USE_CASE = 1309;
    public static final int MY_LIST_IMPORT_USE_CASE = 1310;
    public static final int MY_LIST_SORT_USE_CASE = 1311;
    public static final int IS_MY_LIST_FEATURE_ENABLED_USE_CASE = 1312;
    public static final int USER_TAB_FLOW_PROVIDER = 1313;
    public static final int WEATHER_COOKIE_MANAGER = 1314;
    public static final int FORTUNE_COOKIE_SYNC = 1315;
    public static final int TRANSFER_COOKIE_SYNC = 1316;
    public static final int WEATHER_SETTINGS_CACHE = 1317;
    public static final int WEATHER_SETTINGS_HOLDER = 1318;
    public static final int WEATHER_SETTINGS_STORE = 1319;
    public static final int FORTUNE_SETTING_PROVIDER = 1320;
    public static final int FORTUNE_SETTING_READER = 1321;
    public static final int FORTUNE_SETTING_WRITER = 1322;
    public static final int DATA_LINK_REPOSITORY_HOLDER = 1323;
    public static final int DATA_LINK_REPOSITORY_PROVIDER = 1324;
    public static final int DATA_LINK_REPOSITORY_WRAPPER = 1325;
    public static final int MARK_USER_TAB_AS_VISITED_USE_CASE = 1326;
    public static final int GET_SHOW_FOLLOW_TAB_FLAG_USE_CASE = 1327;
    public static final int SET_SHOW_FOLLOW_TAB_FLAG_USE_CASE = 1328;
    public static final int STREAM_TAB_SWITCH_EVENT_USE_CASE = 1329;
    public static final int STREAM_MY_LIST_COUNT_USE_CASE = 1330;
    public static final int IS_FAVORITE_HISTORY_USE_CASE = 1331;
    public static final int SET_FAVORITE_HISTORY_USE_CASE = 1332;
    public static final int AD_CARD_LOADER = 1333;
    /**
     * 1519 to 1524 continue the same 1500 block, split over several places in the list.
     */
    public static final int CAMPAIGN_INFO_LOADER = 1519;
    public static final int MARKETING_MISSION_REPOSITORY = 1520;
    public static final int ACHIEVED_MISSION_HANDLER = 1521;
    public static final int CAMPAIGN_AVAILABILITY_CHECKER = 1522;
    // home (ranking/timeline caches): ids from 1378
    public static final int TIMELINE_CACHE_REFRESHER = 1378;
    public static final int WEATHER_CACHE_DATA_SOURCE = 1379;
    public static final int WEATHER_CACHE_HOLDER = 1380;
    public static final int FORTUNE_CACHE_DATA_SOURCE = 1381;
    public static final int FORTUNE_CACHE_HOLDER = 1382;
    public static final int TRANSFER_CACHE_DATA_SOURCE = 1383;
    public static final int TRANSFER_CACHE_HOLDER = 1384;
    public static final int PPOINT_STATUS_UPDATER = 1385;
    public static final int USER_TAB_LOADER = 1386;
    public static final int TIMESTAMP_SYNC_TASK = 1387;
    public static final int RANKING_TAB_LOADER = 1388;
    public static final int TIMELINE_ITEM_CLICK_HANDLER = 1389;
    public static final int SPORTS_SUB_TAB_LOADER = 1390;
    public static final int TIMELINE_DEPENDENCIES = 1391;
    public static final int MARKETING_CAMPAIGN_USE_CASE = 1523;
    public static final int ACHIEVE_MISSION_USE_CASE = 1524;
    /**
     * 1558 continues the 1555 to 1557 group of API configuration ids, and 1478 and 1479 continue
     * the 1477 startup group.
     */
    public static final int GET_ARTICLE_RESPONSE_TO_ARTICLE_MAPPER = 1558;
    public static final int LAUNCH_HANDLER = 1478;
    public static final int APP_DEPENDENCIES = 1479;
    public static final int USER_TAB_AD_FACTORY = 1408;
    public static final int REFRESH_TIMELINE_USE_CASE = 1650;
    public static final int CLASSIFICATION_DEFAULTS = 1651;
    /**
     * 1840 to 1844 and 1780 are not next to any neighbouring block. 1920 and 2321 below stand
     * alone as well.
     */
    public static final int POINT_FLOW_FACTORY = 1840;
    public static final int TIME_SOURCE = 1780;
    public static final int KEYWORD_ADD_PROMOTION_STORE = 1841;
    public static final int PROMOTION_DISPLAY_CHECKER = 1842;
    public static final int PROMOTION_DISPLAY_RECORDER = 1843;
    public static final int PROMOTION_REPOSITORY_HOLDER = 1844;
    public static final int STREAM_FOLLOW_TIMELINE_USE_CASE = 1920;
    public static final int LOGIN_FLOW_CALLBACKS = 2321;

    /**
     * The graph whose provider fields each case reads. By the naming rule in the class comment, a
     * binding here named X is read through the graph field xProvider.
     */
    public final ServiceGraph graph;

    /**
     * Fixed for the life of this object. Each get() switches on this id again and does not
     * remember earlier results.
     */
    public final int id;

    public SingletonProvider(final ServiceGraph graph, final int id) {
        this.graph = graph;
        this.id = id;
    }

    /**
     * Runs the matching case on every call. A dependency requested from the graph may itself come
     * from another SingletonProvider, so one call can build several objects.
     */
    @Override
    public Object get() {
        switch (id) {
            // Each map value is a javax Provider whose get() returns a WorkerAssistedFactory
            // lambda. The analytics service and the store are read from the graph inside the
            // innermost lambda. They are therefore fetched each time a worker is created, not when
            // this map is filled.
            case WORKER_FACTORY: {
                // Workers built through assisted injection, keyed by class name.
                final java.util.Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> workers = new java.util.HashMap<>();
                // The key is getName(), the class's binary name, so it always matches the class
                // this line refers to. The login worker's use case reads the UserPreferenceStore
                // binding.
                workers.put(com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLoginPushWorker.class.getName(), () -> (context, params) ->
                        new com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLoginPushWorker(context, params, (AnalyticsService) graph.analyticsServiceProvider.get(),
                                new usecase.ShouldShowPushLoginTutorialUseCase((app.preferences.UserPreferenceStore) graph.userPreferenceStoreProvider.get())));
                // The lottery worker's use case reads the SyncStateStore binding instead. The map
                // gets only these two entries.
                workers.put(com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLotteryPushWorker.class.getName(), () -> (context, params) ->
                        new com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLotteryPushWorker(context, params, (AnalyticsService) graph.analyticsServiceProvider.get(),
                                new usecase.ShouldShowPushLotteryTutorialUseCase((app.preferences.SyncStateStore) graph.syncStateStoreProvider.get())));
                // The Hilt work module wraps this map into the WorkerFactory it returns. The map
                // is not changed again here.
                return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
            }
            case ACTIVITY_STACK_HOLDER:
                // A new ActivityStack is made on each call, and only this holder refers to it.
                return new ActivityStackHolder(new ActivityStack());
            case OK_HTTP_CLIENT:
                // The interceptor takes the launch-info binding cast to
                // app.storage3.PreferenceRepository and the OCSP checker. The first request for
                // the client therefore also builds those two bindings and whatever they need.
                return NetworkModule.INSTANCE.provideOkHttpClient(new app.network.NetworkInterceptor(
                        (app.storage3.PreferenceRepository) graph.applicationLaunchInfoRepositoryProvider.get(),
                        (OcspChecker) graph.ocspCheckerProvider.get()));
            case JSON:
                // Returns NetworkModule's Json. RETROFIT, REMOTE_CONFIG_REPOSITORY,
                // SDK_DATABASE_HOLDER and others reach it through jsonProvider, not through this
                // call directly.
                return NetworkModule.INSTANCE.provideJson();
            case RETROFIT:
                // The Retrofit combines the client, the Json and NetworkModule.baseUrl(). Every
                // create(...) case in this switch derives its service from what retrofitProvider
                // returns, so all those services share that base URL and that client.
                return NetworkModule.INSTANCE.provideRetrofit((OkHttpClient) graph.okHttpClientProvider.get(),
                        (Json) graph.jsonProvider.get(), NetworkModule.INSTANCE.baseUrl());
            case REGION_API:
                // Retrofit.create returns a proxy that implements the interface; its calls go
                // through the client configured in RETROFIT.
                return ((Retrofit) graph.retrofitProvider.get()).create(RegionApi.class);
            case REGION_REPOSITORY:
                // Built over the RegionApi proxy. The three use cases below read this binding back
                // as app.region.RegionRepository, so the object built here must be of that type
                // for their casts to pass.
                return new RegionRepository((RegionApi) graph.regionApiProvider.get());
            case GET_REGIONS_USE_CASE:
                // GET_REGIONS_USE_CASE, GET_REGION_USE_CASE and SAVE_REGION_USE_CASE each wrap the
                // same regionRepositoryProvider.
                return new GetRegionsUseCase((app.region.RegionRepository) graph.regionRepositoryProvider.get());
            case GET_REGION_USE_CASE:
                return new GetRegionUseCase((app.region.RegionRepository) graph.regionRepositoryProvider.get());
            case VIEW_STATE_HOLDER:
                // Takes no arguments. LAUNCH_HANDLER passes this binding as the final argument of
                // LaunchHandler.
                return new ViewStateHolder();
            case FENMETIA_API:
                // FENMETIA_API to SUB_TAB_CATEGORY_API and the API cases that follow differ only
                // in the interface handed to create.
                return ((Retrofit) graph.retrofitProvider.get()).create(FenmetiaApi.class);
            case LOCATION_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(LocationApi.class);
            case RECOMMEND_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(RecommendApi.class);
            case TAB_CATEGORY_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(TabCategoryApi.class);
            case SUB_TAB_CATEGORY_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(SubTabCategoryApi.class);
            case ARTICLE_API:
                // The article API proxy. ARTICLE_API_SERVICE and CDN_ARTICLE_API_SERVICE return
                // whatever articleApiProvider yields.
                return ((Retrofit) graph.retrofitProvider.get()).create(ArticleApi.class);
            case WEATHER_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(WeatherApi.class);
            case FORTUNE_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(FortuneApi.class);
            case PUSH_REGISTRATION_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(PushRegistrationApi.class);
            case DPOINT_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(DpointApi.class);
            case DMENU_API_SERVICE:
                return ((Retrofit) graph.retrofitProvider.get()).create(DMenuApiService.class);
            case MISSION_ACCEPT_API:
                return ((Retrofit) graph.retrofitProvider.get()).create(MissionAcceptApi.class);
            case DEFAULT_TAB_SERVICE:
                // Unlike the create cases, the default-tab, provider and article services come
                // from NetworkModule helpers. Each helper is given the same Retrofit.
                return NetworkModule.INSTANCE.provideDefaultTabService((Retrofit) graph.retrofitProvider.get());
            case PROVIDER_SERVICE:
                return NetworkModule.INSTANCE.provideProviderService((Retrofit) graph.retrofitProvider.get());
            case ARTICLE_SERVICE:
                return NetworkModule.INSTANCE.provideArticleService((Retrofit) graph.retrofitProvider.get());
            case FENMETIA_SEARCH_REPOSITORY:
                // A new FenmetiaKeywordMapper is made for each repository.
                // PhotoItemMapper.INSTANCE is a Kotlin object, so every mapper in this file shares
                // that one instance.
                return new FenmetiaSearchRepositoryImpl((FenmetiaApi) graph.fenmetiaApiProvider.get(),
                        new FenmetiaKeywordMapper(PhotoItemMapper.INSTANCE));
            case LOCATION_REPOSITORY:
                return new LocationRepository((LocationApi) graph.locationApiProvider.get());
            case LA_RECOMMEND_REPOSITORY:
                // A new RecommendViewMapper comes with each repository.
                // SEND_CLICK_RECOMMEND_EVENT_USE_CASE and LA_RECOMMEND_LIST_SENDER both read the
                // repository through laRecommendRepositoryProvider.
                return new LaRecommendRepository((RecommendApi) graph.recommendApiProvider.get(), new RecommendViewMapper());
            case TAB_CATEGORY_FETCHER:
                // AppVersion.INSTANCE is a Kotlin object, and API_CONFIG hands out that same
                // object as media.json.ApiConfig.
                return new TabCategoryFetcher(AppVersion.INSTANCE, (TabCategoryApi) graph.tabCategoryApiProvider.get(),
                        PhotoItemMapper.INSTANCE);
            case SUB_CATEGORY_FETCHER:
                return new SubCategoryFetcher((SubTabCategoryApi) graph.subTabCategoryApiProvider.get());
            case PHOTO_REPOSITORY:
                // PHOTO_REPOSITORY and MEDIA_LIST_REPOSITORY both sit on providerServiceProvider.
                // LOAD_MEDIA_USE_CASE and MEDIA_CATEGORY_USE_CASE read them back under the
                // repository.MediaRepository and repository.MediaCategoryRepository types.
                return new PhotoRepository((ProviderService) graph.providerServiceProvider.get(), PhotoItemMapper.INSTANCE);
            case MEDIA_LIST_REPOSITORY:
                return new MediaListRepository((ProviderService) graph.providerServiceProvider.get());
            case DPOINT_REPOSITORY:
                return new DPointRepository((DpointApi) graph.dpointApiProvider.get());
            case REMOTE_CONFIG_REPOSITORY:
                // Built over FirebaseRemoteConfig.getInstance() and the Json, as
                // rr.RemoteConfigRepository. Most cases cast remoteConfigRepositoryProvider's
                // result to ru.RemoteConfigRepository, while CAMPAIGN_REMOTE_CONFIG_HOLDER and
                // APP_DEPENDENCIES cast it to the rr type. The object must satisfy both casts.
                return new rr.RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), (Json) graph.jsonProvider.get());
            case FIREBASE_ANALYTICS:
                // Firebase's getInstance returns its shared FirebaseAnalytics object for the
                // application context.
                return FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            case ANALYTICS_SERVICE:
                // firebaseAnalyticsProvider is asked twice, once for the tracker and once for the
                // AppsFlyer listener. The RemoteConfigHolder, AppsFlyerListener and
                // AppsFlyerDataStore are new objects owned by this tracker alone.
                return new FirebaseAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule),
                        (FirebaseAnalytics) graph.firebaseAnalyticsProvider.get(), AppsFlyerLib.getInstance(),
                        new RemoteConfigHolder((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get()),
                        new AppsFlyerListener(new AppsFlyerDataStore(), (FirebaseAnalytics) graph.firebaseAnalyticsProvider.get()),
                        FirebaseMessaging.getInstance());
            case ADS_REPOSITORY:
                // ADVERTISEMENT_LOADER casts this object to ad.AdsRepository.
                return new ad.AdLoader();
            case SHARED_INSTANCE:
                // A Kotlin object, so this binding and the direct SharedInstance.INSTANCE uses in
                // PUSH_REGISTRATION_REPOSITORY refer to the same instance.
                return SharedInstance.INSTANCE;
            case REMOTE_CONFIG_FETCH_USE_CASE:
                // This case and the holders down to AD_LOADING_START_ROW_PROVIDER each make a new
                // wrapper around remoteConfigRepositoryProvider's object, so they all read the
                // same remote-config source.
                return new RemoteConfigFetchUseCase((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case STARTUP_REMOTE_CONFIG_HOLDER:
                // This is app.startup's RemoteConfigHolder. It is a different class from the
                // app.config3 holder inside ANALYTICS_SERVICE and from the app.campaign one below.
                return new app.startup.RemoteConfigHolder((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case REMOTE_CONFIG_HOLDER_ONE:
                return new RemoteConfigHolderOne((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case REMOTE_CONFIG_HOLDER_THREE:
                return new RemoteConfigHolderThree((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case REMOTE_CONFIG_HOLDER_FOUR:
                return new RemoteConfigHolderFour((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case REMOTE_CONFIG_HOLDER_FIVE:
                return new RemoteConfigHolderFive((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case BLACK_LISTED_URL_CHECKER:
                return new BlackListedUrlChecker((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case WHITE_LISTED_URL_CHECKER:
                return new WhiteListedUrlChecker((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case URL_ALLOWED_USE_CASE:
                // Gets the white-list checker first and the black-list checker second, each
                // through its own provider. TIMELINE_ITEM_CLICK_HANDLER and
                // WEBVIEW_NAVIGATION_HANDLER read this use case back.
                return new UrlAllowedUseCase((WhiteListedUrlChecker) graph.whiteListedUrlCheckerProvider.get(),
                        (BlackListedUrlChecker) graph.blackListedUrlCheckerProvider.get());
            case AD_LOADING_START_ROW_PROVIDER:
                return new AdLoadingStartRowProvider((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case CLICK_ANALYTICS:
                // MyListActionDelegate.tracker returns the analytics service that this wrapper
                // holds.
                return new ClickAnalytics((AnalyticsService) graph.analyticsServiceProvider.get());
            case CAMPAIGN_REMOTE_CONFIG_HOLDER:
                return new app.campaign.RemoteConfigHolder((rr.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case OCSP_CHECKER:
                // The checker only receives the application context here. OK_HTTP_CLIENT reads it
                // through ocspCheckerProvider.
                return new OcspChecker(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            case GET_SPORTS_SUBTAB_USE_CASE:
                return new app.callbacks2.SportsSubTabListProvider((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case SEND_CLICK_RECOMMEND_EVENT_USE_CASE:
                return new app.coroutine3.LaRecommendSender((LaRecommendRepository) graph.laRecommendRepositoryProvider.get());
            case APP_DATABASE:
                // DatabaseModule builds a new Room database over dmenunews.db on each call, with
                // migrations from schema 3 to 6. Every DAO used in this file is taken from
                // whatever appDatabaseProvider returns.
                return DatabaseModule.INSTANCE.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            // The database, Json and context are read once and reused for all five constructions.
            // The four LegacyPrefsMigrator objects each get one DAO of that same database, in this
            // order: already-read news, processed tabs, user tabs, push data ids.
            // MigrationDao.importRecords inserts the first, second and fourth kinds through
            // SqlAdapter kinds 7, 11 and 12.
            case SDK_DATABASE_HOLDER: {
                final AppDatabase database = (AppDatabase) graph.appDatabaseProvider.get();
                final Json json = (Json) graph.jsonProvider.get();
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule);
                return new SdkDatabaseHolder(context, new PreferencesMigrator(context,
                        new LegacyPrefsMigrator(database.alreadyReadNewsDao(), json),
                        new LegacyPrefsMigrator(database.processedTabDao(), json),
                        new LegacyPrefsMigrator(database.userTabDao(), json),
                        new LegacyPrefsMigrator(database.pushDataIdDao(), json)));
            }
            case ACCOUNT_INFO_API:
                // Another proxy from the shared Retrofit. DACCOUNT_AUTH_REPOSITORY passes it to
                // AuthSessionManager.
                return ((Retrofit) graph.retrofitProvider.get()).create(AccountInfoApi.class);
            case COOKIE_MANAGER_HOLDER:
                // Passes a method reference rather than a CookieManager, so
                // CookieManager.getInstance() runs when the holder calls it, not while this graph
                // is being built.
                return new CookieManagerHolder(CookieManager::getInstance);
            case DACCOUNT_AUTH_REPOSITORY:
                // The auth cases below cast dAccountAuthRepositoryProvider's object to
                // ss.DAccountAuthRepository, so AuthSessionManager must be of that type. It
                // combines the cookie holder, the DataStore holder, the account API and analytics.
                return new AuthSessionManager((CookieManagerHolder) graph.cookieManagerHolderProvider.get(),
                        (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                        (AccountInfoApi) graph.accountInfoApiProvider.get(),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case RP_COOKIE_AUTH_REPOSITORY:
                // Takes no arguments. RP_COOKIE_FETCHER, DACCOUNT_AUTH_REFRESHER and
                // RP_COOKIE_SYNC_RUNNER read it as RpCookieAuthRepository.
                return new SignedOutRpCookieAuthRepository();
            case RP_COOKIE_FETCHER:
                return new RpCookieFetcher((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (RpCookieAuthRepository) graph.rpCookieAuthRepositoryProvider.get());
            case DACCOUNT_AUTH_REFRESHER:
                // Needs the fetcher built by RP_COOKIE_FETCHER on top of the same two
                // repositories, so requesting the refresher also builds that fetcher.
                return new DAccountAuthRefresher((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (RpCookieAuthRepository) graph.rpCookieAuthRepositoryProvider.get(),
                        (RpCookieFetcher) graph.rpCookieFetcherProvider.get());
            case RP_COOKIE_SYNC_RUNNER:
                return new RpCookieSyncRunner((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (RpCookieAuthRepository) graph.rpCookieAuthRepositoryProvider.get());
            case ACCOUNT_STATUS_READER:
                // The reader and the login-status use case each wrap the auth repository on their
                // own.
                return new AccountStatusReader((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case DACCOUNT_LOGIN_STATUS_USE_CASE:
                return new DaccountLoginStatusUseCase((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case DMENU_INFO_REPOSITORY:
                return new DMenuInfoRepository((DMenuApiService) graph.dMenuApiServiceProvider.get());
            case FCM_TOKEN_STATE_HOLDER:
                // PUSH_REGISTRATION_REPOSITORY reads this holder back through
                // fcmTokenStateHolderProvider.
                return new StateHolder();
            case PUSH_REGISTRATION_REPOSITORY:
                // Combines the push API, the push-data-id DAO of the app database, the token state
                // holder, SharedInstance and Firebase Messaging's shared instance.
                return new PushRegistrationRepository((PushRegistrationApi) graph.pushRegistrationApiProvider.get(),
                        ((AppDatabase) graph.appDatabaseProvider.get()).pushDataIdDao(),
                        (StateHolder) graph.fcmTokenStateHolderProvider.get(), SharedInstance.INSTANCE,
                        FirebaseMessaging.getInstance());
            case PUSH_SERVICE_INITIALIZER:
                return new PushServiceInitializer((PushRegistrationRepository) graph.pushRegistrationRepositoryProvider.get());
            case APPLICATION_LAUNCH_INFO_REPOSITORY:
                // Casts the provided context to android.app.Application, so the context from
                // ApplicationContextModule must be the Application itself or this cast throws.
                // APP_STARTUP_REPORTER and CAMPAIGN_INFO_LOADER make the same cast.
                return new app.storage3.PreferenceRepository(
                        (android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule),
                        (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case SEARCH_HISTORY_REPOSITORY:
                // Built on the DAO returned by AppDatabase.credentials().
                // SAVE_SEARCH_NEWS_HISTORY_USE_CASE, DELETE_SEARCH_NEWS_HISTORY_USE_CASE and
                // STREAM_SEARCH_NEWS_HISTORY_USE_CASE all wrap this repository.
                return new app.dravato.SearchHistoryRepository(((AppDatabase) graph.appDatabaseProvider.get()).credentials());
            case SAVE_SEARCH_NEWS_HISTORY_USE_CASE:
                return new app.repository.LoadUseCase((app.dravato.SearchHistoryRepository) graph.searchHistoryRepositoryProvider.get());
            case DELETE_SEARCH_NEWS_HISTORY_USE_CASE:
                return new app.repository.LookupUseCase((app.dravato.SearchHistoryRepository) graph.searchHistoryRepositoryProvider.get());
            case CATEGORY_RATE_RANKER:
                // Reads the already-read-news DAO together with remote config.
                // ALREADY_READ_NEWS_OBSERVER, REPOSITORY_HOLDER and PUSH_TOPICS_COORDINATOR take
                // this ranker from categoryRateRankerProvider.
                return new app.content.CategoryRateRanker(((AppDatabase) graph.appDatabaseProvider.get()).alreadyReadNewsDao(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case SCHEME_BUILDER_USE_CASE:
                return new scheme.SchemeBuilderUseCase();
            case PUSH_TOPICS_COORDINATOR:
                // Needs the ranker and SCHEME_BUILDER_USE_CASE, so requesting it builds those two
                // first. Many timeline, settings and push cases below take this coordinator.
                return new push2.PushTopicsCoordinator((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                        (Json) graph.jsonProvider.get(),
                        (app.content.CategoryRateRanker) graph.categoryRateRankerProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        FirebaseMessaging.getInstance(),
                        (scheme.SchemeBuilderUseCase) graph.schemeBuilderUseCaseProvider.get());
            case THEME_SETTINGS_MANAGER:
                // Reads the application's default SharedPreferences file next to the DataStore
                // holder, and the push coordinator alongside both. Every settings case below wraps
                // this manager.
                return new flow.continuation.ThemeSettingsManager((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                        android.preference.PreferenceManager.getDefaultSharedPreferences(
                                ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule)),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case SETTINGS_FLOW_PROVIDER:
                return new app.settings4.SettingsFlowProvider((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case COOKIE_REFRESHER:
                return new app.settings4.CookieRefresher((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case EDITIONS_STATUS_DATA_SOURCE:
                return new app.state4.EditionsStatusDataSource();
            case EDITIONS_STATUS_REPOSITORY:
                // The EDITIONS_STATUS use case, holder and updater cases all read this repository.
                // The updater also takes the push coordinator.
                return new app.content.EditionsStatusRepository((app.state4.EditionsStatusDataSource) graph.editionsStatusDataSourceProvider.get(),
                        (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case EDITIONS_STATUS_USE_CASE:
                return new app.timeline4.EditionsStatusUseCase((app.content.EditionsStatusRepository) graph.editionsStatusRepositoryProvider.get());
            case EDITIONS_STATUS_HOLDER:
                return new app.timeline4.EditionsStatusHolder((app.content.EditionsStatusRepository) graph.editionsStatusRepositoryProvider.get());
            case EDITION_STATUS_UPDATER:
                return new app.timeline4.EditionStatusUpdater((app.content.EditionsStatusRepository) graph.editionsStatusRepositoryProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case SECTION_FACTORY:
                // A Kotlin object. TIMELINE_ITEM_CLICK_HANDLER reads it back through
                // sectionFactoryProvider.
                return app.dashboard.SectionFactory.INSTANCE;
            case TIMELINE_CACHE_DATA_SOURCE:
                // A new TimelineCache on each call. The cleaner, the timeline preloader and the
                // follow-timeline use case all read it through timelineCacheDataSourceProvider.
                // The cleaner clears what the timeline reads only when that provider hands out one
                // shared object.
                return new app.state4.TimelineCache();
            case TIMELINE_CACHE_CLEANER:
                return new app.content.TimelineCacheCleaner((app.state4.TimelineCache) graph.timelineCacheDataSourceProvider.get());
            case GET_MAIN_BOTTOM_BAR_ITEM_LIST_USE_CASE:
                // USER_TAB_REPOSITORY, DEFAULT_TAB_REPOSITORY, IS_MY_LIST_FEATURE_ENABLED_USE_CASE
                // and LAUNCH_HANDLER read this object cast to
                // app.callbacks2.GetMainBottomBarItemListUseCase.
                return new app.callbacks2.MainBottomBarItemsProvider((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case USER_TAB_REPOSITORY:
                // Each repository gets its own new BottomBarItemFilter over the bottom-bar
                // binding. Many user-tab, timeline, launch and keyword cases below read this
                // repository through userTabRepositoryProvider.
                return new app.continuations.UserTabRepository(((AppDatabase) graph.appDatabaseProvider.get()).userTabDao(),
                        (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                        new app.bottombar.BottomBarItemFilter((app.callbacks2.GetMainBottomBarItemListUseCase) graph.getMainBottomBarItemListUseCaseProvider.get()));
            case USER_TAB_HOLDER:
                return new app.usertab.UserTabHolder((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case REMOVE_USER_TAB_USE_CASE:
                return new app.usertab.RemoveUserTabUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case TIMELINE_SYNC_TASK:
                // TIMELINE_SYNC_TASK and RESET_TABS_USE_CASE both pair the user-tab repository
                // with the timeline cache cleaner.
                return new app.usertab.TimelineSyncTask((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get());
            case RESET_TABS_USE_CASE:
                return new app.usertab.ResetTabsUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get());
            case DEFAULT_TAB_REPOSITORY:
                // Builds its own BottomBarItemFilter as well. RETRY_DEFAULT_TAB_USE_CASE and
                // TAB_SYNC read it as repository.DefaultTabRepository.
                return new app.continuations.DefaultTabsRepository(AppVersion.INSTANCE,
                        (api.DefaultTabService) graph.defaultTabServiceProvider.get(),
                        new app.bottombar.BottomBarItemFilter((app.callbacks2.GetMainBottomBarItemListUseCase) graph.getMainBottomBarItemListUseCaseProvider.get()));
            case RETRY_DEFAULT_TAB_USE_CASE:
                return new app.usertab.RetryDefaultTabUseCase((repository.DefaultTabRepository) graph.defaultTabRepositoryProvider.get());
            case PROCESSED_TAB_REPOSITORY:
                // This is the same construction as DatabaseModule.provideProcessedTabRepository,
                // written out over the app database's processed-tab DAO.
                return new app.continuations.ProcessedTabRepository(((AppDatabase) graph.appDatabaseProvider.get()).processedTabDao());
            case TAB_SYNC:
                // Reads the launch-info binding cast to app.activitystack2.Repository.
                // OK_HTTP_CLIENT casts that same provider's object to
                // app.storage3.PreferenceRepository, so the object must implement both types.
                return new app.usertab.TabSync((repository.DefaultTabRepository) graph.defaultTabRepositoryProvider.get(),
                        (app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (app.continuations.ProcessedTabRepository) graph.processedTabRepositoryProvider.get(),
                        (app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case ALREADY_READ_NEWS_OBSERVER:
                return new app.timeline4.AlreadyReadNewsObserver((app.content.CategoryRateRanker) graph.categoryRateRankerProvider.get());
            case TIMELINE_ARTICLE_KEYWORD_MAPPER:
                return new app.timeline3.SearchKeywordMapper(PhotoItemMapper.INSTANCE);
            case TIMELINE_REPOSITORY: {
                // The service and remote config are read once and passed to several parameters.
                // The same ArticleService object fills both of TimelinePreloader's service
                // parameters.
                api.ArticleService articleService = (api.ArticleService) graph.articleServiceProvider.get();
                RemoteConfigRepository remoteConfig = (RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get();
                // One action mapper is shared by the item mapper and the response mapper of this
                // preloader. STREAM_FOLLOW_TIMELINE_USE_CASE and
                // GET_ARTICLE_RESPONSE_TO_ARTICLE_MAPPER each build their own.
                app.timeline3.TimelineActionMapper actionMapper = new app.timeline3.TimelineActionMapper();
                // apiConfigProvider's object is cast to media.json.ApiConfig; API_CONFIG returns
                // AppVersion.INSTANCE. Several cases cast timelineRepositoryProvider's object to
                // timeline.TimelineRepository, so the preloader built here must implement that
                // type if the field resolves to this case.
                return new app.content.TimelinePreloader((media.json.ApiConfig) graph.apiConfigProvider.get(), articleService, articleService,
                        (app.state4.TimelineCache) graph.timelineCacheDataSourceProvider.get(),
                        new app.timeline3.TimelineResponseMapper(new app.timeline3.TimelineItemMapper(PhotoItemMapper.INSTANCE, actionMapper), actionMapper, remoteConfig),
                        ((AppDatabase) graph.appDatabaseProvider.get()).userTabDao(), (app.state4.EditionsStatusDataSource) graph.editionsStatusDataSourceProvider.get(),
                        remoteConfig, (Json) graph.jsonProvider.get(), (FirebaseAnalytics) graph.firebaseAnalyticsProvider.get(),
                        (CookieManagerHolder) graph.cookieManagerHolderProvider.get());
            }
            case SPORTS_SUBTAB_OBSERVER:
                // SPORTS_SUBTAB_OBSERVER reads getSportsSubtabUseCaseProvider cast to
                // app.callbacks2.Callback. GET_SPORTS_SUBTAB_USE_CASE builds a
                // SportsSubTabListProvider, which must therefore be a Callback.
                return new app.timeline4.SportsSubtabObserver((timeline.TimelineRepository) graph.timelineRepositoryProvider.get(),
                        (RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get(),
                        (app.callbacks2.Callback) graph.getSportsSubtabUseCaseProvider.get());
            case LA_RECOMMEND_LIST_SENDER:
                return new app.coroutine3.LaRecommendListSender((LaRecommendRepository) graph.laRecommendRepositoryProvider.get());
            case PUSH_TOKEN_FETCHER:
                return new app.timeline4.PushTokenFetcher((push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case REPOSITORY_HOLDER:
                return new app.timeline4.RepositoryHolder((app.content.CategoryRateRanker) graph.categoryRateRankerProvider.get());
            case RANKING_TAB_CATEGORY_PROVIDER:
                // Makes a new NewsCategories, separate from the one RANKING_TAB_LOADER creates.
                return new app.ranking.tabs.RankingTabCategoryProvider(new news.category.NewsCategories());
            case TAB_CATEGORY_LOADER:
                // Reads tabCategoryFetcherProvider as app.repository.TabCategoryRepository.
                // SUB_CATEGORY_LOADER does the same with the sub-category fetcher.
                return new app.ranking.tabs.TabCategoryLoader((app.repository.TabCategoryRepository) graph.tabCategoryFetcherProvider.get());
            case IS_TIMELINE_CACHE_VALID_USE_CASE:
                // Checks the cache through the cleaner and reads remote config; the cache itself
                // comes from the cleaner's binding.
                return new app.timeline4.CacheValidityChecker((app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get(),
                        (RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case ADS_INFO_PROVIDER:
                return new app.advert.AdsInfoProvider((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case GET_LOCATION_USE_CASE:
                return new ads.session.states.LocationRetryUseCase((LocationRepository) graph.locationRepositoryProvider.get());
            case GET_OVERLAY_AD_REFRESH_SEC_USE_CASE:
                return new app.advert.GetOverlayAdRefreshSecUseCase((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case AD_BANNER_CLEANER:
                return new ad2.AdBannerCleaner();
            case AD_VIEW_CACHE:
                // The display loaders, the display flow provider, the refresher and the timeline
                // cache refresher all read this cache through adViewCacheProvider. The cache in
                // turn wraps the banner cleaner.
                return new ads.cache.AdViewCache((ad2.AdBannerCleaner) graph.adBannerCleanerProvider.get());
            case ADVERTISEMENT_LOADER:
                // The two display loaders each receive adViewCacheProvider's object. The layout
                // mapper and RemoteConfigHolderSix are made here and have no id of their own.
                return new advertisement.AdvertisementLoader(
                        new app.advert.AdDisplayLoader((ads.cache.AdViewCache) graph.adViewCacheProvider.get()),
                        new app.advert.SimpleAdDisplayLoader((ads.cache.AdViewCache) graph.adViewCacheProvider.get()),
                        (ad.AdsRepository) graph.adsRepositoryProvider.get(), new advertisement.LayoutTypeMapper(),
                        (AnalyticsService) graph.analyticsServiceProvider.get(),
                        new app.callbacks2.RemoteConfigHolderSix((RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get()));
            case DISPLAY_FLOW_PROVIDER:
                return new app.advert.DisplayFlowProvider((ads.cache.AdViewCache) graph.adViewCacheProvider.get());
            case ADVERTISEMENT_REFRESHER:
                return new app.advert.AdvertisementRefresher((ads.cache.AdViewCache) graph.adViewCacheProvider.get());
            case LICENSE_REPOSITORY_HOLDER:
                // Builds the AboutLibraries Libs from the application context during this get(),
                // so the library data is loaded when the holder is first requested.
                return new license.LicenseRepositoryHolder(new app.libs.LibsHolder(
                        com.mikepenz.aboutlibraries.util.AndroidExtensionsKt.withContext(new com.mikepenz.aboutlibraries.Libs.Builder(), ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule)).build()));
            case PUSH_JSON_HOLDER:
                return new app.push.PushJsonHolder((Json) graph.jsonProvider.get());
            case LOTTERY_RESULT_HOLDER:
                // The unread checker and its DataStore holder are built here for this holder
                // alone.
                return new app.lottery2.LotteryResultHolder(new app.lottery.LotteryUnreadChecker(
                        new app.lottery.LotteryDataStoreHolder((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())));
            case PUSH_STATUS_FETCH_USE_CASE:
                return new app.push.PushStatusFetchUseCase((push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case PUSH_OPENING_HANDLER:
                // PushServiceResolver, SpecificationDetector and PushServiceUseCase are new for
                // each handler. Only the Json holder and the registration repository come from the
                // graph.
                return new app.push.PushOpeningHandler((app.push.PushJsonHolder) graph.pushJsonHolderProvider.get(),
                        new app.push.PushServiceResolver(new app.specification.SpecificationDetector()),
                        new app.push.PushServiceUseCase((PushRegistrationRepository) graph.pushRegistrationRepositoryProvider.get()));
            case PUSH_SETTINGS_COLLECTOR:
                return new app.push.PushSettingsCollector((PushRegistrationRepository) graph.pushRegistrationRepositoryProvider.get(),
                        (flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SETTINGS_OBSERVER:
                // SETTINGS_OBSERVER down to SET_PUSH_FROM_DMENU_NEWS_ENABLED_USE_CASE each wrap
                // the one ThemeSettingsManager binding. A caller of each id receives the class
                // constructed in that case.
                return new app.settings4.SettingsObserver((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SETTINGS_SAVER:
                return new app.settings4.SettingsSaver((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case GET_APP_THEME_DARK_MODE_USE_CASE:
                return new app.settings4.RepositoryHolder((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_APP_THEME_DARK_MODE_USE_CASE:
                return new app.settings4.ThemeIdSaver((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_URGENT_ENABLED_USE_CASE:
                return new app.settings4.LocationToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_REGULAR_MORNING_ENABLED_USE_CASE:
                return new app.settings4.FeatureToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_REGULAR_NOON_ENABLED_USE_CASE:
                return new app.settings4.NotificationToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_REGULAR_EVENING_ENABLED_USE_CASE:
                return new app.settings4.AdToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_REGULAR_NIGHT_ENABLED_USE_CASE:
                return new app.settings4.TrackingToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case SET_PUSH_FROM_DMENU_NEWS_ENABLED_USE_CASE:
                return new app.settings4.PersonalizedAdsToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case OFFLINE_STORE:
                // The seven stores from OFFLINE_STORE to ARTICLE_CACHE_STORE each take the
                // DataStore holder. The tutorial, launch and worker cases reach them through their
                // providers.
                return new app.preferences.OfflineStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case DAYS_SINCE_TIMESTAMP_PROVIDER:
                return new app.preferences.DaysSinceTimestampProvider((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case READ_HISTORY_STORE:
                return new app.preferences.ReadHistoryStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case THEME_STORE:
                return new app.preferences.ThemeStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case USER_PREFERENCE_STORE:
                return new app.preferences.UserPreferenceStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case SYNC_STATE_STORE:
                return new app.preferences.SyncStateStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case ARTICLE_CACHE_STORE:
                return new app.preferences.ArticleCacheStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case TUTORIAL_FONT_SIZE_SAVE_USE_CASE:
                // Each save use case wraps the store it writes. LAUNCH_HANDLER reads several of
                // them back through the graph.
                return new app.tutorial.TutorialFontSizeSaveUseCase((app.preferences.OfflineStore) graph.offlineStoreProvider.get());
            case TUTORIAL_LOGIN_PROMOTION_SAVE_USE_CASE:
                return new app.tutorial.TutorialLoginPromotionSaveUseCase((app.preferences.UserPreferenceStore) graph.userPreferenceStoreProvider.get());
            case TUTORIAL_LOTTERY_SAVE_USE_CASE:
                return new app.tutorial.TutorialLotterySaveUseCase((app.preferences.SyncStateStore) graph.syncStateStoreProvider.get());
            case DACCOUNT_LOGIN_DIALOG_SAVE_USE_CASE:
                return new app.tutorial.DAccountLoginDialogSaveUseCase((app.preferences.ArticleCacheStore) graph.articleCacheStoreProvider.get());
            case TUTORIAL_TAB_ORDER_SAVE_USE_CASE:
                return new app.tutorial.TutorialTabOrderSaveUseCase((app.preferences.ThemeStore) graph.themeStoreProvider.get());
            case LOCATION_TOGGLE_SETTER:
                // Builds a separate LocationToggleSetter over the same manager, apart from the one
                // SET_PUSH_URGENT_ENABLED_USE_CASE returns.
                return new app.settings4.LocationToggleSetter((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case UPDATE_CHECK_USE_CASE:
                // Combines SharedInstance with the launch-info binding cast to
                // app.activitystack2.Repository.
                return new app.startup.UpdateCheckUseCase((app.config3.SharedInstance) graph.sharedInstanceProvider.get(), (app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case LAUNCH_STATE_USE_CASE:
                return new app.startup.LaunchStateUseCase((app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case TUTORIAL_DISPLAY_USE_CASE:
                // Reads three stores and remote config, each through its own provider.
                return new app.tutorial.TutorialDisplayUseCase((app.preferences.OfflineStore) graph.offlineStoreProvider.get(), (app.preferences.DaysSinceTimestampProvider) graph.daysSinceTimestampProviderProvider.get(), (app.preferences.ReadHistoryStore) graph.readHistoryStoreProvider.get(), (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case FONT_SIZE_TUTORIAL_USE_CASE:
                return new app.tutorial.FontSizeTutorialUseCase((app.preferences.OfflineStore) graph.offlineStoreProvider.get(), (app.preferences.DaysSinceTimestampProvider) graph.daysSinceTimestampProviderProvider.get());
            case NURTURING_FONT_SIZE_VISIBILITY_USE_CASE:
                return new app.tutorial.NurturingFontSizeVisibilityUseCase((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(), (app.preferences.DaysSinceTimestampProvider) graph.daysSinceTimestampProviderProvider.get());
            case NURTURING_FONT_SIZE_USE_CASE:
                return new app.tutorial.NurturingFontSizeUseCase((app.preferences.DaysSinceTimestampProvider) graph.daysSinceTimestampProviderProvider.get());
            case TUTORIAL_REMOTE_CONFIG_REPOSITORY_IMPL:
                return new app.tutorial.TutorialRemoteConfigRepositoryImpl((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case LAUNCH_COUNT_TUTORIAL_GATE:
                return new app.tutorial.LaunchCountTutorialGate((app.preferences.ReadHistoryStore) graph.readHistoryStoreProvider.get());
            case TUTORIAL_LAUNCH_COUNT_HOLDER:
                return new app.tutorial.TutorialLaunchCountHolder((app.preferences.ReadHistoryStore) graph.readHistoryStoreProvider.get());
            case APP_START_STATE_HOLDER:
                return new app.startup.AppStartStateHolder((app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case LAUNCH_COUNT_USE_CASE:
                return new app.startup.LaunchCountUseCase((app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case LAUNCH_INFO_HOLDER:
                return new app.startup.LaunchInfoHolder((app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case UPDATE_TYPE_USE_CASE:
                // UPDATE_TYPE_USE_CASE reads remote config and SharedInstance. The launch-info
                // cases on either side wrap the launch-info binding.
                return new app.startup.UpdateTypeUseCase((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(), (app.config3.SharedInstance) graph.sharedInstanceProvider.get());
            case LAUNCH_INFO_USE_CASE:
                return new app.startup.LaunchInfoUseCase((app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get());
            case APP_STARTUP_REPORTER:
                // Builds its weather, fortune and transfer readers in pairs, and each member of a
                // pair gets its own new repository over the same DataStore holder.
                // MyListActionDelegate takes this reporter as its userPropertyHandler.
                // streamMyListCountUseCaseProvider is cast to
                // app.favorite.GetFavoriteArticleCountUseCase, the class
                // STREAM_MY_LIST_COUNT_USE_CASE builds.
                return new app.analytics.AppStartupReporter(
                        (app.settings4.SettingsObserver) graph.settingsObserverProvider.get(),
                        new app.asyncresult.WeatherDataStoreCache(new app.storage2.PreferenceFlowProvider((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        new app.asyncresult.WeatherDataStoreHolder(new app.storage2.PreferenceFlowProvider((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        new fortune2.FortuneDataStoreReader(new app.continuation.FortuneDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        new fortune2.FortuneDataStoreProvider(new app.continuation.FortuneDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        new transfer.DataStoreRepositoryWrapper(new app.transfer.TransferDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        new transfer.DataStoreRepositoryHolder(new app.transfer.TransferDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get())),
                        (DaccountLoginStatusUseCase) graph.daccountLoginStatusUseCaseProvider.get(),
                        new account.ObserveDaccountIsAutoLoginUseCase((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get()),
                        new app.settings4.GetAppThemeUseCase((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get()),
                        new app.settings2.AdIdHolder(new app.context.ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule))),
                        new app.settings2.UserTabSources((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                                (app.usertab.UserTabHolder) graph.userTabHolderProvider.get()),
                        (app.usertab.UserTabHolder) graph.userTabHolderProvider.get(),
                        new app.settings2.TabKeyMapper(),
                        (app.settings4.SettingsFlowProvider) graph.streamPushSettingUseCaseProvider.get(),
                        (app.startup.LaunchInfoHolder) graph.launchInfoHolderProvider.get(),
                        (app.favorite.GetFavoriteArticleCountUseCase) graph.streamMyListCountUseCaseProvider.get(),
                        (app.history.IsFavoriteHistoryUseCase) graph.isFavoriteHistoryUseCaseProvider.get(),
                        (app.storage3.PreferenceRepository) graph.applicationLaunchInfoRepositoryProvider.get(),
                        (SharedInstance) graph.sharedInstanceProvider.get(),
                        (android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case BRAVI_TO_REPOSITORY:
                // The data source is made here over the dMenu API service. BRAVI_TO_REFRESHER
                // reads this repository as app.bravito.repository.BraviToRepository.
                return new coroutines.BraviToRepositoryImpl(
                        new com.ixvano.android.dmenunews.data.bravito.datasource.BraviToDataSource((DMenuApiService) graph.dMenuApiServiceProvider.get()),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case BRAVI_TO_REFRESHER:
                return new app.bravito.BraviToRefresher((app.bravito.repository.BraviToRepository) graph.braviToRepositoryProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case SETTING_REPOSITORY_WRAPPER:
                return new app.settings4.SettingRepositoryWrapper((flow.continuation.ThemeSettingsManager) graph.themeSettingsManagerProvider.get());
            case APP_HOLDER:
                // APP_HOLDER yields an authsdk.AuthorizationManager built over the application
                // context.
                return new authsdk.AuthorizationManager(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            case ACCOUNT_AUTH_WRAPPER:
                // The four account wrappers from ACCOUNT_AUTH_WRAPPER to DACCOUNT_AUTH_HOLDER each
                // wrap the auth repository on their own.
                return new account.AccountAuthWrapper((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case ACCOUNT_AUTH_GATEWAY:
                return new account.AccountAuthGateway((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case ACCOUNT_AUTH_PROVIDER:
                return new account.AccountAuthProvider((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case DACCOUNT_AUTH_HOLDER:
                return new account.DAccountAuthHolder((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case API_CONFIG:
                // Returns the AppVersion object, which TIMELINE_REPOSITORY and
                // STREAM_FOLLOW_TIMELINE_USE_CASE read as media.json.ApiConfig.
                return AppVersion.INSTANCE;
            case ARTICLE_API_SERVICE:
            // The two labels share one return, so both ids end in the same articleApiProvider
            // call.
            case CDN_ARTICLE_API_SERVICE:
                // one API host here (NetworkModule.baseUrl()), so the CDN service is the same article API
                return graph.articleApiProvider.get();
            case KEYWORD_RECOMMEND_REPOSITORY:
                // Takes the whole AppDatabase together with the DataStore holder. The scheduler,
                // refresh, expiry and cleaner cases and LAUNCH_HANDLER read this repository
                // through keywordRecommendRepositoryProvider.
                return new suspend.states.KeywordRecommendRepository((AppDatabase) graph.appDatabaseProvider.get(),
                        (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case KEYWORD_RECOMMEND_SCHEDULER:
                return new app.keyword.recommend.KeywordRecommendScheduler((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (suspend.states.KeywordRecommendRepository) graph.keywordRecommendRepositoryProvider.get());
            case KEYWORD_RECOMMEND_REFRESH_USE_CASE:
                return new app.keyword.recommend.KeywordRecommendRefreshUseCase((suspend.states.KeywordRecommendRepository) graph.keywordRecommendRepositoryProvider.get());
            case KEYWORD_RECOMMEND_EXPIRY_USE_CASE:
                return new app.keyword.recommend.KeywordRecommendExpiryUseCase((suspend.states.KeywordRecommendRepository) graph.keywordRecommendRepositoryProvider.get());
            case EXPIRED_KEYWORD_CLEANER:
                return new app.keyword.recommend.ExpiredKeywordCleaner((suspend.states.KeywordRecommendRepository) graph.keywordRecommendRepositoryProvider.get());
            case SEARCH_KEYWORDS_USE_CASE:
                // SEARCH_KEYWORDS_USE_CASE, KEYWORD_CACHE and KEYWORD_SEARCHER read
                // fenmetiaSearchRepositoryProvider as repository.FreewordSearchRepository, the
                // type FenmetiaSearchRepositoryImpl must have.
                return new app.flow3.KeywordStore((repository.FreewordSearchRepository) graph.fenmetiaSearchRepositoryProvider.get());
            case STREAM_SEARCH_NEWS_HISTORY_USE_CASE:
                return new app.repository.StoreUseCase((app.dravato.SearchHistoryRepository) graph.searchHistoryRepositoryProvider.get());
            case KEYWORD_CACHE:
                return new app.flow3.KeywordCache((repository.FreewordSearchRepository) graph.fenmetiaSearchRepositoryProvider.get());
            case KEYWORD_SEARCHER:
                return new app.flow3.KeywordSearcher((repository.FreewordSearchRepository) graph.fenmetiaSearchRepositoryProvider.get());
            case APP_URL_PROVIDER:
                return new app.settings2.AppUrlProvider((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case WEBVIEW_NAVIGATION_HANDLER:
                // Combines the context, the URL provider, the URL-allowed check and the sports
                // sub-tab callback.
                return new app.genre.WebviewNavigationHandler(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule),
                        (app.settings2.AppUrlProvider) graph.appUrlProviderProvider.get(),
                        (app.callbacks2.UrlAllowedUseCase) graph.urlAllowedUseCaseProvider.get(),
                        (app.callbacks2.Callback) graph.getSportsSubtabUseCaseProvider.get());
            case MISSION_REPOSITORY:
                // MARKETING_CONSENT_REPOSITORY, MARKETING_MISSION_REPOSITORY and
                // LOGIN_FLOW_CALLBACKS's consent sync build on this repository.
                return new data.mission.MissionRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(), (Json) graph.jsonProvider.get());
            case MARKETING_CONSENT_REPOSITORY:
                return new app.marketing2.MarketingConsentRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                        (data.mission.MissionRepository) graph.missionRepositoryProvider.get());
            case MARKETING_DATA_SYNC:
                return new app.campaign.MarketingDataSync((app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get());
            case MEDIA_CATEGORY_USE_CASE:
                return new app.usertab.MediaCategoryUseCase((repository.MediaCategoryRepository) graph.mediaListRepositoryProvider.get());
            case LOAD_MEDIA_USE_CASE:
                return new app.usertab.LoadMediaUseCase((repository.MediaRepository) graph.photoRepositoryProvider.get());
            case SUB_CATEGORY_LOADER:
                return new app.ranking.tabs.SubCategoryLoader((app.repository.SubCategoryRepository) graph.subCategoryFetcherProvider.get());
            case SAVE_REGION_USE_CASE:
                return new app.async.SaveRegionUseCase((app.region.RegionRepository) graph.regionRepositoryProvider.get());
            case MY_LIST_DATA_STORE:
                // The local repository, the favourite-history use cases and LAUNCH_HANDLER's
                // intro-dialog use cases read this store through myListDataStoreProvider.
                return new app.mylist.MyListDataStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case MY_LIST_LOCAL_REPOSITORY:
                // appDatabaseProvider is asked twice here, once for the favourite DAO and once for
                // the browsing-history DAO. The use cases from ADD_MY_LIST_ITEM_USE_CASE to
                // MY_LIST_SORT_USE_CASE all wrap this repository.
                return new app.mylist.MyListLocalRepository(((AppDatabase) graph.appDatabaseProvider.get()).favoriteArticleDao(),
                        ((AppDatabase) graph.appDatabaseProvider.get()).browsingHistoryDao(),
                        (app.mylist.MyListDataStore) graph.myListDataStoreProvider.get());
            case ADD_MY_LIST_ITEM_USE_CASE:
                return new app.sync2.AddMyListItemUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case DELETE_MY_LIST_ITEM_USE_CASE:
                // MyListActionDelegate.removeFavorite calls deleteMyListItem on this use case and
                // turns its result into SuccessResult or ErrorResult.
                return new app.sync2.DeleteMyListItemUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case GET_MY_LIST_ITEM_USE_CASE:
                // MyListActionDelegate.removeBrowsingHistory calls deleteBrowsingHistory on this
                // use case.
                return new app.sync2.GetMyListItemUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case REMOVE_MY_LIST_ITEM_USE_CASE:
                return new app.sync2.RemoveMyListItemUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case SYNC_MY_LIST_USE_CASE:
                return new app.sync2.SyncMyListUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case GET_INITIAL_TAB_USE_CASE:
                return new app.sync2.GetInitialTabUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case MY_LIST_EXPORT_USE_CASE:
                // MyListActionDelegate.restoreBrowsingHistory reaches insertBrowsingHistory
                // through this use case's myListRepository.
                return new app.sync2.MyListExportUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case MY_LIST_FETCH_USE_CASE:
                return new app.sync2.MyListFetchUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case MY_LIST_IMPORT_USE_CASE:
                // MyListActionDelegate.restoreFavorite reaches insertFavoriteArticle through this
                // use case's myListRepository.
                return new app.sync2.MyListImportUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case MY_LIST_SORT_USE_CASE:
                return new app.sync2.MyListSortUseCase((app.mylist.MyListLocalRepository) graph.myListLocalRepositoryProvider.get());
            case IS_MY_LIST_FEATURE_ENABLED_USE_CASE:
                // The my-list feature flag is derived from the bottom-bar item list binding.
                return new app.sync2.MainBottomBarItemListProvider((app.callbacks2.GetMainBottomBarItemListUseCase) graph.getMainBottomBarItemListUseCaseProvider.get());
            case USER_TAB_FLOW_PROVIDER:
                return new app.usertab.UserTabFlowProvider((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case WEATHER_COOKIE_MANAGER:
                // Each cookie sync from WEATHER_COOKIE_MANAGER to TRANSFER_COOKIE_SYNC makes its
                // own DataStore-backed repository over the same holder. The settings and data-link
                // cases below read these syncs back.
                return new app.storage2.WeatherCookieManager((CookieManagerHolder) graph.cookieManagerHolderProvider.get(),
                        new app.storage2.PreferenceFlowProvider((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get()),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case FORTUNE_COOKIE_SYNC:
                return new app.continuation.FortuneCookieSync((CookieManagerHolder) graph.cookieManagerHolderProvider.get(),
                        new app.continuation.FortuneDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get()),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case TRANSFER_COOKIE_SYNC:
                return new app.transfer.TransferCookieSync((CookieManagerHolder) graph.cookieManagerHolderProvider.get(),
                        new app.transfer.TransferDataStoreRepository((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get()),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case WEATHER_SETTINGS_CACHE:
                return new app.asyncresult.WeatherSettingsCache((app.storage2.WeatherCookieManager) graph.weatherCookieManagerProvider.get());
            case WEATHER_SETTINGS_HOLDER:
                return new app.asyncresult.WeatherSettingsHolder((app.storage2.WeatherCookieManager) graph.weatherCookieManagerProvider.get());
            case WEATHER_SETTINGS_STORE:
                return new app.asyncresult.WeatherSettingsStore((app.storage2.WeatherCookieManager) graph.weatherCookieManagerProvider.get());
            case FORTUNE_SETTING_PROVIDER:
                return new fortune2.FortuneSettingProvider((app.continuation.FortuneCookieSync) graph.fortuneCookieSyncProvider.get());
            case FORTUNE_SETTING_READER:
                return new fortune2.FortuneSettingReader((app.continuation.FortuneCookieSync) graph.fortuneCookieSyncProvider.get());
            case FORTUNE_SETTING_WRITER:
                return new fortune2.FortuneSettingWriter((app.continuation.FortuneCookieSync) graph.fortuneCookieSyncProvider.get());
            case DATA_LINK_REPOSITORY_HOLDER:
                return new transfer.DataLinkRepositoryHolder((app.transfer.TransferCookieSync) graph.transferCookieSyncProvider.get());
            case DATA_LINK_REPOSITORY_PROVIDER:
                return new transfer.DataLinkRepositoryProvider((app.transfer.TransferCookieSync) graph.transferCookieSyncProvider.get());
            case DATA_LINK_REPOSITORY_WRAPPER:
                return new transfer.DataLinkRepositoryWrapper((app.transfer.TransferCookieSync) graph.transferCookieSyncProvider.get());
            case MARK_USER_TAB_AS_VISITED_USE_CASE:
                // The three tab use cases from MARK_USER_TAB_AS_VISITED_USE_CASE to
                // SET_SHOW_FOLLOW_TAB_FLAG_USE_CASE wrap the user-tab repository.
                // STREAM_TAB_SWITCH_EVENT_USE_CASE takes no arguments.
                return new app.usertab.GetUserTabUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case GET_SHOW_FOLLOW_TAB_FLAG_USE_CASE:
                return new app.usertab.GetShowFollowTabFlagUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case SET_SHOW_FOLLOW_TAB_FLAG_USE_CASE:
                return new app.usertab.SetShowFollowTabFlagUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case STREAM_TAB_SWITCH_EVENT_USE_CASE:
                return new tabswitch.StreamTabSwitchEventUseCase();
            case STREAM_MY_LIST_COUNT_USE_CASE:
                // Counts favourites straight from the app database's favourite DAO, not through
                // the my-list repository.
                return new app.favorite.GetFavoriteArticleCountUseCase(((AppDatabase) graph.appDatabaseProvider.get()).favoriteArticleDao());
            case IS_FAVORITE_HISTORY_USE_CASE:
                return new app.history.IsFavoriteHistoryUseCase((app.mylist.MyListDataStore) graph.myListDataStoreProvider.get());
            case SET_FAVORITE_HISTORY_USE_CASE:
                return new app.history.SetFavoriteHistoryUseCase((app.mylist.MyListDataStore) graph.myListDataStoreProvider.get());
            case CAMPAIGN_INFO_LOADER:
                // Needs the Application cast described at APPLICATION_LAUNCH_INFO_REPOSITORY.
                return new app.campaign.CampaignInfoLoader((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            case GET_ARTICLE_RESPONSE_TO_ARTICLE_MAPPER:
                // article pages' rows are timeline rows: the timeline row mapper maps them
                return new app.timeline3.ArticleResponseMapper(new app.timeline3.TimelineItemMapper(PhotoItemMapper.INSTANCE, new app.timeline3.TimelineActionMapper()),
                        PhotoItemMapper.INSTANCE, (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case AD_CARD_LOADER:
                // Requesting this loader builds the achieved-mission handler and, through it, the
                // marketing mission repository.
                return new app.usertab.AdCardLoader((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get(),
                        (app.mission.AchievedMissionHandler) graph.achievedMissionHandlerProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case MARKETING_MISSION_REPOSITORY:
                // The context is fetched three times, for the mapper, for the AdIdHolder and
                // directly. This AdIdHolder is separate from the one APP_STARTUP_REPORTER makes.
                return new app.marketing2.MarketingMissionRepository((app.reward.api.MissionAcceptApi) graph.missionAcceptApiProvider.get(),
                        new app.mission3.MissionMapper(AppVersion.INSTANCE, ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule)),
                        new app.settings2.AdIdHolder(new app.context.ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule))),
                        (data.mission.MissionRepository) graph.missionRepositoryProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule));
            case ACHIEVED_MISSION_HANDLER:
                // ACHIEVED_MISSION_HANDLER, MARKETING_CAMPAIGN_USE_CASE and
                // ACHIEVE_MISSION_USE_CASE all combine the mission repository, consent, remote
                // config and auth.
                return new app.mission.AchievedMissionHandler((app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get(),
                        (AnalyticsService) graph.analyticsServiceProvider.get());
            case CAMPAIGN_AVAILABILITY_CHECKER:
                return new app.marketing.CampaignAvailabilityChecker((app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case TIMELINE_CACHE_REFRESHER:
                // Pulls in the cache holders below for weather, fortune and transfer as well as
                // the point updater and auth refresher. One call can therefore build most of the
                // cache bindings.
                return new app.timeline4.TimelineCacheRefresher((app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get(),
                        (app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (ads.cache.AdViewCache) graph.adViewCacheProvider.get(),
                        (app.storage2.WeatherCacheHolder) graph.weatherCacheHolderProvider.get(),
                        (app.continuation.FortuneCacheHolder) graph.fortuneCacheHolderProvider.get(),
                        (app.transfer.TransferCacheHolder) graph.transferCacheHolderProvider.get(),
                        (app.auth2.PpointStatusUpdater) graph.ppointStatusUpdaterProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case WEATHER_CACHE_DATA_SOURCE:
                // The weather, fortune and transfer data sources are three different classes over
                // remote config. Each holder casts its provider's object to the matching class.
                return new remoteconfig.RemoteConfigCache((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case WEATHER_CACHE_HOLDER:
                return new app.storage2.WeatherCacheHolder((remoteconfig.RemoteConfigCache) graph.weatherCacheDataSourceProvider.get());
            case FORTUNE_CACHE_DATA_SOURCE:
                return new config.cache.RemoteConfigCache((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case FORTUNE_CACHE_HOLDER:
                return new app.continuation.FortuneCacheHolder((config.cache.RemoteConfigCache) graph.fortuneCacheDataSourceProvider.get());
            case TRANSFER_CACHE_DATA_SOURCE:
                return new app.config2.SessionCache((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get());
            case TRANSFER_CACHE_HOLDER:
                return new app.transfer.TransferCacheHolder((app.config2.SessionCache) graph.transferCacheDataSourceProvider.get());
            case PPOINT_STATUS_UPDATER:
                // Reads dPointRepositoryProvider as app.dmenu.api.DPointSource, the type the
                // DPointRepository built at DPOINT_REPOSITORY must have.
                return new app.auth2.PpointStatusUpdater((app.dmenu.api.DPointSource) graph.dPointRepositoryProvider.get(),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case USER_TAB_LOADER:
                return new app.usertab.UserTabLoader((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case TIMESTAMP_SYNC_TASK:
                return new app.usertab.TimestampSyncTask((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get());
            case RANKING_TAB_LOADER:
                // Makes its own NewsCategories, separate from the one
                // RANKING_TAB_CATEGORY_PROVIDER builds.
                return new app.timeline4.RankingTabLoader((timeline.TimelineRepository) graph.timelineRepositoryProvider.get(),
                        new news.category.NewsCategories(), (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case TIMELINE_DEPENDENCIES:
                return new app.timeline4.TimelineDependencies((timeline.TimelineRepository) graph.timelineRepositoryProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case TIMELINE_ITEM_CLICK_HANDLER:
                return new app.dashboard.TimelineClickHandler((app.callbacks2.BlackListedUrlChecker) graph.blackListedUrlCheckerProvider.get(),
                        (app.callbacks2.UrlAllowedUseCase) graph.urlAllowedUseCaseProvider.get(),
                        (app.analytics2.AnalyticsService) graph.analyticsServiceProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (app.dashboard.SectionFactory) graph.sectionFactoryProvider.get());
            case SPORTS_SUB_TAB_LOADER:
                return new app.timeline4.SportsSubTabLoader((timeline.TimelineRepository) graph.timelineRepositoryProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case LAUNCH_HANDLER: {
                // the launch processes, built as LaunchHandler's constructor lists them
                final Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(graph.applicationContextModule);
                // Each shared local is read once, so every condition object built below gets the
                // same instance for that call.
                final ru.RemoteConfigRepository remoteConfig = (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get();
                final AnalyticsService analytics = (AnalyticsService) graph.analyticsServiceProvider.get();
                final SdkDatabaseHolder dataStoreHolder = (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get();
                final app.activitystack2.Repository launchInfo = (app.activitystack2.Repository) graph.applicationLaunchInfoRepositoryProvider.get();
                // launchInfo and preferences come from the same provider cast to two types, so
                // that provider's object must be both an app.activitystack2.Repository and an
                // app.storage3.PreferenceRepository.
                final app.storage3.PreferenceRepository preferences = (app.storage3.PreferenceRepository) graph.applicationLaunchInfoRepositoryProvider.get();
                // One use case is shared by the tab-order checker, the login visibility policy,
                // the lottery checker and the push scheduler.
                final app.tutorial.GetTutorialLaunchCountUseCase tutorialLaunchCount = new app.tutorial.GetTutorialLaunchCountUseCase((app.preferences.ReadHistoryStore) graph.readHistoryStoreProvider.get());
                // One wrapper is shared by the open-app-count, tab-move and mission-target
                // triggers.
                final app.startup.LaunchInfoWrapper openAppCount = new app.startup.LaunchInfoWrapper(launchInfo);
                final app.callbacks2.GetMainBottomBarItemListUseCase bottomBarItems = (app.callbacks2.GetMainBottomBarItemListUseCase) graph.getMainBottomBarItemListUseCaseProvider.get();
                // TabsCleanupWorker and PendingTabsUpdater each get their own load and save use
                // cases, both over this one repository.
                final app.continuations.ProcessedTabRepository processedTabs = (app.continuations.ProcessedTabRepository) graph.processedTabRepositoryProvider.get();
                final app.mylist.MyListDataStore myListDataStore = (app.mylist.MyListDataStore) graph.myListDataStoreProvider.get();
                // weather, transfer and fortune are shared by the WidgetSyncer and the
                // SettingsSyncer of DmenuInfoSyncTask.
                final app.storage2.WeatherCookieManager weather = (app.storage2.WeatherCookieManager) graph.weatherCookieManagerProvider.get();
                final app.transfer.TransferCookieSync transfer = (app.transfer.TransferCookieSync) graph.transferCookieSyncProvider.get();
                final app.continuation.FortuneCookieSync fortune = (app.continuation.FortuneCookieSync) graph.fortuneCookieSyncProvider.get();
                final suspend.states.KeywordRecommendRepository keywordRecommend = (suspend.states.KeywordRecommendRepository) graph.keywordRecommendRepositoryProvider.get();
                // The last four arguments are read from the graph, not built here.
                return new app.launch.LaunchHandler(
                        new app.dialog.condition.EvaluationDialogInteractor(
                                new evaluation.GetLastEvaluationDialogTimeUseCase(preferences),
                                new evaluation.GetEvaluationDialogShownUseCase(preferences),
                                new evaluation.IsRequestedEvaluationDialogUseCase(preferences),
                                new evaluation.ShouldDisplayEvaluationDialogUseCase(new app.startup.ReviewDialogChecker(launchInfo, remoteConfig)),
                                new evaluation.SetLastEvaluationDialogTimeUseCase(preferences),
                                new evaluation.SetEvaluationDialogShownUseCase(preferences)),
                        new app.dialog.condition.PushPermissionWorker(appContext,
                                new push.ObservePushPermissionDialogFlagUseCase(dataStoreHolder),
                                new push.SetAlreadyShownPushPermissionDialogRequestUseCase(dataStoreHolder),
                                new push.SetLastPushPermissionRequestedTimeMillisUseCase(dataStoreHolder),
                                (app.push.PushSettingsCollector) graph.pushSettingsCollectorProvider.get()),
                        new app.dialog.condition.OpenAppCountEventTrigger(analytics, openAppCount),
                        new app.dialog.condition.TutorialTabOrderWorker(
                                new app.tutorial.TutorialTabOrderDisplayChecker(tutorialLaunchCount, (app.preferences.ThemeStore) graph.themeStoreProvider.get(), remoteConfig),
                                (app.tutorial.TutorialTabOrderSaveUseCase) graph.authStateStoreProvider.get()),
                        new app.dialog.condition.TutorialLoginPromotionTrigger(appContext,
                                new app.tutorial.TutorialVisibilityPolicyImpl(tutorialLaunchCount, (account.AccountStatusReader) graph.accountStatusReaderProvider.get(),
                                        (app.preferences.UserPreferenceStore) graph.userPreferenceStoreProvider.get(), remoteConfig),
                                (app.tutorial.TutorialLoginPromotionSaveUseCase) graph.tutorialLoginPromotionSaveUseCaseProvider.get()),
                        new app.dialog.condition.TutorialLotteryDialogCondition(appContext,
                                new app.tutorial.LotteryTutorialDisplayChecker(tutorialLaunchCount, (app.preferences.SyncStateStore) graph.syncStateStoreProvider.get(), remoteConfig),
                                (app.tutorial.TutorialLotterySaveUseCase) graph.tutorialLotterySaveUseCaseProvider.get()),
                        new app.dialog.condition.MyListIntroDialogCondition(launchInfo,
                                new app.sync2.IsMyListIntroShownUseCase(myListDataStore),
                                new app.sync2.SetIntroDialogShownUseCase(myListDataStore),
                                bottomBarItems),
                        new app.dialog.condition.TabsCleanupWorker(new app.usertab.LoadProcessedTabsUseCase(processedTabs), new app.usertab.SaveProcessedTabsUseCase(processedTabs), analytics),
                        new app.dialog.condition.PendingTabsUpdater(new app.usertab.LoadProcessedTabsUseCase(processedTabs), new app.usertab.SaveProcessedTabsUseCase(processedTabs), analytics),
                        new app.dialog.condition.TutorialPushScheduler(appContext, tutorialLaunchCount,
                                new app.tutorial.LoginPromotionLaunchTimeUseCase(new app.preferences.NotificationStore(dataStoreHolder)),
                                new app.tutorial.PushTutorialLotteryDelayUseCase(new app.preferences.SettingsStore(dataStoreHolder)),
                                new app.tutorial.NurturingVisibilityPolicyImpl(remoteConfig),
                                new app.tutorial.TutorialDisplayPolicyImpl(remoteConfig)),
                        new app.dialog.condition.FontSizeTutorialTask(
                                new app.tutorial.TutorialFontSizeUseCase((app.preferences.OfflineStore) graph.offlineStoreProvider.get()),
                                (app.tutorial.TutorialFontSizeSaveUseCase) graph.tutorialFontSizeSaveUseCaseProvider.get(),
                                new app.tutorial.NurturingFontSizeReset((app.preferences.DaysSinceTimestampProvider) graph.daysSinceTimestampProviderProvider.get())),
                        new app.dialog.condition.DmenuInfoSyncTask((account.AccountStatusReader) graph.accountStatusReaderProvider.get(),
                                new account.WidgetSyncer((app.dmenu.api.DMenuRepository) graph.dMenuInfoRepositoryProvider.get(), dataStoreHolder, weather, transfer, fortune),
                                new account.SettingsSyncer(weather, transfer, fortune)),
                        new app.dialog.condition.TabMoveEventTrigger(analytics, bottomBarItems, new app.startup.LaunchDateUseCase(launchInfo), openAppCount),
                        new app.dialog.condition.KeywordRecommendSkipTrigger(
                                new app.keyword.recommend.RecommendKeywordsUseCase(remoteConfig, keywordRecommend, (app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get()),
                                (app.keyword.recommend.KeywordRecommendExpiryUseCase) graph.keywordRecommendExpiryUseCaseProvider.get()),
                        new app.dialog.condition.MissionTargetEventTrigger(analytics, openAppCount,
                                new app.startup.TargetMissionIdUseCase((app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get(), remoteConfig,
                                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get())),
                        new app.dialog.condition.DAccountLoginDialogCondition(
                                new app.tutorial.DAccountLoginDialogCheckUseCase((app.preferences.ArticleCacheStore) graph.articleCacheStoreProvider.get()),
                                (app.tutorial.DAccountLoginDialogSaveUseCase) graph.dAccountLoginDialogSaveUseCaseProvider.get()),
                        (app.startup.LaunchInfoUseCase) graph.countUpLaunchCountUseCaseProvider.get(),
                        (app.tutorial.LaunchCountTutorialGate) graph.incrementTutorialLaunchCountUseCaseProvider.get(),
                        (app.tutorial.TutorialLaunchCountHolder) graph.incrementNurturingLaunchCountUseCaseProvider.get(),
                        (ViewStateHolder) graph.viewStateHolderProvider.get());
            }
            case USER_TAB_AD_FACTORY:
                return new app.usertab.UserTabAdFactory();
            case MARKETING_CAMPAIGN_USE_CASE:
                // Requesting this use case builds the achieved-mission handler too, which needs
                // the same mission and consent repositories.
                return new app.marketing.MarketingCampaignUseCase((app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get(),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get(),
                        (app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (app.mission.AchievedMissionHandler) graph.achievedMissionHandlerProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case ACHIEVE_MISSION_USE_CASE:
                return new app.marketing.MissionCampaignRunner((app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get(),
                        (ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get(),
                        (app.mission.AchievedMissionHandler) graph.achievedMissionHandlerProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get());
            case REFRESH_TIMELINE_USE_CASE:
                // Combines the timeline repository, the editions status, the cache cleaner and the
                // push coordinator.
                return new app.timeline4.RefreshTimelineUseCase((timeline.TimelineRepository) graph.timelineRepositoryProvider.get(),
                        (app.content.EditionsStatusRepository) graph.editionsStatusRepositoryProvider.get(),
                        (app.content.TimelineCacheCleaner) graph.timelineCacheCleanerProvider.get(),
                        (push2.PushTopicsCoordinator) graph.pushTopicsCoordinatorProvider.get());
            case CLASSIFICATION_DEFAULTS:
                return new ad.AlloxSdk();
            case TIME_SOURCE:
                return new app.clock.TimeSource();
            case APP_DEPENDENCIES:
                // The half-width character counter is made here and belongs to these dependencies
                // alone.
                return new app.campaign.AppDependencies((rr.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get(),
                        new app.ocsp.HalfWidthCharacterCounter());
            case POINT_FLOW_FACTORY:
                // Combines the point updater with the auth refresher and the auth repository.
                return new account.PointFlowFactory((app.auth2.PpointStatusUpdater) graph.ppointStatusUpdaterProvider.get(),
                        (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get(),
                        (DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get());
            case KEYWORD_ADD_PROMOTION_STORE:
                // KeywordAddPromotionStore reads the holder's database once, at construction.
                return new app.datastore.KeywordAddPromotionStore((SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get());
            case PROMOTION_DISPLAY_CHECKER:
                // PROMOTION_DISPLAY_CHECKER, PROMOTION_DISPLAY_RECORDER and
                // PROMOTION_REPOSITORY_HOLDER read the promotion store through
                // keywordAddPromotionStoreProvider. The checker also reads remote config and the
                // read-history store.
                return new app.nurturing.PromotionDisplayChecker((ru.RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get(),
                        (app.datastore.KeywordAddPromotionStore) graph.keywordAddPromotionStoreProvider.get(),
                        (app.preferences.ReadHistoryStore) graph.readHistoryStoreProvider.get());
            case PROMOTION_DISPLAY_RECORDER:
                return new app.nurturing.PromotionDisplayRecorder((app.datastore.KeywordAddPromotionStore) graph.keywordAddPromotionStoreProvider.get());
            case PROMOTION_REPOSITORY_HOLDER:
                return new app.nurturing.PromotionRepositoryHolder((app.datastore.KeywordAddPromotionStore) graph.keywordAddPromotionStoreProvider.get());
            case STREAM_FOLLOW_TIMELINE_USE_CASE: {
                // Arranged like TIMELINE_REPOSITORY, with one action mapper shared by the item and
                // response mappers, but as new instances. The timeline cache comes from the same
                // timelineCacheDataSourceProvider.
                RemoteConfigRepository remoteConfig = (RemoteConfigRepository) graph.remoteConfigRepositoryProvider.get();
                app.timeline3.TimelineActionMapper actionMapper = new app.timeline3.TimelineActionMapper();
                return new app.timeline.StreamFollowTimelineUseCase((app.continuations.UserTabRepository) graph.userTabRepositoryProvider.get(),
                        (media.json.ApiConfig) graph.apiConfigProvider.get(), (api.ArticleService) graph.articleServiceProvider.get(),
                        new app.timeline3.TimelineResponseMapper(new app.timeline3.TimelineItemMapper(PhotoItemMapper.INSTANCE, actionMapper), actionMapper, remoteConfig),
                        (app.state4.TimelineCache) graph.timelineCacheDataSourceProvider.get(), remoteConfig);
            }
            case LOGIN_FLOW_CALLBACKS: {
                // The app's sign-in handler (DmenunewsApp registers it): the account's auth events, its use cases and the app's scope.
                DAccountAuthRefresher authRefresher = (DAccountAuthRefresher) graph.dAccountAuthRefresherProvider.get();
                app.marketing2.MarketingMissionRepository missions = (app.marketing2.MarketingMissionRepository) graph.marketingMissionRepositoryProvider.get();
                // getEventsFlow() is called once here, so the callbacks hold the flow object
                // returned at construction. The WidgetSyncer is a separate instance from the one
                // LAUNCH_HANDLER builds.
                return new app.coroutine2.LoginFlowCallbacks(((DAccountAuthRepository) graph.dAccountAuthRepositoryProvider.get()).getEventsFlow(),
                        (app.push.PushSettingsCollector) graph.pushSettingsCollectorProvider.get(),
                        new app.marketing.MarketingDataStoreSync((app.marketing2.MarketingConsentRepository) graph.marketingConsentRepositoryProvider.get()),
                        new app.marketing.MarketingCookieSync(missions, authRefresher),
                        (app.marketing.CampaignAvailabilityChecker) graph.campaignAvailabilityCheckerProvider.get(),
                        new account.WidgetSyncer((app.dmenu.api.DMenuRepository) graph.dMenuInfoRepositoryProvider.get(), (SdkDatabaseHolder) graph.sdkDatabaseHolderProvider.get(),
                                (app.storage2.WeatherCookieManager) graph.weatherCookieManagerProvider.get(), (app.transfer.TransferCookieSync) graph.transferCookieSyncProvider.get(),
                                (app.continuation.FortuneCookieSync) graph.fortuneCookieSyncProvider.get()),
                        (app.bravito.BraviToRefresher) graph.braviToRefresherProvider.get(),
                        (AnalyticsService) graph.analyticsServiceProvider.get(),
                        kotlinx.coroutines.GlobalScope.INSTANCE);
            }
            default:
                // Reached for any id without a case, including 0 to 401. AssertionError(int) uses
                // the id as its message, so an id of 5 gives the message "5".
                throw new AssertionError(id);
        }
    }
}
