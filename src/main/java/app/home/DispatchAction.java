/*
 * Packs one of three click actions into a single zero-argument callback, and mode picks which one
 * runs. Mode 0 runs a callback and then launches the login intent through an activity-result
 * launcher. Mode 1 opens SettingTabSortActivity and may log a transition. Any other mode sets a
 * Compose state to true and logs a header-reload click. The three Object fields change meaning
 * with the mode, so each caller must pass the types that mode's branch casts to, or invoke throws
 * ClassCastException.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import analytics.event.EventTransitionNone;
import app.analytics2.AnalyticsService;
import app.flow4.FlowEvent;
import app.login.AuthActivityIntents;
import app.login.LoginPrompt;
import app.screen.HeaderReload;
import app.screen.TabSettingSetting;
import androidx.activity.result.ActivityResultLauncher;
import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final Object payload;
    public final Object tracker;
    public final int mode;
    public final Object context;

    /**
     * Fixes mode to 1 and stores each argument where case 1 reads it: the context in context, the
     * screen name in payload and the analytics service in tracker.
     */
    public DispatchAction(Context context, ScreenName screenName, AnalyticsService tracker) {
        this.mode = 1;
        this.context = context;
        this.payload = screenName;
        this.tracker = tracker;
    }

    /**
     * General form: payload, tracker and context must match the casts of the branch chosen by
     * mode; mode 0, for example, needs a Function0, an ActivityResultLauncher and a Context.
     */
    public DispatchAction(Object payload, Object tracker, Object context, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {

                Function0 onComplete = (Function0) this.payload;
                ActivityResultLauncher launcher = (ActivityResultLauncher) this.tracker;
                Context context = (Context) this.context;
                // onComplete runs before the login intent is handed to the launcher.
                onComplete.invoke();
                launcher.launch(AuthActivityIntents.INSTANCE.createIntent(context, LoginPrompt.NONE));
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.context;
                ScreenName screenName = (ScreenName) this.payload;
                AnalyticsService tracker = (AnalyticsService) this.tracker;
                context.startActivity(new Intent(context, SettingTabSortActivity.class));
                // A null screen name still opens the sort screen but sends no event; tracker is
                // only read on the non-null path.
                if (screenName != null) {
                    EventTransition transition = new EventTransition(screenName, SettingTabTop.instance, null, TabSettingSetting.INSTANCE, null, null, null, null, null, null, null, UserAction.Click.INSTANCE, true, null);
                    tracker.send(transition);
                }
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsService tracker = (AnalyticsService) this.payload;
                FlowEvent flow = (FlowEvent) this.tracker;
                ((androidx.compose.runtime.MutableState) this.context).setValue(Boolean.TRUE);
                EventTransitionNone transition = new EventTransitionNone(flow.screenName, HeaderReload.instance, null, UserAction.Click.INSTANCE, null);
                tracker.send(transition);
                return Unit.INSTANCE;
            }
        }
    }
}
