/*
 * Two-argument composable with two shared instances selected by mode. Mode 0 draws the ranking tab
 * as a row holding the selected ranking icon and the ranking tab label, and mode 1 draws nothing.
 * RankingTabLambdas wraps the mode 0 instance and RankingPreviewLambdas wraps the mode 1 instance,
 * so both are reused rather than built per call.
 */
package app.ranking.ui;

import animation.sheet.e1_2;
import animation.sheet.f6_2;

import h0.c2_2;
import h0.v1_2;
import h0.x1_2;

import app.text2.o0_2;

import app.state.o1_2;
import app.state.z2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import maintab.MainTabType;

import theme.AppColors;
import theme.AppTypography;
import theme.ThemeLocals;

public final class RankingTabContent implements Function2 {
    /**
     * Created once at class initialisation; the constructor is public, and any mode other than 0
     * behaves like 1.
     */
    public static final RankingTabContent RankingTabInstance = new RankingTabContent(0);
    public static final RankingTabContent PreviewInstance = new RankingTabContent(1);
    public final int mode;

    public RankingTabContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    j1.s_2 composer = (j1.s_2) composerArg;
                    // Same skip test as in RankingScreen: when the low two bits of changedArg
                    // equal 2 and composer.C() returns true, composer.T() runs and no row is
                    // emitted.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        x1.i_2 verticalAlignment = x1.c_2.V;
                        // Row children are arranged by h0.l.a and aligned by x1.c_2.V; the row
                        // node is then emitted with the same nodeFactory-or-n0 pattern as
                        // RankingScreen.
                        x1_2 rowPolicy = v1_2.a(h0.l.a, verticalAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        o1_2 localMap = composer.l();
                        x1.q_2 emptyModifier = x1.q_2.d;
                        x1.t_2 rowModifier = x1.a_2.c(composer, emptyModifier);
                        x2.h_2.M.getClass();
                        x2.f_2 nodeFactory = x2.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        j1.j_2.F(composer, rowPolicy, x2.g_2.g);
                        j1.j_2.F(composer, localMap, x2.g_2.f);
                        j1.j_2.x(composer, hashCode, x2.g_2.j);
                        j1.j_2.B(composer, x2.g_2.k);
                        j1.j_2.F(composer, rowModifier, x2.g_2.d);
                        MainTabType tabType = MainTabType.Flash;
                        // The icon is tinted with the theme's icon colour, and its modifier is
                        // built through c2_2.n with 32.
                        k2.f_2 icon = b80.g_2.L(com.ixvano.android.dmenunews.R.drawable.ic_main_tab_ranking_selected,
                                54, composer);
                        z2 localColors = ThemeLocals.LocalColors;
                        long iconColor = ((AppColors) composer.j(localColors)).getIconColor();
                        e1_2.b(icon, null, c2_2.n(b0.n_2.g(emptyModifier, e2.t_2.f, e2.a0_2.b), 32), iconColor,
                                composer, 432, 0);
                        // The label comes from the main_tab_ranking string resource and uses the
                        // theme's tabLabel style and text colour, with its modifier built by
                        // h0.f_2.C from 5.
                        String label = android.support.v4.media.session.b_2.C(
                                com.ixvano.android.dmenunews.R.string.main_tab_ranking, composer);
                        o0_2 labelStyle = ((AppTypography) composer.j(ThemeLocals.LocalTypography)).tabLabel;
                        long textColor = ((AppColors) composer.j(localColors)).getTextColor();
                        f6_2.b(label, h0.f_2.C(emptyModifier, 5, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, null, 0L, null,
                                null, 0L, 2, false, 1, 0, null, labelStyle, composer, 48, 24960, 110584);
                        composer.p(true);
                    }
                    return Unit.a;
                }
            default:
                {
                    j1.s_2 composer = (j1.s_2) composerArg;
                    // Mode 1 only runs the skip check and emits no content in either case.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    }
                    return Unit.a;
                }
        }
    }
}
