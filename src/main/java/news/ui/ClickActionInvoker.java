/*
 * Records one button click in analytics and runs the caller's onClick callback. Kind decides which
 * button the event names and in which order the two steps happen. Kinds 0 to 9 track the event
 * first and then call onClick, while kind 10 and above call onClick first. Most branches send an
 * EventTransitionNone built from screenName and a button object, while kinds 5 and 7 send an
 * EventTransition. Every branch returns Unit.INSTANCE.
 */
package news.ui;

import analytics.event.EventTransitionNone;
import app.analytics2.AnalyticsService;
import app.screen.ArticleFooterShare;
import app.screen.CpRelatedArticleClose;
import app.screen.CpRelatedArticleOpen;
import app.screen.CpRelatedArticleOutside;
import app.screen.DialogFirstLoginNo;
import app.screen.DialogFirstLoginYes;
import app.screen.DialogForceTabAdd001Close;
import app.screen.DialogForceTabAdd002Close;
import app.screen.FontSettingSet;
import app.screen.HeaderBack;
import app.screen.TabAddNotificationBarDelete;
import app.screen.TutorialDaccountClose;
import app.screen.TutorialLotteryClose;
import app.screen.TutorialTabsortOk;
import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind 별로 클릭 이벤트를 기록하고 onClick 을 호출한다 (10 이상은 onClick 을 먼저 호출).
public final class ClickActionInvoker implements Function0 {
    /**
     * Chooses the branch of invoke. Values 0 to 12 each name a button, and any other value,
     * negative ones included, takes the tab-sort OK branch.
     */
    public final int kind;
    /**
     * Receives one track call per invoke, except for kind 10 with a null screenName, which sends
     * none.
     */
    public final AnalyticsService analytics;
    /**
     * Tags every tracked event. Only kind 10 checks it for null; the other branches pass it on as
     * given.
     */
    public final ScreenName screenName;
    /**
     * Runs exactly once per invoke, in every branch, before or after tracking depending on kind.
     */
    public final Function0 onClick;

    /**
     * Takes analytics before the callback. Kind is stored as given, with no range check.
     */
    public ClickActionInvoker(AnalyticsService analyticsService, ScreenName screenName, Function0 function0, int i) {
        this.kind = i;
        this.analytics = analyticsService;
        this.screenName = screenName;
        this.onClick = function0;
    }

    /**
     * Stores the same four fields as the constructor above; only the parameter order differs.
     */
    public ClickActionInvoker(Function0 function0, AnalyticsService analyticsService, ScreenName screenName, int i) {
        this.kind = i;
        this.onClick = function0;
        this.analytics = analyticsService;
        this.screenName = screenName;
    }

    /**
     * Fixes kind to 10, so callers of this constructor get onClick first and no event when
     * screenName is null.
     */
    public ClickActionInvoker(Function0 function0, ScreenName screenName, AnalyticsService analyticsService) {
        this(function0, analyticsService, screenName, 10);
    }

    @Override
    public final Object invoke() {
        // Example: kind 3 tracks a CpRelatedArticleOutside click on screenName and then calls
        // onClick. Kind 99 goes to default, calls onClick, then tracks TutorialTabsortOk.
        switch (this.kind) {
            case 0:
                Click kind = Click.INSTANCE;
                ScreenName screen = this.screenName;
                FontSettingSet button = FontSettingSet.INSTANCE;
                // The same screen, button and Click pattern repeats in each EventTransitionNone
                // branch; only the button object changes.
                EventTransitionNone eventTransitionNone = new EventTransitionNone(screen, button, null, kind, null, 44);
                // Tracking before onClick means the click is recorded even if onClick then throws,
                // and the same holds for kinds 1 to 9.
                this.analytics.track(eventTransitionNone);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                Click kind2 = Click.INSTANCE;
                ScreenName screen2 = this.screenName;
                ArticleFooterShare button2 = ArticleFooterShare.INSTANCE;
                EventTransitionNone eventTransitionNone2 = new EventTransitionNone(screen2, button2, null, kind2, null, 44);
                this.analytics.track(eventTransitionNone2);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                Click kind3 = Click.INSTANCE;
                ScreenName screen3 = this.screenName;
                CpRelatedArticleOpen button3 = CpRelatedArticleOpen.INSTANCE;
                EventTransitionNone eventTransitionNone3 = new EventTransitionNone(screen3, button3, null, kind3, null, 44);
                this.analytics.track(eventTransitionNone3);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 3:
                Click kind4 = Click.INSTANCE;
                ScreenName screen4 = this.screenName;
                CpRelatedArticleOutside button4 = CpRelatedArticleOutside.INSTANCE;
                EventTransitionNone eventTransitionNone4 = new EventTransitionNone(screen4, button4, null, kind4, null, 44);
                this.analytics.track(eventTransitionNone4);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 4:
                Click kind5 = Click.INSTANCE;
                ScreenName screen5 = this.screenName;
                CpRelatedArticleClose button5 = CpRelatedArticleClose.INSTANCE;
                EventTransitionNone eventTransitionNone5 = new EventTransitionNone(screen5, button5, null, kind5, null, 44);
                this.analytics.track(eventTransitionNone5);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 5:
                Click kind6 = Click.INSTANCE;
                // Unlike its neighbours, this branch builds an EventTransition, with screenName
                // first, AuthSdk second and DialogFirstLoginYes as the button argument.
                EventTransition eventTransition = new EventTransition(this.screenName, AuthSdk.INSTANCE, null, DialogFirstLoginYes.INSTANCE, null, null, null, null, null, null, null, kind6, null, 14324);
                this.analytics.track(eventTransition);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 6:
                Click kind7 = Click.INSTANCE;
                ScreenName screen6 = this.screenName;
                DialogFirstLoginNo button6 = DialogFirstLoginNo.INSTANCE;
                EventTransitionNone eventTransitionNone6 = new EventTransitionNone(screen6, button6, null, kind7, null, 44);
                this.analytics.track(eventTransitionNone6);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 7:
                Click kind8 = Click.INSTANCE;
                // Also an EventTransition, but with null in the second position and a final int of
                // 14326 instead of 14324.
                EventTransition eventTransition2 = new EventTransition(this.screenName, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, kind8, null, 14326);
                this.analytics.track(eventTransition2);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 8:
                Click kind9 = Click.INSTANCE;
                ScreenName screen7 = this.screenName;
                DialogForceTabAdd001Close button7 = DialogForceTabAdd001Close.INSTANCE;
                EventTransitionNone eventTransitionNone7 = new EventTransitionNone(screen7, button7, null, kind9, null, 44);
                this.analytics.track(eventTransitionNone7);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 9:
                Click kind10 = Click.INSTANCE;
                ScreenName screen8 = this.screenName;
                DialogForceTabAdd002Close button8 = DialogForceTabAdd002Close.INSTANCE;
                EventTransitionNone eventTransitionNone8 = new EventTransitionNone(screen8, button8, null, kind10, null, 44);
                this.analytics.track(eventTransitionNone8);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 10:
                // onClick runs before the null check, so the callback still fires when no event
                // can be built.
                this.onClick.invoke();
                // With a null screenName, the branch returns without building or tracking any
                // event.
                if (this.screenName != null) {
                    Click kind11 = Click.INSTANCE;
                    ScreenName screen9 = this.screenName;
                    TabAddNotificationBarDelete button9 = TabAddNotificationBarDelete.INSTANCE;
                    EventTransitionNone eventTransitionNone9 = new EventTransitionNone(screen9, button9, null, kind11, null, 44);
                    this.analytics.track(eventTransitionNone9);
                }
                return Unit.INSTANCE;
            case 11:
                // From here on onClick runs first, so an exception thrown by it skips the tracking
                // call.
                this.onClick.invoke();
                Click kind12 = Click.INSTANCE;
                ScreenName screen10 = this.screenName;
                TutorialDaccountClose button10 = TutorialDaccountClose.INSTANCE;
                EventTransitionNone eventTransitionNone10 = new EventTransitionNone(screen10, button10, null, kind12, null, 44);
                this.analytics.track(eventTransitionNone10);
                return Unit.INSTANCE;
            case 12:
                this.onClick.invoke();
                Click kind13 = Click.INSTANCE;
                ScreenName screen11 = this.screenName;
                TutorialLotteryClose button11 = TutorialLotteryClose.INSTANCE;
                EventTransitionNone eventTransitionNone11 = new EventTransitionNone(screen11, button11, null, kind13, null, 44);
                this.analytics.track(eventTransitionNone11);
                return Unit.INSTANCE;
            default:
                // Reached by kind 13 and by every kind outside 0 to 12.
                this.onClick.invoke();
                Click kind14 = Click.INSTANCE;
                ScreenName screen12 = this.screenName;
                TutorialTabsortOk button12 = TutorialTabsortOk.INSTANCE;
                EventTransitionNone eventTransitionNone12 = new EventTransitionNone(screen12, button12, null, kind14, null, 44);
                this.analytics.track(eventTransitionNone12);
                // Like the numbered branches, the default returns Unit.INSTANCE whatever onClick
                // returned.
                return Unit.INSTANCE;
        }
    }
}
