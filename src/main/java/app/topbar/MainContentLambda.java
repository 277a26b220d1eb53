/*
 * Function2 that renders one of two point-related composable bodies from a captured click action
 * and PointResult; which constructor ran fixes the arity. Arity 0 hands
 * MainTabComposables.campaignTabLambda and content built from a PointContentLambda to g1.e_2.b.
 * Arity 1 emits a top-start box holding a clickable inner box painted with the surface color. That
 * inner box draws the point icon and, while the result is PointLoading, a status badge.
 */
package app.topbar;

import ads.AdDisplayId;

import callbacks.CallbackLambda;

import com.google.android.gms.internal.measurement.o3_2;

import composeutil.ComposeRememberUtils;

import e2.a0_2;

import h0.c2_2;
import h0.u_2;

import app.state.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import point.PointLoading;
import app.user.model.PointResult;

import pointcontent.PointContentLambda;

import theme.AppColors;
import theme.ThemeLocals;

import ui.layout.q0_2;

import x1.t_2;

public final class MainContentLambda implements Function2 {
    public final int arity;
    public final Function0 onClick;
    /**
     * PointResult shown by both branches; the arity 1 branch also chooses whether to draw the
     * badge from its runtime type.
     */
    public final PointResult navigator;

    /**
     * The two constructors differ only in parameter order: (onClick, navigator) gives arity 1, and
     * (navigator, onClick) gives arity 0.
     */
    public MainContentLambda(Function0 onClick, PointResult navigator) {
        this.arity = 1;
        this.onClick = onClick;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (arity) {
            case 0:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    // When the low two bits of the second argument equal 2 (e.g. 2 or 6, but not
                    // 3) and composer.C() is true, only composer.T() runs and nothing else is
                    // emitted.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        r1.c_2 tabLambda = MainTabComposables.campaignTabLambda;
                        Function0 clickAction = onClick;
                        PointResult state = this.navigator;
                        r1.c_2 content = r1.d_2.c(-1449320477, new PointContentLambda(2, state, clickAction), composer);
                        g1.e_2.b(tabLambda, x1.q_2.d, null, content, 0.0F, null, null, composer, 3078, 244);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    j1.s_2 composer = (j1.s_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        x1.j_2 topStart = x1.c_2.d;
                        // Outer and inner boxes both use h0.r_2.d(topStart, false), and the
                        // nodeFactory and x2.g_2 setters fetched for the outer node are reused for
                        // the inner one.
                        q0_2 outerPolicy = h0.r_2.d(topStart, false);
                        int outerKeyHash = Long.hashCode(composer.T);
                        o1_2 outerLocals = composer.l();
                        x1.q_2 modifier = x1.q_2.d;
                        t_2 outerModifier = x1.a_2.c(composer, modifier);
                        x2.f_2 nodeFactory = x2.g_2.b;
                        // d0 comes first, then k(nodeFactory) when composer.S is true or n0()
                        // otherwise; the property calls come after that choice, and the inner node
                        // repeats the same order.
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        x2.e_2 setMeasurePolicy = x2.g_2.g;
                        j1.j_2.F(composer, outerPolicy, setMeasurePolicy);
                        x2.e_2 setLocals = x2.g_2.f;
                        j1.j_2.F(composer, outerLocals, setLocals);
                        Integer outerHash = outerKeyHash;
                        x2.e_2 setKeyHash = x2.g_2.j;
                        j1.j_2.x(composer, outerHash, setKeyHash);
                        x2.d_2 keyHashCallback = x2.g_2.k;
                        j1.j_2.B(composer, keyHashCallback);
                        x2.e_2 setModifier = x2.g_2.d;
                        j1.j_2.F(composer, outerModifier, setModifier);
                        t_2 clipped = b2.g_2.b(c2_2.r(modifier, 121), o0.f_2.a(4));
                        composer.Z(2086870251);
                        Function0 clickAction = onClick;
                        // A new CallbackLambda(8, clickAction) is built and passed to k0 only when
                        // composer.f(clickAction) returns true or composer.N() returns the
                        // j1.n_2.a sentinel. Otherwise the stored object is reused as the click
                        // handler.
                        boolean changed = composer.f(clickAction);
                        Object remembered = composer.N();
                        if (changed || remembered == j1.n_2.a) {
                            remembered = new CallbackLambda(8, clickAction);
                            composer.k0(remembered);
                        }
                        Function0 rememberedClick = (Function0) remembered;
                        composer.p(false);
                        t_2 boxModifier = b0.n_2.g(b0.n_2.l(clipped, false, null, rememberedClick, 15),
                                ((AppColors) composer.j(ThemeLocals.LocalColors)).surface(), a0_2.b);
                        q0_2 innerPolicy = h0.r_2.d(topStart, false);
                        int innerKeyHash = Long.hashCode(composer.T);
                        o1_2 innerLocals = composer.l();
                        t_2 innerModifier = x1.a_2.c(composer, boxModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        j1.j_2.F(composer, innerPolicy, setMeasurePolicy);
                        j1.j_2.F(composer, innerLocals, setLocals);
                        // The inner node passes its key hash through
                        // ComposeRememberUtils.applyKeyHash instead of the separate j1.j_2.x and B
                        // calls used for the outer node.
                        ComposeRememberUtils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashCallback);
                        j1.j_2.F(composer, innerModifier, setModifier);
                        t_2 iconModifier = c2_2.e(modifier, 36);
                        PointResult state = this.navigator;
                        AdDisplayId.pointIcon(state, iconModifier, composer, 48);
                        composer.Z(-1475037546);
                        // The badge is drawn only for PointLoading; any other PointResult shows
                        // just the icon.
                        if (state instanceof PointLoading) {
                            AdDisplayId.statusBadge(u_2.a.b(), composer, 0);
                        }
                        o3_2.q(composer, false, true, true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public MainContentLambda(PointResult navigator, Function0 onClick) {
        this.arity = 0;
        this.navigator = navigator;
        this.onClick = onClick;
    }
}
