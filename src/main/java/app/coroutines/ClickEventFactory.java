/*
 * Builds an analytics transition event for a click on the network-error reload control, tagged
 * with the screen given at construction. invoke allocates a new EventTransition on each call. It
 * pairs OtherScreenError and NetworkErrorReload with UserAction$Click and leaves the remaining
 * optional slots null. kind is stored, but every branch, including default, builds the same event,
 * so callers get equal results for any kind.
 */
package app.coroutines;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import app.screen.NetworkErrorReload;

import kotlin.jvm.functions.Function0;

public final class ClickEventFactory implements Function0 {
    public final int kind;
    /**
     * Reported as the event's screen and passed through as is, so a null here reaches the event
     * unchanged.
     */
    public final ScreenName screenInfo;

    public ClickEventFactory(ScreenName screenInfo, int kind) {
        this.kind = kind;
        this.screenInfo = screenInfo;
    }

    @Override
    public final Object invoke() {

        // Each case returns a freshly allocated event rather than a shared one, so two calls never
        // return the same instance.
        switch (kind) {

            case 0: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                // Arguments in order: the error screen singleton, this screen, a null slot, the
                // reload target, seven null slots, the click action in the twelfth position, one
                // more null, then the fixed integer constant, passed through unchanged.
                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );
            }
            case 1: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );
            }
            case 2: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );
            }
            case 3: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );

            }
            case 4: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );
            }
            case 5: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );
            }
            default: {
                UserAction$Click click = UserAction$Click.INSTANCE;

                return new EventTransition(
                        (OtherScreenError)OtherScreenError.INSTANCE,
                        (ScreenName)this.screenInfo, null,
                        NetworkErrorReload.INSTANCE, null, null, null, null,
                        null, null, null, (UserAction$Click)click, null, 14324
                );

            }

        }

    }
}
