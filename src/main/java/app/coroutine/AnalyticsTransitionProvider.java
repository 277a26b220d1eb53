/*
 * Produces a value on demand from one StateReader, and kind decides what is read and how it
 * becomes the result. Kinds 0 and 1 rewrap a packed offset. Kind 2 picks an analytics screen name
 * from the web view load state. Kind 4 returns a Boolean. Every other kind builds a click event
 * for a network-error reload on the screen held in the state.
 */
package app.coroutine;

import anim.VectorConverter;
import app.base2.BadgeError;
import app.base2.Described;
import app.base2.InSessionBadge;
import app.base2.NotInSessionBadge;
import app.screen.NetworkErrorReload;
import app.state.StateReader;
import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailClose;
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailError;
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpen;
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpenNoLogin;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import geometry.Offset;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import webview.CampaignLoaded;
import webview.WebViewLoadState;

public final class AnalyticsTransitionProvider implements Function0 {
    /**
     * Chooses the branch in invoke and is fixed at construction; any value outside 0–4, negatives
     * included, falls into the default branch.
     */
    public final int kind;
    public final StateReader state;

    public AnalyticsTransitionProvider(StateReader stateReader, int kind) {
        this.kind = kind;
        this.state = stateReader;
    }

    @Override
    public final Object invoke() {
        ScreenName screenName;
        int kind = this.kind;
        StateReader stateReader = this.state;
        switch (kind) {
            case 0:
                // Builds a new Offset from the stored packed value instead of returning the stored
                // object.
                return new Offset(((Offset) stateReader.getValue()).packedValue);
            case 1:
                VectorConverter converter = MagnifierDefaults.offsetConverter;
                return new Offset(((Offset) stateReader.getValue()).packedValue);
            case 2:
                WebViewLoadState webViewLoadState = (WebViewLoadState) stateReader.getValue();
                // Any load state other than CampaignLoaded gives a null screen name, so callers
                // must accept null from this kind.
                CampaignLoaded campaignLoaded = webViewLoadState instanceof CampaignLoaded ? (CampaignLoaded) webViewLoadState : null;
                if (campaignLoaded != null) {
                    Described described = campaignLoaded.campaignState;
                    // Maps campaign states as follows: NotInSessionBadge becomes
                    // CampaignDetailClose and BadgeError becomes CampaignDetailError.
                    if (described instanceof NotInSessionBadge) {
                        screenName = CampaignDetailClose.INSTANCE;
                    } else if (described instanceof BadgeError) {
                        screenName = CampaignDetailError.INSTANCE;
                    } else {
                        if (!(described instanceof InSessionBadge)) {
                            // A Described that is none of the three handled types throws instead
                            // of returning a name.
                            throw new NoWhenBranchMatchedException();
                        }
                        // A logged-in session maps to CampaignDetailOpen and any other session to
                        // CampaignDetailOpenNoLogin.
                        screenName = ((InSessionBadge) described).isLoggedIn ? CampaignDetailOpen.INSTANCE : CampaignDetailOpenNoLogin.INSTANCE;
                    }
                } else {
                    screenName = null;
                }
                return screenName;
            case 3:
                UserAction.Click click = UserAction.Click.INSTANCE;
                ScreenName screenName2 = (ScreenName) stateReader.getValue();
                // The state must hold a ScreenName, which becomes the event's second argument; the
                // error screen, reload target and click action are fixed.
                return new EventTransition(OtherScreenError.INSTANCE, screenName2, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, click, null, 14324);
            case 4:
                Boolean bool = (Boolean) stateReader.getValue();
                // getClass throws NullPointerException when the state holds null, so this branch
                // never returns null.
                bool.getClass();
                return bool;
            default:
                // Builds the same event as kind 3, so a change to one branch must be copied to the
                // other to keep them in step.
                UserAction.Click click2 = UserAction.Click.INSTANCE;
                ScreenName screenName3 = (ScreenName) stateReader.getValue();
                return new EventTransition(OtherScreenError.INSTANCE, screenName3, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, click2, null, 14324);
        }
    }
}
