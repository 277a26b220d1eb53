/*
 * Zero-argument callback that sets the flag holder to true and then passes the scope, view model,
 * loading indicator and holders to g5_2.d. Both stage branches run identical code, so the stage
 * value does not change behavior.
 */
package app.timeline2;

import com.google.android.gms.internal.measurement.g5_2;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s8.LoadingIndicator;

import x60.CoroutineScope;

public final class SetFlagAction implements Function0 {
    public final int stage;
    /**
     * Written with Boolean.TRUE on every invoke; the other three holders are only passed on.
     */
    public final z0_2 flag;
    public final CoroutineScope scope;
    public final FollowTimelineViewModel repository;
    public final LoadingIndicator navigator;
    public final z0_2 first;
    public final z0_2 second;
    public final z0_2 third;

    public SetFlagAction(z0_2 flag, CoroutineScope scope, FollowTimelineViewModel repository, LoadingIndicator navigator, z0_2 first, z0_2 second, z0_2 third, int stage) {
        this.stage = stage;
        this.flag = flag;
        this.scope = scope;
        this.repository = repository;
        this.navigator = navigator;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.stage) {
            case 0: {
                // Set before the call, so the holder already contains true when it reaches g5_2.d
                // as the sixth argument.
                this.flag.setValue(Boolean.TRUE);
                g5_2.d(this.scope, this.repository, this.navigator, this.first, this.second, this.flag, this.third);
                return Unit.a;
            }
            default: {
                this.flag.setValue(Boolean.TRUE);
                g5_2.d(this.scope, this.repository, this.navigator, this.first, this.second, this.flag, this.third);
                return Unit.a;
            }
        }
    }
}
