package app.di.factory;

import app.advert.AdLoadingStartRowProvider;
import app.advert.AdvertisementRefresher;
import app.advert.DisplayFlowProvider;
import advertisement.AdvertisementLoader;
import app.dashboard.SpecialTabMarker;
import app.dashboard.TimelineInviewTracker;
import app.dispatch7.ViewStateHolder;
import app.ranking.ui.RankingViewModel;
import app.coroutine3.LaRecommendSender;
import app.usertab.RemoveUserTabUseCase;
import app.usertab.TimestampSyncTask;
import app.usertab.UserTabFlowProvider;
import app.usertab.UserTabLoader;
import app.timeline4.AlreadyReadNewsObserver;
import app.timeline4.CacheValidityChecker;
import app.timeline4.RankingTabLoader;
import app.timeline4.SportsSubtabObserver;
import app.timeline4.TimelineCacheRefresher;

public final class ReportFactory {

    public final SwitchingProvider locator;

    public ReportFactory(final SwitchingProvider locator) {
        this.locator = locator;
    }

    /**
     * The argument order must match the RankingViewModel constructor, with value second. Each
     * dependency is fetched with get() on every call, in argument order. Only
     * timelineInviewTracker comes from scopeHolder; the rest come from appComponent. A binding of
     * the wrong type fails here with a ClassCastException.
     */
    public final RankingViewModel createReport(final String value) {
        return new RankingViewModel(
                (AdLoadingStartRowProvider) locator.appComponent.adLoadingStartRowProvider.get(),
                value,
                (SportsSubtabObserver) locator.appComponent.sportsSubtabObserver.get(),
                (AlreadyReadNewsObserver) locator.appComponent.alreadyReadNewsObserver.get(),
                (TimelineCacheRefresher) locator.appComponent.timelineCacheRefresher.get(),
                (CacheValidityChecker) locator.appComponent.cacheValidityChecker.get(),
                (RemoveUserTabUseCase) locator.appComponent.removeUserTabUseCase.get(),
                (UserTabLoader) locator.appComponent.userTabLoader.get(),
                (TimestampSyncTask) locator.appComponent.timestampSyncTask.get(),
                (UserTabFlowProvider) locator.appComponent.userTabFlowProvider.get(),
                (ViewStateHolder) locator.appComponent.viewStateHolder.get(),
                (AdvertisementRefresher) locator.appComponent.advertisementRefresher.get(),
                (AdvertisementLoader) locator.appComponent.advertisementLoader.get(),
                (DisplayFlowProvider) locator.appComponent.displayFlowProvider.get(),
                (RankingTabLoader) locator.appComponent.rankingTabLoader.get(),
                (SpecialTabMarker) locator.appComponent.specialTabMarker.get(),
                (TimelineInviewTracker) locator.scopeHolder.timelineInviewTracker.get(),
                (LaRecommendSender) locator.appComponent.laRecommendSender.get());
    }
}
