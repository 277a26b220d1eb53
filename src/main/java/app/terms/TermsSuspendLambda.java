/*
 * Packs eighteen short coroutine bodies into one class, chosen by caseIndex, and each is driven by
 * a boolean flag and two captured objects. invoke is the entry point: it asks n for a fresh
 * instance bound to the given continuation, then runs q on that instance with Unit. n only copies
 * flag, first and second, casting them to the types the chosen case expects, and q casts them
 * again and acts on them. Most cases pass second to one of two request holders on a view model,
 * with the flag choosing which. The rest handle WebView back navigation, a flag set through
 * DelayedFlagSetter, a collection, ranking periods, an analytics event, and a toggle that signals
 * only when the value changes.
 */
package app.terms;

import android.webkit.WebView;

import app.article.ArticleDetailUseCases;

import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset;

import da.u_2;

import analytics.event.EventScreen;

import app.state.z0_2;

import app.keyword.ui.PickupKeywordsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.links.DelayedFlagSetter;

import app.media.ui.CategoryMediaViewModel;
import media.KeywordSearchViewModel;
import app.media.ui.MediaDetailViewModel;
import app.media.ui.MediaViewModel;

import news.NewsTabViewModel;

import app.scroll.c0_2;

import app.ranking.ui.PeriodType;
import app.ranking.ui.RankingViewModel;

import app.region3.CityRegionsViewModel;

import app.ranking.UserTab;

import app.timeline2.FollowTimelineViewModel;

import app.analytics2.AnalyticsService;

import usertab.UserTabViewModel;

import x60.b0_2;
import x60.z_2;

// caseIndex selects which of the bundled coroutine bodies this instance runs
public final class TermsSuspendLambda extends o30.i_2 implements Function2 {
    /**
     * Values 0 to 16 each pick their own body. n maps any other value, negative ones included, to
     * 17, which is the default body.
     */
    public final int caseIndex;
    /**
     * Only q reads this, and each case decides what true and false mean there. n copies it
     * unchanged.
     */
    public final boolean flag;
    /**
     * Cast per case in both n and q, so first and second must match the types n expects for the
     * chosen caseIndex, or n throws ClassCastException. Case 9 leaves second uncast.
     */
    public final java.lang.Object first;
    public final java.lang.Object second;

    public TermsSuspendLambda(boolean flag, java.lang.Object first, java.lang.Object second, m30.a_2 continuation, int caseint) {
        super(2, continuation);
        this.caseIndex = caseint;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuationArg) {
        int caseIndex = this.caseIndex;
        // The scope is cast to z_2 here even though n never uses it, so an argument of any other
        // type throws before anything runs.
        z_2 p1 = (z_2) scope;
        // p2 becomes the continuation of the copy that n builds, not of this instance.
        m30.a_2 p2 = (m30.a_2) continuationArg;
        // Every index takes the same route. n builds a fresh copy bound to p2, then q runs that
        // copy's body at once with Unit as the result, leaving this instance's fields as they
        // were.
        switch (caseIndex) {
            case 0:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 1:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 2:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 3:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 4:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 5:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 6:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 7:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 8:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 9:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 10:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 11:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 12:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 13:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 14:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 15:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            case 16:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
            default:
                return ((TermsSuspendLambda) n(p1, p2)).q(Unit.INSTANCE);
        }
    }

    @Override
    public final m30.a_2 n(java.lang.Object data, m30.a_2 key1) {
        // Each branch casts first and second to its case's types, then builds a copy with the same
        // flag and index, using key1 as the continuation.
        switch (caseIndex) {
            case 0: {
                WebView first = (WebView) this.first;
                Function0 second = (Function0) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 0);
            }
            case 1: {
                UserTabViewModel first = (UserTabViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 1);
            }
            case 2: {
                PickupKeywordsViewModel first = (PickupKeywordsViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 2);
            }
            case 3: {
                ArticleDetailUseCases first = (ArticleDetailUseCases) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 3);
            }
            case 4: {
                z_2 first = (z_2) this.first;
                z0_2 second = (z0_2) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 4);
            }
            case 5: {
                CategoryMediaViewModel first = (CategoryMediaViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 5);
            }
            case 6: {
                MediaDetailViewModel first = (MediaDetailViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 6);
            }
            case 7: {
                MediaViewModel first = (MediaViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 7);
            }
            case 8: {
                KeywordSearchViewModel first = (KeywordSearchViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 8);
            }
            case 9: {
                c0_2 first = (c0_2) this.first;
                // Case 9 keeps second as a plain Object, because it only goes into registry.r.
                java.lang.Object second = this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 9);
            }
            case 10: {
                RankingViewModel first = (RankingViewModel) this.first;
                PeriodType second = (PeriodType) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 10);
            }
            case 11: {
                CityRegionsViewModel first = (CityRegionsViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 11);
            }
            case 12: {
                region.UserTabViewModel first = (region.UserTabViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 12);
            }
            case 13: {
                region.KeywordSearchViewModel first = (region.KeywordSearchViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 13);
            }
            case 14: {
                NewsTabViewModel first = (NewsTabViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 14);
            }
            case 15: {
                AnalyticsService first = (AnalyticsService) this.first;
                Function0 second = (Function0) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 15);
            }
            case 16: {
                FollowTimelineViewModel first = (FollowTimelineViewModel) this.first;
                UserTab second = (UserTab) this.second;
                return new TermsSuspendLambda(flag, first, second, key1, 16);
            }
            default: {
                m2.a_2 first = (m2.a_2) this.first;
                z0_2 second = (z0_2) this.second;
                // The default branch rebuilds with index 17 whatever caseIndex held. For example,
                // 25 becomes 17, so the copy's q also takes its default branch.
                return new TermsSuspendLambda(flag, first, second, key1, 17);
            }
        }
    }

    @Override
    public final java.lang.Object q(java.lang.Object result) {
        // Every branch first hands result to u_2.X, then acts on first and second, and every
        // branch returns Unit.INSTANCE.
        int caseIndex = this.caseIndex;
        boolean relation = flag;
        java.lang.Object second = this.second;
        java.lang.Object first = this.first;
        switch (caseIndex) {
            case 0: {
                WebView webView = (WebView) first;
                u_2.X(result);
                // Going back needs both a true flag and existing history. Case 0 is the only case
                // that invokes second regardless of the flag.
                if (relation && webView.canGoBack()) {
                    webView.goBack();
                }
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                UserTab userTab = (UserTab) second;
                UserTabViewModel userTabViewModel = (UserTabViewModel) first;
                u_2.X(result);
                // In case 1, true sends userTab to refreshRequests through m and false sends it to
                // selectionRequests. Cases 2, 3, 5 to 8, 11 to 14 and 16 follow the same two-way
                // pattern on their own pair of fields.
                if (relation) {
                    userTabViewModel.refreshRequests.m(userTab);
                } else {
                    userTabViewModel.selectionRequests.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                UserTab userTab = (UserTab) second;
                PickupKeywordsViewModel pickupKeywordsViewModel = (PickupKeywordsViewModel) first;
                u_2.X(result);
                if (relation) {
                    pickupKeywordsViewModel.addTabDialogState.m(userTab);
                } else {
                    pickupKeywordsViewModel.deleteTabDialogState.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UserTab userTab = (UserTab) second;
                ArticleDetailUseCases articleDetailUseCases = (ArticleDetailUseCases) first;
                u_2.X(result);
                if (relation) {
                    articleDetailUseCases.loadingFlow.m(userTab);
                } else {
                    articleDetailUseCases.errorFlow.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                z0_2 mutableValue = (z0_2) second;
                u_2.X(result);
                // A false flag leaves mutableValue untouched. A true flag first stores true, then
                // gives b0_2.w the scope held in first and a new DelayedFlagSetter built on the
                // same mutableValue, with true already stored.
                if (relation) {
                    mutableValue.setValue(true);
                    z_2 coroutineScope = (z_2) first;
                    b0_2.w(coroutineScope, null, null, new DelayedFlagSetter(mutableValue, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                UserTab userTab = (UserTab) second;
                CategoryMediaViewModel categoryMediaViewModel = (CategoryMediaViewModel) first;
                u_2.X(result);
                if (relation) {
                    categoryMediaViewModel.refreshTrigger.m(userTab);
                } else {
                    categoryMediaViewModel.reloadTrigger.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                UserTab userTab = (UserTab) second;
                MediaDetailViewModel mediaDetailViewModel = (MediaDetailViewModel) first;
                u_2.X(result);
                if (relation) {
                    mediaDetailViewModel.clickEvents.m(userTab);
                } else {
                    mediaDetailViewModel.inviewEvents.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                UserTab userTab = (UserTab) second;
                MediaViewModel mediaViewModel = (MediaViewModel) first;
                u_2.X(result);
                if (relation) {
                    mediaViewModel.pendingAddMedia.m(userTab);
                } else {
                    mediaViewModel.pendingDeleteMedia.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                UserTab userTab = (UserTab) second;
                KeywordSearchViewModel keywordSearchViewModel = (KeywordSearchViewModel) first;
                u_2.X(result);
                if (relation) {
                    keywordSearchViewModel.tabSelectionState.m(userTab);
                } else {
                    keywordSearchViewModel.keywordState.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                c0_2 registry = (c0_2) first;
                u_2.X(result);
                // The object in second itself is added to or removed from registry.r; no view
                // model is involved.
                if (relation) {
                    registry.r.add(second);
                } else {
                    registry.r.remove(second);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                PeriodType periodType = (PeriodType) second;
                RankingViewModel rankingViewModel = (RankingViewModel) first;
                u_2.X(result);
                if (relation) {
                    // With flag true, a period is selected only when shouldShowPeriodBadge returns
                    // false for it. With flag false, periodType is ignored and openDailyTimeline
                    // gets fixed arguments.
                    if (!rankingViewModel.shouldShowPeriodBadge(periodType)) {
                        rankingViewModel.selectPeriod(periodType);
                    }
                } else {
                    rankingViewModel.openDailyTimeline(0, "");
                }
                return Unit.INSTANCE;
            }
            case 11: {
                UserTab userTab = (UserTab) second;
                CityRegionsViewModel cityRegionsViewModel = (CityRegionsViewModel) first;
                u_2.X(result);
                if (relation) {
                    cityRegionsViewModel.addTabRequests.m(userTab);
                } else {
                    cityRegionsViewModel.removeTabRequests.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                UserTab userTab = (UserTab) second;
                region.UserTabViewModel userTabViewModel = (region.UserTabViewModel) first;
                u_2.X(result);
                if (relation) {
                    userTabViewModel.selectedTabState.m(userTab);
                } else {
                    userTabViewModel.updateState.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                UserTab userTab = (UserTab) second;
                region.KeywordSearchViewModel keywordSearchViewModel = (region.KeywordSearchViewModel) first;
                u_2.X(result);
                if (relation) {
                    keywordSearchViewModel.addTabRequests.m(userTab);
                } else {
                    keywordSearchViewModel.removeTabRequests.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                UserTab userTab = (UserTab) second;
                NewsTabViewModel newsTabViewModel = (NewsTabViewModel) first;
                u_2.X(result);
                if (relation) {
                    newsTabViewModel.addTabRequests.m(userTab);
                } else {
                    newsTabViewModel.removeTabRequests.m(userTab);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                u_2.X(result);
                // A false flag does nothing. A true flag tracks an EventScreen for
                // FollowArticleListUnset before invoking the Function0 in second, so a throwing
                // callback still leaves the event tracked.
                if (relation) {
                    AnalyticsService analyticsService = (AnalyticsService) first;
                    FollowArticleListUnset followArticleListUnset = FollowArticleListUnset.instance;
                    EventScreen eventScreen = new EventScreen(followArticleListUnset, null, null, null, null, null, null, false, null, null, null, 32766);
                    analyticsService.track(eventScreen);
                    ((Function0) second).invoke();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                UserTab userTab = (UserTab) second;
                FollowTimelineViewModel followTimelineViewModel = (FollowTimelineViewModel) first;
                u_2.X(result);
                if (relation) {
                    followTimelineViewModel.timelineContent.m(userTab);
                } else {
                    followTimelineViewModel.refreshState.m(userTab);
                }
                return Unit.INSTANCE;
            }
            default: {
                m2.a_2 keyEventSender = (m2.a_2) first;
                z0_2 mutableValue = (z0_2) second;
                u_2.X(result);
                // Only signal when the stored state actually flips
                if (relation && !(boolean) mutableValue.getValue()) {
                    // Stored false with flag true sends a(0) and stores true. Stored true with
                    // flag false sends a(13) and stores false. A flag equal to the stored value
                    // sends nothing.
                    keyEventSender.a(0);
                } else if (!relation && (boolean) mutableValue.getValue()) {
                    keyEventSender.a(13);
                }
                // The write comes after the checks, so they read the earlier value. Whichever
                // check runs unboxes the stored value, so it must be a non-null Boolean.
                mutableValue.setValue(relation);
                return Unit.INSTANCE;
            }
        }
    }
}
