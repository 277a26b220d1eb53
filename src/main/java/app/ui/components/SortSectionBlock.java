/*
 * Composable body. Unless it is skipped, it hands a ResumeEffectDispatcher for analyticsParams and
 * analyticsScreen to k20.c_2.k. It then emits a box node whose child is built by
 * com.bumptech.glide.c_2.u from a ClickActionInvoker around onSortClick, contentLambda and a
 * modifier placed using itemSpacing. Both objects are read back from the composer with N() and
 * rebuilt only when its checks on their inputs return true or the slot holds n_2.a.
 */
package app.ui.components;

import app.analytics2.AnalyticsService;
import app.coroutines.ResumeEffectDispatcher;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import h0.c2_2;
import h0.f0_2;
import h0.r_2;
import h0.u_2;
import app.state.n_2;
import app.state.o1_2;
import app.state.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import news.ui.ClickActionInvoker;
import ui.layout.q0_2;
import x1.q_2;
import x1.t_2;

public final class SortSectionBlock implements Function2 {
    public final AnalyticsService analyticsParams;
    public final ScreenName analyticsScreen;
    public final float itemSpacing;
    public final Function0 onSortClick;
    public final d2.c_2 contentLambda;

    public SortSectionBlock(AnalyticsService analyticsService, ScreenName analyticsScreen, float f, Function0 onSortClick, d2.c_2 contentLambda) {
        this.analyticsParams = analyticsService;
        this.analyticsScreen = analyticsScreen;
        this.itemSpacing = f;
        this.onSortClick = onSortClick;
        this.contentLambda = contentLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object l(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // Work runs unless the low two bits of the flags equal 2 and C() is true: flags 2 or 6
        // with C() true go to T(), while flags 3 always run.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            Unit unit = Unit.a;
            // Z(625309263) pairs with the p(false) after the dispatcher is resolved, and the later
            // Z(-2059207240) pairs with the second p(false).
            composer.Z(625309263);
            AnalyticsService analyticsService = this.analyticsParams;
            // Plain | instead of || makes both h calls run every time, even when the first already
            // returned true.
            boolean zH = composer.h(analyticsService) | composer.h(this.analyticsScreen);
            Object objN = composer.N();
            j1.g_2 emptySlot = n_2.a;
            // A slot holding n_2.a gets a new dispatcher even when neither h call returned true.
            if (zH || objN == emptySlot) {
                objN = new ResumeEffectDispatcher(analyticsService, this.analyticsScreen, 14);
                composer.k0(objN);
            }
            Function1 function12 = (Function1) objN;
            composer.p(false);
            k20.c_2.k(unit, null, function12, composer, 6);
            f0_2 fillModifier = c2_2.c;
            q0_2 boxMeasurePolicy = r_2.d(x1.c_2.d, false);
            int iHashCode = Long.hashCode(composer.T);
            o1_2 compositionLocals = composer.l();
            t_2 modifier = x1.a_2.c(composer, fillModifier);
            x2.h_2.M.getClass();
            x2.f_2 nodeFactory = x2.g_2.b;
            composer.d0();
            // After d0(), S selects between k(nodeFactory) and n0(); the p(true) at the end of
            // this branch pairs with this d0().
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, boxMeasurePolicy, x2.g_2.g);
            j1.j_2.F(composer, compositionLocals, x2.g_2.f);
            j1.j_2.x(composer, iHashCode, x2.g_2.j);
            j1.j_2.B(composer, x2.g_2.k);
            j1.j_2.F(composer, modifier, x2.g_2.d);
            u_2 boxScope = u_2.a;
            x1.j_2 alignment = x1.c_2.i;
            float f = 10;
            // The box child gets -8 and itemSpacing + 10 through h0.f_2.v, then 2.0f through
            // x1.a_2.d; with itemSpacing 4, the second value is 14.
            t_2 balloonModifier = x1.a_2.d(h0.f_2.v(boxScope.a(q_2.d, alignment), -8, this.itemSpacing + f), 2.0f);
            composer.Z(-2059207240);
            Function0 function0 = this.onSortClick;
            // f checks the callback and h checks the two analytics values; all three run because
            // the | does not short-circuit.
            boolean zF = composer.f(function0) | composer.h(analyticsService) | composer.h(this.analyticsScreen);
            Object objN2 = composer.N();
            if (zF || objN2 == emptySlot) {
                objN2 = new ClickActionInvoker(function0, analyticsService, this.analyticsScreen, 13);
                composer.k0(objN2);
            }
            Function0 function03 = (Function0) objN2;
            composer.p(false);
            com.bumptech.glide.c_2.u(function03, this.contentLambda, balloonModifier, composer, 0, 0);
            composer.p(true);
        } else {
            composer.T();
        }
        return Unit.a;
    }
}
