/*
 * Holds two click handlers for the terms screen, and caseIndex picks one: 0 records an agree tap,
 * any other value records a decline tap. Each handler first passes a target to onSelected and then
 * tracks an EventTransition through the analytics service. The shared state is read on every call,
 * so its current value decides which screen is recorded.
 */
package app.terms;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeLoadFlow;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimePrivacyPolicy;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeTerms;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.screen.KiyakuAgree;
import screen.KiyakuDecline;

import app.analytics2.AnalyticsService;

import webview.BackButtonAction;

public final class EventClickAction implements Function0 {
    public final int caseIndex;
    public final Function1 onSelected;
    public final AnalyticsService tracker;
    /**
     * Case 0 reads this as a Boolean and the default case reads it as a ScreenName. Each instance
     * must be built with a state that holds the type its caseIndex expects, or the cast throws.
     */
    public final z0_2 state;


    public EventClickAction(int i, AnalyticsService analyticsService, z0_2 mutableValue, Function1 lambda) {
        this.caseIndex = i;
        this.onSelected = lambda;
        this.tracker = analyticsService;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                // True reports the terms screen and false reports the privacy policy screen. The
                // same value is passed to onSelected and used as the event's source screen.
                ScreenName variable = ((Boolean) state.getValue()).booleanValue() ? StartFirstTimeTerms.instance : StartFirstTimePrivacyPolicy.instance;
                onSelected.invoke(variable);
                UserAction$Click userAction$Click = UserAction$Click.INSTANCE;
                StartFirstTimeLoadFlow startFirstTimeLoadFlow = StartFirstTimeLoadFlow.instance;
                KiyakuAgree kiyakuAgree = KiyakuAgree.instance;
                EventTransition eventTransition = new EventTransition(variable, startFirstTimeLoadFlow, null, kiyakuAgree, null, null, null, null, null, null, null, userAction$Click, null, 14324);
                tracker.track(eventTransition);
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                BackButtonAction backButtonAction = BackButtonAction.instance;
                // The decline path hands the back-button action to onSelected rather than a screen
                // name. The recorded screen comes straight from state.
                onSelected.invoke(backButtonAction);
                ScreenName screenName = (ScreenName) state.getValue();
                UserAction$Click instance = UserAction$Click.INSTANCE;
                KiyakuDecline instance2 = KiyakuDecline.instance;
                EventTransition eventTransition = new EventTransition(screenName, null, null, instance2, null, null, null, null, null, null, null, instance, null, 14326);
                tracker.track(eventTransition);
                return unit;
            }
        }
    }
}
