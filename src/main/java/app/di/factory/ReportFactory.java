/*
 * Creates RankingViewModel instances that combine a String supplied by the caller with injected
 * services. createReport puts value in the second constructor slot and resolves every other
 * argument from the locator's providers during that call, so each call returns a new ViewModel.
 */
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

    /**
     * Source of every injected argument; it is kept for the factory's lifetime and read again on
     * each createReport call.
     */
    public final SwitchingProvider locator;

    public ReportFactory(final SwitchingProvider locator) {
        this.locator = locator;
    }

    /**
     * value is passed through unchecked, so a null or empty string reaches RankingViewModel as
     * given.
     */
    public final RankingViewModel createReport(final String value) {
        // Sixteen services come from serviceGraphParent and only TimelineInviewTracker from
        // serviceGraph2Params. Arguments are positional casts, so reordering them breaks the call.
        // Each get() runs here, and an exception from any provider aborts the construction.
        return new RankingViewModel(
                (AdLoadingStartRowProvider) locator.serviceGraphParent.adLoadingStartRowProviderProvider.get(),
                value,
                (SportsSubtabObserver) locator.serviceGraphParent.sportsSubtabObserverProvider.get(),
                (AlreadyReadNewsObserver) locator.serviceGraphParent.alreadyReadNewsObserverProvider.get(),
                (TimelineCacheRefresher) locator.serviceGraphParent.timelineCacheRefresherProvider.get(),
                (CacheValidityChecker) locator.serviceGraphParent.isTimelineCacheValidUseCaseProvider.get(),
                (RemoveUserTabUseCase) locator.serviceGraphParent.removeUserTabUseCaseProvider.get(),
                (UserTabLoader) locator.serviceGraphParent.userTabLoaderProvider.get(),
                (TimestampSyncTask) locator.serviceGraphParent.timestampSyncTaskProvider.get(),
                (UserTabFlowProvider) locator.serviceGraphParent.userTabFlowProviderProvider.get(),
                (ViewStateHolder) locator.serviceGraphParent.viewStateHolderProvider.get(),
                (AdvertisementRefresher) locator.serviceGraphParent.advertisementRefresherProvider.get(),
                (AdvertisementLoader) locator.serviceGraphParent.advertisementLoaderProvider.get(),
                (DisplayFlowProvider) locator.serviceGraphParent.displayFlowProviderProvider.get(),
                (RankingTabLoader) locator.serviceGraphParent.rankingTabLoaderProvider.get(),
                (SpecialTabMarker) locator.serviceGraphParent.specialTabMarkerProvider.get(),
                (TimelineInviewTracker) locator.serviceGraph2Params.timelineInviewTrackerProvider.get(),
                (LaRecommendSender) locator.serviceGraphParent.laRecommendSenderProvider.get());
    }
}
