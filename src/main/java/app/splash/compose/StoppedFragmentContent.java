/*
 * Builds the top-level body of the stopped screen for an ApplicationStoppedFragment. It caches a
 * SwitchCallable(fragment, 3) as the action and passes it to SerialDescriptors.Section with 0 and
 * a modifier from h0.f_2.t(c2_2.c).
 */
package app.splash.compose;

import app.stopped.SerialDescriptors;

import app.ui.SwitchCallable;

import com.ixvano.android.dmenunews.ui.feature.splash.stopped.ApplicationStoppedFragment;

import h0.c2_2;

import app.state.n_2;
import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The StoppedFragmentContent class extends {@link kotlin.jvm.functions.Function2} to render
 * the top-level content for the stopped screen of the given fragment.
 * Extends kotlin.jvm.functions.Function2
 */
public final class StoppedFragmentContent implements Function2 {
    public final ApplicationStoppedFragment fragment;

    public StoppedFragmentContent(ApplicationStoppedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s_2 c = (s_2) p1;
        if ((((Number) p2).intValue() & 3) == 2 && c.C()) {
            c.T();
        } else {
            c.Z(436738402);
            ApplicationStoppedFragment app = fragment;
            // A new SwitchCallable is created only when h(fragment) reports a change or the slot
            // still holds the n_2.a sentinel, so the action stays tied to the current fragment.
            boolean hashFragment = c.h(app);
            Object fragNow = c.N();
            if (hashFragment || fragNow == n_2.a) {
                fragNow = new SwitchCallable(app, 3);
                c.k0(fragNow);
            }
            Function0 onStopClick = (Function0) fragNow;
            c.p(false);
            SerialDescriptors.Section(0, c, onStopClick, h0.f_2.t(c2_2.c));
        }
        return Unit.INSTANCE;
    }
}
