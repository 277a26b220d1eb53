/*
 * Click callback with three behaviours picked by kind; each one logs a click through eventSender
 * and writes to a MutableValue field. Kind 0 logs a back-header transition for the top or bottom
 * terms screen, then either clears enabledState or sets termsState, and returns which of the two
 * happened. Every other kind sets enabledState to true and logs a reload-header event whose screen
 * is read from termsState.
 */
package app.terms3;

import app.analytics2.AnalyticsService;

import app.state.MutableValue;

import analytics.event.EventTransitionNone;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsBottom;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsTop;

import app.screen.HeaderBack;
import app.screen.HeaderReload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsToggleAction implements Function0 {

    public final int kind;

    public final AnalyticsService eventSender;
    public final MutableValue enabledState;
    /**
     * What these fields must hold depends on kind. Kind 0 reads both as Booleans; other kinds read
     * termsState as a ScreenName, and any other type throws ClassCastException.
     */
    public final MutableValue termsState;

    public TermsToggleAction(AnalyticsService eventSender,
                             MutableValue enabledState,
                             MutableValue termsState,
                             int kind) {
        this.kind = kind;
        this.eventSender = eventSender;
        this.enabledState = enabledState;
        this.termsState = termsState;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {

                // A null value here would throw NullPointerException when unboxed for the screen
                // choice; true picks SettingTermsTop and false picks SettingTermsBottom.
                Boolean isEnabled = (Boolean) enabledState.getValue();

                ScreenName currentScreen = isEnabled
                        ? SettingTermsTop.instance
                        : SettingTermsBottom.instance;

                EventTransition event = new EventTransition(
                        currentScreen,
                        null,
                        null,
                        HeaderBack.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        UserAction$Click.INSTANCE,
                        null,
                        14326
                );

                eventSender.log(event);

                // enabledState is read again after logging. If it is true, it becomes false and
                // the result is false; if it is false, enabledState is left alone, termsState is
                // set to true and the result is true.
                boolean opened;
                if ((Boolean) enabledState.getValue()) {
                    enabledState.setValue(Boolean.FALSE);
                    opened = false;
                } else {
                    termsState.setValue(Boolean.TRUE);
                    opened = true;
                }
                return opened;
            }

            // Kind 1 and every other value run identical code: enabledState is set before the
            // event is built, so the log always follows the state change.
            case 1: {

                enabledState.setValue(Boolean.TRUE);

                EventTransitionNone event = new EventTransitionNone(
                        (ScreenName) termsState.getValue(),
                        HeaderReload.instance,
                        null,
                        UserAction$Click.INSTANCE,
                        null,
                        44
                );

                eventSender.log(event);
                return Unit.INSTANCE;
            }

            default: {

                enabledState.setValue(Boolean.TRUE);

                EventTransitionNone event = new EventTransitionNone(
                        (ScreenName) termsState.getValue(),
                        HeaderReload.instance,
                        null,
                        UserAction$Click.INSTANCE,
                        null,
                        44
                );

                eventSender.log(event);
                return Unit.INSTANCE;
            }
        }
    }
}
