/*
 * Packs twenty-two small coroutine bodies into one class, chosen by caseIndex, and each body acts
 * on the single object held in captured. invoke passes the continuation to n, which builds a fresh
 * instance with the same caseIndex and captured object, and then runs that instance's body through
 * q with Unit. Depending on the case, a body resets splash state, records a screen view, refreshes
 * cookies, trims a cache, starts loading search history, releases an ad renderer, scrolls to the
 * top or clears a pending request. No branch of q returns the suspension marker, so each body
 * either returns or throws within one call.
 */
package app.coroutine;

import app.ads.AdDisplayId;
import app.adrender.AdViewRenderer;
import app.adslot.AdSlotBannerLogLocal;
import app.adslot.AdSlotInterstitialLogLocal;
import app.adslot.AdSlotLogContent;
import app.analytics.AnalyticsLogLocal;
import app.article.ArticleFontSizeViewModel;
import app.cookies.CookieManagerHolder;
import app.coroutines.TaskCoroutine;
import app.database.queries.DatabaseQueryFunction;
import app.tabs3.DensityHolder;
import app.dravato.SearchHistoryRepository;
import app.keyword.ui.PickupKeywordsViewModel;
import app.log.LogHolder;
import app.logging.AnalyticsLogClient;
import app.main.PushOpeningViewModel;
import app.media.ui.KeywordSearchViewModel;
import app.media.ui.MediaDetailViewModel;
import app.media.ui.MediaViewModel;
import app.mylist.MyListQuery;
import app.news.ui.ErrorState;
import app.news.ui.LoadingState;
import app.news.ui.SearchResultViewModel;
import app.news.ui.SearchViewModel;
import app.dispatch4.PlayerHandle;
import app.region3.CityRegionsViewModel;
import app.region.RegionKeywordSearchViewModel;
import app.region3.UserTabViewModel;
import app.screen.SettingTabMediaArticleList;
import app.search.SearchHolder;
import app.dispatch3.SplashUiState;
import app.splash.SplashViewModel;
import tabs.TabsViewModel;
import dispatch.TaggedHolder;
import com.ixvano.android.allox.sdk.view.ALXBannerAdView;
import com.ixvano.android.dmenunews.DmenunewsApp;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCity;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment;
import animation.sheet.p6_2;
import java.io.IOException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SuspendActionLambda extends o30.i_2 implements Function2<Object, Object, Object> {
    /**
     * Selects the body that n and q run; n copies it unchanged into the new instance, except that
     * any value above 20 becomes 21.
     */
    public final int caseIndex;
    /**
     * The one object a body works on; n and q cast it to the type that belongs to caseIndex, so a
     * mismatched pair fails with ClassCastException on first use.
     */
    public final Object captured;

    public SuspendActionLambda(Object obj, m30.a_2 continuation, int i) {
        super(2, continuation);
        caseIndex = i;
        captured = obj;
    }

    /**
     * Every case has the same shape: n binds a new instance to obj2, then q runs its body at once.
     * The cast on obj only checks its type, because n ignores that argument; case 10 expects an
     * a70.j_2 and case 15 a SearchHolder, and every other index expects an x60.z_2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 1:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 2:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 3:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 4:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 5:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 6:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 7:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 8:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 9:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 10:
                return ((SuspendActionLambda) n((a70.j_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 11:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 12:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 13:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 14:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 15:
                return ((SuspendActionLambda) n((SearchHolder) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 16:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 17:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 18:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 19:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            case 20:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            default:
                return ((SuspendActionLambda) n((x60.z_2) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
        }
    }

    /**
     * Ignores obj and copies captured and caseIndex into a new instance tied to continuation, so
     * each run keeps its own state; the cast checks captured against the case's type before any
     * body runs.
     */
    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        switch (caseIndex) {
            case 0:
                return new SuspendActionLambda((SuggestionTextClassifier) captured, continuation, 0);
            case 1:
                return new SuspendActionLambda((SplashFragment) captured, continuation, 1);
            case 2:
                return new SuspendActionLambda((y2.h1_2) captured, continuation, 2);
            case 3:
                return new SuspendActionLambda((DmenunewsApp) captured, continuation, 3);
            case 4:
                return new SuspendActionLambda((PickupKeywordsViewModel) captured, continuation, 4);
            case 5:
                return new SuspendActionLambda((p6_2) captured, continuation, 5);
            case 6:
                return new SuspendActionLambda((ArticleFontSizeViewModel) captured, continuation, 6);
            case 7:
                return new SuspendActionLambda((MediaDetailViewModel) captured, continuation, 7);
            case 8:
                return new SuspendActionLambda((MediaViewModel) captured, continuation, 8);
            case 9:
                return new SuspendActionLambda((KeywordSearchViewModel) captured, continuation, 9);
            case 10:
                return new SuspendActionLambda((PlayerHandle) captured, continuation, 10);
            case 11:
                return new SuspendActionLambda((ra.d_2) captured, continuation, 11);
            case 12:
                return new SuspendActionLambda((CityRegionsViewModel) captured, continuation, 12);
            case 13:
                return new SuspendActionLambda((UserTabViewModel) captured, continuation, 13);
            case 14:
                return new SuspendActionLambda((RegionKeywordSearchViewModel) captured, continuation, 14);
            case 15:
                return new SuspendActionLambda((SearchHolder) captured, continuation, 15);
            case 16:
                return new SuspendActionLambda((SearchResultViewModel) captured, continuation, 16);
            case 17:
                return new SuspendActionLambda((SearchViewModel) captured, continuation, 17);
            case 18:
                return new SuspendActionLambda((Pair) captured, continuation, 18);
            case 19:
                return new SuspendActionLambda((DensityHolder) captured, continuation, 19);
            case 20:
                return new SuspendActionLambda((TabsViewModel) captured, continuation, 20);
            default:
                return new SuspendActionLambda((za.r_2) captured, continuation, 21);
        }
    }

    @Override
    public final Object q(Object obj) {
        // No case below returns this marker.
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0:
                da.u_2.X(obj);
                // Builds a new text classifier from the owner's context and host, stores it on the
                // owner and returns it; TextClassifierLoader runs this case under a 300 ms limit
                // when the stored classifier is missing or destroyed.
                SuggestionTextClassifier suggestionTextClassifier = (SuggestionTextClassifier) captured;
                return suggestionTextClassifier.textClassifier = TextClassifierFactory.create(suggestionTextClassifier.context, suggestionTextClassifier.host);
            case 1:
                da.u_2.X(obj);
                SplashFragment splashFragment = (SplashFragment) this.captured;
                ((PushOpeningViewModel) splashFragment.updateViewModel.getValue()).reset();
                // The saved-state flag is written before the UI state changes.
                SplashViewModel splashViewModel = splashFragment.getSplashViewModel();
                splashViewModel.savedStateHandle.b(Boolean.TRUE, "progress_only");
                a70.y1_2 mutableStateFlow = splashViewModel.uiStateFlow;
                Object value;
                // Compare-and-set loop: it reads the current state, builds a copy from it and
                // retries if another writer changed the flow in between, so a concurrent update is
                // not overwritten.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.l(value, SplashUiState.copy((SplashUiState) value, false, false, false, false, false, false, 0, null, null, 1022)));
                return Unit.INSTANCE;
            case 2:
                da.u_2.X(obj);
                y2.h1_2 composeView = (y2.h1_2) this.captured;
                Intrinsics.checkNotNullParameter(composeView, "<this>");
                // Looks up the log client tied to this view and sends a new AdSlotLogContent
                // through it.
                AnalyticsLogClient analyticsLogClient = AdDisplayId.getLogClient(composeView);
                AnalyticsLogLocal.Companion.getClass();
                AdSlotBannerLogLocal.Companion.getClass();
                AdSlotInterstitialLogLocal.Companion.getClass();
                com.bumptech.glide.f_2.k0(analyticsLogClient, new AdSlotLogContent());
                return Unit.INSTANCE;
            case 3:
                da.u_2.X(obj);
                // cookieHolder has to be set before this body runs; when it is null the body
                // throws instead of refreshing.
                CookieManagerHolder cookieManagerHolder = ((DmenunewsApp) this.captured).cookieHolder;
                if (cookieManagerHolder != null) {
                    cookieManagerHolder.refresh();
                    return Unit.INSTANCE;
                }
                Intrinsics.k("cookieHolder");
                throw null;
            // Cases 4, 7, 8, 9, 12, 13, 14, 16 and 20 each record one screen view through the
            // captured view model's screenLogger, always with null as the second argument.
            case 4:
                da.u_2.X(obj);
                ((PickupKeywordsViewModel) this.captured).screenLogger.logScreen(SettingTabKeywordSearch.INSTANCE, null);
                return Unit.INSTANCE;
            case 5:
                da.u_2.X(obj);
                ((p6_2) this.captured).a();
                return Unit.INSTANCE;
            case 6:
                da.u_2.X(obj);
                // Any exception from setting visibleFlow to false is caught, so this body still
                // returns Unit.
                try {
                    ((ArticleFontSizeViewModel) this.captured).visibleFlow.n(null, Boolean.FALSE);
                } catch (Exception unused) {
                    LogHolder.logger.getClass();
                    TaggedHolder.log(new Object[0]);
                }
                return Unit.INSTANCE;
            case 7:
                da.u_2.X(obj);
                MediaDetailViewModel mediaDetailViewModel = (MediaDetailViewModel) this.captured;
                // Unlike the other screen-view cases, this entry is built from the view model's
                // mediaId, so it differs per media.
                mediaDetailViewModel.screenLogger.logScreen(new SettingTabMediaArticleList(mediaDetailViewModel.mediaId), null);
                return Unit.INSTANCE;
            case 8:
                da.u_2.X(obj);
                ((MediaViewModel) this.captured).screenLogger.logScreen(SettingTabMediaTop.INSTANCE, null);
                return Unit.INSTANCE;
            case 9:
                da.u_2.X(obj);
                ((KeywordSearchViewModel) this.captured).screenLogger.logScreen(SettingTabMediaSearch.INSTANCE, null);
                return Unit.INSTANCE;
            case 10:
                da.u_2.X(obj);
                ((PlayerHandle) this.captured).getClass();
                return Unit.INSTANCE;
            case 11:
                da.u_2.X(obj);
                ra.d_2 diskCache = (ra.d_2) captured;
                // All of the following runs under the object's own lock, and only while W is true
                // and X is false.
                synchronized (diskCache) {
                    if (diskCache.W && !diskCache.X) {
                        try {
                            // lets the IOException from the Kotlin-compiled call be caught
                            if (false) {
                                throw (IOException) null;
                            }
                            diskCache.T();
                        } catch (IOException unused2) {
                            // A failure of T() is recorded in Y and does not stop the next step.
                            diskCache.Y = true;
                        }
                        // Runs even when T() failed above, because that IOException was already
                        // caught.
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The threshold is inclusive: a T of 1999 skips X(), while 2000 or
                            // more runs it.
                            if (diskCache.T >= 2000) {
                                diskCache.X();
                            }
                        } catch (IOException unused3) {
                            // On failure Z is set and U is replaced with a value built from a new
                            // i80.e_2.
                            diskCache.Z = true;
                            diskCache.U = tj.b_2.p(new i80.e_2());
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                da.u_2.X(obj);
                ((CityRegionsViewModel) this.captured).screenLogger.logScreen(SettingTabRegionCity.INSTANCE, null);
                return Unit.INSTANCE;
            case 13:
                da.u_2.X(obj);
                ((UserTabViewModel) this.captured).screenLogger.logScreen(SettingTabRegionCurrentLocation.INSTANCE, null);
                return Unit.INSTANCE;
            case 14:
                da.u_2.X(obj);
                ((RegionKeywordSearchViewModel) this.captured).screenLogger.logScreen(SettingTabRegionSearch.INSTANCE, null);
                return Unit.INSTANCE;
            case 15:
                da.u_2.X(obj);
                // Returns captured itself, so the result of this body is the holder it was built
                // with.
                return (SearchHolder) captured;
            case 16:
                da.u_2.X(obj);
                ((SearchResultViewModel) this.captured).screenLogger.logScreen(SearchNewsResult.INSTANCE, null);
                return Unit.INSTANCE;
            case 17:
                da.u_2.X(obj);
                SearchViewModel searchViewModel = (SearchViewModel) this.captured;
                a70.y1_2 mutableStateFlow2 = searchViewModel.uiStateFlow;
                // The loading state goes out first, so the screen shows it while history loading
                // is being set up.
                mutableStateFlow2.n(null, LoadingState.INSTANCE);
                SearchHistoryRepository searchHistoryRepository = searchViewModel.historyUseCase.repository;
                searchHistoryRepository.getClass();
                Object obj2;
                // Setup failures are caught and turned into obj2 through da.u_2.u instead of
                // escaping this body.
                try {
                    a70.c1 perform = d9.w_2.t(searchHistoryRepository.dao.database, new String[]{"search_news_history"}, new DatabaseQueryFunction(18));
                    obj2 = new MyListQuery(perform, 2);
                    i30.p_2 companion = i30.r_2.e;
                } catch (Exception e) {
                    i30.p_2 companion2 = i30.r_2.e;
                    obj2 = da.u_2.u(e);
                }
                // Only when obj2 is not an i30.q_2 is the history query paired with a
                // TaskCoroutine for this view model and handed to a70.m1_2.w with a value from
                // y5.n0_2.i.
                if (!(obj2 instanceof i30.q_2)) {
                    a70.m1_2.w(new a70.r_2((a70.i_2) obj2, new TaskCoroutine(searchViewModel, null, 20), 4), y5.n0_2.i(searchViewModel));
                }
                // A non-null Throwable from i30.r_2.a replaces the loading state with an
                // ErrorState carrying it, so a failed setup does not leave the screen on loading.
                Throwable a = i30.r_2.a(obj2);
                if (a != null) {
                    mutableStateFlow2.n(null, new ErrorState(a));
                }
                return Unit.INSTANCE;
            case 18:
                da.u_2.X(obj);
                // The pair's d element has to be the banner ad view; a null or any other type
                // fails at the check or the cast before anything is released.
                Object adView = ((Pair) this.captured).d;
                Intrinsics.d(adView, "null cannot be cast to non-null type com.ixvano.android.allox.sdk.view.ALXBannerAdView");
                AdViewRenderer adViewRenderer = ((ALXBannerAdView) adView).renderer;
                // A missing renderer is not an error: the body returns Unit either way.
                if (adViewRenderer != null) {
                    adViewRenderer.release();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 19:
                da.u_2.X(obj);
                ((DensityHolder) this.captured).scrollState.scrollTo(0);
                return Unit.INSTANCE;
            case 20:
                da.u_2.X(obj);
                TabsViewModel tabsViewModel = (TabsViewModel) this.captured;
                tabsViewModel.screenLogger.logScreen(SettingTabTop.INSTANCE, null);
                return Unit.INSTANCE;
            default:
                da.u_2.X(obj);
                za.r_2 viewRequestTracker = (za.r_2) this.captured;
                // Clears the tracker's pending request: w gets f(null), then job2.f1 is called
                // with i when i is present and then with the deferred itself.
                za.q_2 completableDeferred = viewRequestTracker.i;
                if (completableDeferred != null) {
                    ac.j_2 job2 = completableDeferred.v;
                    completableDeferred.w.f(null);
                    bb.a_2 job3 = completableDeferred.i;
                    if (job3 != null) {
                        job2.f1(job3);
                    }
                    job2.f1(completableDeferred);
                }
                // The field is nulled even when it was already null, so a second run finds null
                // and only repeats this assignment.
                viewRequestTracker.i = null;
                return Unit.INSTANCE;
        }
    }
}
