/*
 * One Function0 class serving many bound no-argument actions. The constructor passes a receiver,
 * its class, a method name and a signature to x30.o_2, and action picks which branch of invoke
 * runs against the receiver read from the inherited field e. Most branches either call one member
 * on that receiver or launch a coroutine in the scope n0_2.i gives for a view model. Case 8 reads
 * the login tutorial texts from remote config, case 14 swaps recommendFlow's value, and case 15
 * returns an object for a View or null.
 */
package app.news.ui;

import app.badge.flow.y1_2;

import app.dashboard.TabStateResetter;
import app.dashboard.TabTimelineViewModel;
import app.dashboard.LotteryLoadLambda;

import app.home.MainTabViewModel;
import app.home.UnusedMarker;
import app.home.ViewModelTaskLambda;

import app.edition.ads.EditionTimelineViewModel;
import app.edition.ads.PreloadCoroutine;

import app.genre.ui.GenreSubCategoryViewModel;

import app.remoteconfig.RemoteConfigCompanion;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.impl.RemoteConfigRepositoryImpl;

import app.tutorial.TutorialRemoteConfigRepositoryImpl;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.LoginTutorial;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import x60.l0_2;

import x30.Reflection;

import app.lifecycle.n0_2;

public final class TutorialActions extends x30.o_2 implements Function0 {

    /**
     * Selects the invoke branch: 0 to 19 have their own case, and every other value, 20 included,
     * runs the default.
     */
    public final int action;

    public TutorialActions(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // Argument order differs from this constructor's: i, obj, cls, str, str2, i2 here become
        // i, i2, cls, obj, str, str2 there, and i3 is kept only as the action.
        super(i, i2, cls, obj, str, str2);
        this.action = i3;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        // Shared null for branches that may return nothing: case 8 uses it for a decoded value of
        // the wrong type, and case 15 returns it when no session wrapper is made.
        Object obj = null;
        switch (i) {
            // Each case casts e to its own receiver type, so a mismatched receiver fails with
            // ClassCastException only when invoke runs.
            case 0:
                ((AuthStateStore) this.e).itemInviewHandler.a();
                return Unit.INSTANCE;
            case 1:
                ((AuthStateStore) this.e).pendingAction.m(null);
                return Unit.INSTANCE;
            case 2:
                return ((w0.d_2) this.e).N();
            case 3:
                EditionTimelineViewModel editionTimelineViewModel = (EditionTimelineViewModel) this.e;
                // getClass() throws NullPointerException on a null receiver before any coroutine
                // is started.
                editionTimelineViewModel.getClass();
                d6.a_2 scope = n0_2.i(editionTimelineViewModel);
                e70.e_2 defaultDispatcher = l0_2.a;
                // Unlike cases 6 to 13, this launch passes e70.d_2.i and 2 rather than null and 3,
                // as cases 16 and 17 do.
                x60.b0_2.w(scope, e70.d_2.i, null, new PreloadCoroutine(editionTimelineViewModel, null, 1), 2);
                return Unit.INSTANCE;
            case 4:
                ((EditionTimelineViewModel) this.e).timelineItemInviewHandler.a();
                return Unit.INSTANCE;
            case 5:
                ((GenreSubCategoryViewModel) this.e).pendingTab.m(null);
                return Unit.INSTANCE;
            // Cases 6, 7, 9, 10 and 13 differ only in the ViewModelTaskLambda index they launch:
            // 12, 11, 13, 9 and 7.
            case 6:
                MainTabViewModel mainTabViewModel = (MainTabViewModel) this.e;
                mainTabViewModel.getClass();
                x60.b0_2.w(n0_2.i(mainTabViewModel), null, null, new ViewModelTaskLambda(mainTabViewModel, null, 12), 3);
                return Unit.INSTANCE;
            case 7:
                MainTabViewModel mainTabViewModel2 = (MainTabViewModel) this.e;
                mainTabViewModel2.getClass();
                x60.b0_2.w(n0_2.i(mainTabViewModel2), null, null, new ViewModelTaskLambda(mainTabViewModel2, null, 11), 3);
                return Unit.INSTANCE;
            case 8:
                // The lookup goes through the repository held as getTutorialLoginTextUseCase,
                // asking for a TutorialConditionsInfo under the key tutorial_view_list.
                TutorialRemoteConfigRepositoryImpl tutorialRepository = (TutorialRemoteConfigRepositoryImpl) ((MainTabViewModel) this.e).getTutorialLoginTextUseCase;
                tutorialRepository.getClass();
                RemoteConfigCompanion remoteConfigCompanion = RemoteConfigRepository.Companion;
                RemoteConfigRepository remoteConfig = tutorialRepository.remoteConfig;
                d40.v_2 type = Reflection.a(TutorialConditionsInfo.class);
                Object config = ((RemoteConfigRepositoryImpl) remoteConfig).decodeValue("tutorial_view_list", type);
                // A failed lookup counts as missing
                if (config instanceof i30.Result.Failure) {
                    config = null;
                }
                // Any decoded value that is not a TutorialConditionsInfo also ends as null, since
                // obj is still null here.
                TutorialConditionsInfo info = (TutorialConditionsInfo) (config instanceof TutorialConditionsInfo ? config
                        : obj);
                if (info == null) {
                    TutorialConditionsInfo.Companion.getClass();
                    info = ((TutorialConditionsInfo.Companion) null).defaultInfo();
                }
                // Title comes first and description second, so this branch returns a Pair, not
                // Unit like most others.
                LoginTutorial loginTutorial = info.loginTutorial;
                String title = loginTutorial.title;
                String description = loginTutorial.description;
                return new Pair<>(title, description);
            case 9:
                MainTabViewModel mainTabViewModel3 = (MainTabViewModel) this.e;
                mainTabViewModel3.getClass();
                x60.b0_2.w(n0_2.i(mainTabViewModel3), null, null, new ViewModelTaskLambda(mainTabViewModel3, null, 13), 3);
                return Unit.INSTANCE;
            case 10:
                MainTabViewModel mainTabViewModel4 = (MainTabViewModel) this.e;
                mainTabViewModel4.getClass();
                x60.b0_2.w(n0_2.i(mainTabViewModel4), null, null, new ViewModelTaskLambda(mainTabViewModel4, null, 9), 3);
                return Unit.INSTANCE;
            case 11:
                MainTabViewModel mainTabViewModel5 = (MainTabViewModel) this.e;
                mainTabViewModel5.getClass();
                // Calls p6.d_2.g with no arguments before launching task 10.
                p6.d_2 logger = q80.a_2.a;
                Object[] logArgs = new Object[0];
                logger.getClass();
                p6.d_2.g(logArgs);
                x60.b0_2.w(n0_2.i(mainTabViewModel5), null, null, new ViewModelTaskLambda(mainTabViewModel5, null, 10), 3);
                return Unit.INSTANCE;
            case 12:
                MainTabViewModel mainTabViewModel6 = (MainTabViewModel) this.e;
                mainTabViewModel6.getClass();
                p6.d_2 logger2 = q80.a_2.a;
                Object[] logArgs2 = new Object[0];
                logger2.getClass();
                p6.d_2.g(logArgs2);
                // Task 6 is launched before task 10, both on the same view model scope, whereas
                // case 11 launches 10 alone.
                x60.b0_2.w(n0_2.i(mainTabViewModel6), null, null, new ViewModelTaskLambda(mainTabViewModel6, null, 6), 3);
                x60.b0_2.w(n0_2.i(mainTabViewModel6), null, null, new ViewModelTaskLambda(mainTabViewModel6, null, 10), 3);
                return Unit.INSTANCE;
            case 13:
                MainTabViewModel mainTabViewModel7 = (MainTabViewModel) this.e;
                mainTabViewModel7.getClass();
                x60.b0_2.w(n0_2.i(mainTabViewModel7), null, null, new ViewModelTaskLambda(mainTabViewModel7, null, 7), 3);
                return Unit.INSTANCE;
            case 14:
                y1_2 recommendFlow = ((MainTabViewModel) this.e).recommendFlow;
                Object current;
                // Retry until the state is swapped for a fresh one
                do {
                    Object value;
                    current = value = recommendFlow.getValue();
                    // Each attempt casts the read value and builds a new UnusedMarker, so a value
                    // of another type ends the loop with ClassCastException.
                    UnusedMarker marker = (UnusedMarker) value;
                } while (!recommendFlow.l(current, new UnusedMarker()));
                // This call runs once, only after the swap has succeeded.
                p6.d_2 logger3 = q80.a_2.a;
                Object[] logArgs3 = new Object[0];
                logger3.getClass();
                p6.d_2.g(logArgs3);
                return Unit.INSTANCE;
            case 15:
                View view = (View) this.e;
                // ContentCaptureSession exists from API 29, so on API 28 both checks fail and null
                // is returned without touching the view; on 29 only the session lookup runs, and
                // on 30 and up both run.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    a5.a_2.f(view);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession session = b3.b_2.b(view);
                    // Without a session no b3.a_2 wrapper is made and the branch returns null.
                    if (session != null) {
                        obj = new b3.a_2(session, view);
                    }
                }
                return obj;
            case 16:
                TabTimelineViewModel tabTimelineViewModel = (TabTimelineViewModel) this.e;
                tabTimelineViewModel.getClass();
                d6.a_2 scope2 = n0_2.i(tabTimelineViewModel);
                // Cases 16 and 17 start LotteryLoadLambda 2 and 12 with e70.d_2.i, while 19 and
                // the default start 13 and 14 with null and 3.
                e70.e_2 defaultDispatcher2 = l0_2.a;
                x60.b0_2.w(scope2, e70.d_2.i, null, new LotteryLoadLambda(tabTimelineViewModel, null, 2), 2);
                return Unit.INSTANCE;
            case 17:
                TabTimelineViewModel tabTimelineViewModel2 = (TabTimelineViewModel) this.e;
                tabTimelineViewModel2.getClass();
                d6.a_2 scope3 = n0_2.i(tabTimelineViewModel2);
                e70.e_2 defaultDispatcher3 = l0_2.a;
                x60.b0_2.w(scope3, e70.d_2.i, null, new LotteryLoadLambda(tabTimelineViewModel2, null, 12), 2);
                return Unit.INSTANCE;
            case 18:
                TabTimelineViewModel tabTimelineViewModel3 = (TabTimelineViewModel) this.e;
                tabTimelineViewModel3.getClass();
                // Launches TabStateResetter index 0 instead of a LotteryLoadLambda.
                x60.b0_2.w(n0_2.i(tabTimelineViewModel3), null, null, new TabStateResetter(tabTimelineViewModel3, null, 0), 3);
                return Unit.INSTANCE;
            case 19:
                TabTimelineViewModel tabTimelineViewModel4 = (TabTimelineViewModel) this.e;
                tabTimelineViewModel4.getClass();
                x60.b0_2.w(n0_2.i(tabTimelineViewModel4), null, null, new LotteryLoadLambda(tabTimelineViewModel4, null, 13), 3);
                return Unit.INSTANCE;
            default:
                TabTimelineViewModel tabTimelineViewModel5 = (TabTimelineViewModel) this.e;
                tabTimelineViewModel5.getClass();
                x60.b0_2.w(n0_2.i(tabTimelineViewModel5), null, null, new LotteryLoadLambda(tabTimelineViewModel5, null, 14), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Binds a TabTimelineViewModel: an i of 19 names onDailyLotteryTutorialShowed, 20 names
     * onKeywordAddPromotionDisplayed, and anything else names turnOffDailyLotteryTutorial. For
     * example, i = 20 reaches the default branch and launches LotteryLoadLambda 14, while i = 19
     * launches 13.
     */
    public TutorialActions(TabTimelineViewModel tabTimelineViewModel, int i) {
        super(0, 0, TabTimelineViewModel.class, tabTimelineViewModel, i == 19 ? "onDailyLotteryTutorialShowed" : i == 20 ? "onKeywordAddPromotionDisplayed" : "turnOffDailyLotteryTutorial", i == 19 ? "onDailyLotteryTutorialShowed()V" : i == 20 ? "onKeywordAddPromotionDisplayed()V" : "turnOffDailyLotteryTutorial()V");
        this.action = i;
    }
}
