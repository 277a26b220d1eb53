/*
 * Two-argument content function that passes item, duration, navigation state and title into a new
 * SportsSubtabContent and hands the result to h4_2.l with the composer.
 */
package app.coroutines;

import com.google.android.gms.internal.measurement.h4_2;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SportsSubtabContent2 implements Function2 {

    public final i3.o0_2 navigationState;
    public final SportsSubTabListData.SportsSubtabItem item;
    public final String title;
    public final long durationMs;

    public SportsSubtabContent2(
            SportsSubTabListData.SportsSubtabItem item,
            long durationMs,
            i3.o0_2 navigationState,
            String title
    ) {
        this.item = item;
        this.durationMs = durationMs;
        this.navigationState = navigationState;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        // The body is skipped with composer.T() only when the low two bits of changed equal 2 and
        // composer.C() is true. Any other case builds the inner content, for example changed 0 or
        // 3, or 2 with C() false.
        if ((changed & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            i3.o0_2 navigationState = this.navigationState;
            String title = this.title;
            SportsSubTabListData.SportsSubtabItem item = this.item;
            long durationMs = this.durationMs;
            // r1.d_2.c gets a fixed integer key, the newly built lambda and the composer; its
            // result, the composer and a trailing 6 go to h4_2.l.
            h4_2.l(
                    r1.d_2.c(
                            -1559407282,
                            (Function2)(new SportsSubtabContent(item, durationMs, navigationState, title)),
                            composer),
                    composer,
                    6
            );
        }

        return Unit.INSTANCE;
    }
}
