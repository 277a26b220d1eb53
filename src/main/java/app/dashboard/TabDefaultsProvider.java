/*
 * Returns a value chosen by variant on each invoke. Variants 0 to 4 return Unit; 5 builds a new
 * EventTransition with OtherScreenError, SettingTabTop, NetworkErrorReload and UserAction$Click; 6
 * wraps a new CallbackAdapter(27) in v1.t_2; any other value throws IllegalStateException.
 * ScrollableTabRowContent uses variant 0 as a callback with no effect.
 */
package app.dashboard;

import app.screen.NetworkErrorReload;
import app.tabs3.CallbackAdapter;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabDefaultsProvider implements Function0 {
    public final int variant;

    public TabDefaultsProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return new EventTransition(OtherScreenError.INSTANCE, SettingTabTop.instance, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
            case 6:
                v1.t_2 value = new v1.t_2(new CallbackAdapter(27));
                // d() is called on the new instance before it is returned, so callers receive it
                // after that call.
                value.d();
                return value;
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
