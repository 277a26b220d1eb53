/*
 * One Function2 class serves as three composable bodies, chosen by kind. Kind 0 draws a column
 * with the sort icon and label. Kind 1 draws the area icon and label without opening a node of its
 * own. Any other value draws a column with the setting icon and the delete-tab label. The three
 * public singletons use kinds 0, 1 and 2 and are wrapped into r1.c_2 values by the style holder
 * classes. Colors and typography are read from ThemeHost locals through composer.j.
 */
package app.ui.components;

import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;
import com.ixvano.android.dmenunews.R;
import animation.sheet.e1_2;
import animation.sheet.f6_2;
import h0.c2_2;
import h0.f0_2;
import h0.l;
import h0.v1_2;
import h0.x1_2;
import app.text2.o0_2;
import app.state.o1_2;
import app.state.s_2;
import app.state.z2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import x1.q_2;
import x1.t_2;

public final class TabSheetContent implements Function2 {
    /**
     * Selects the branch in l: 0 gives sort, 1 gives area and anything else gives the setting
     * body; the constructor accepts any int.
     */
    public final int kind;
    public static final TabSheetContent sortTabContent = new TabSheetContent(0);
    public static final TabSheetContent areaTabContent = new TabSheetContent(1);
    public static final TabSheetContent settingTabContent = new TabSheetContent(2);

    public TabSheetContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object l(Object obj, Object obj2) {
        // There is no range check, so a kind such as 5 falls to default and renders the setting
        // body.
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                // All three branches share this skip test: low bits equal to 2 with C() true go to
                // T(), so flags 6 skip and flags 1 render.
                if ((iIntValue & 3) != 2 || !composer.C()) {
                    x1.i_2 horizontalAlignment = x1.c_2.V;
                    x1_2 columnMeasurePolicy = v1_2.a(l.a, horizontalAlignment, composer, 48);
                    int iHashCode = Long.hashCode(composer.T);
                    o1_2 compositionLocals = composer.l();
                    t_2 modifier = x1.a_2.c(composer, q_2.d);
                    x2.h_2.M.getClass();
                    x2.f_2 nodeFactory = x2.g_2.b;
                    // This d0() is paired with the p(true) at the end of the branch; the node is
                    // created with k(nodeFactory) when S is true, and n0() is called otherwise.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    j1.j_2.F(composer, columnMeasurePolicy, x2.g_2.g);
                    j1.j_2.F(composer, compositionLocals, x2.g_2.f);
                    j1.j_2.x(composer, iHashCode, x2.g_2.j);
                    j1.j_2.B(composer, x2.g_2.k);
                    j1.j_2.F(composer, modifier, x2.g_2.d);
                    k2.f_2 sortIcon = b80.g_2.L(R.drawable.ic_sort, 6, composer);
                    z2 colorsLocal = ThemeHost.localColors;
                    // The sort icon uses iconTint, while the label below uses primaryText, both
                    // from the same colors local.
                    e1_2.b(sortIcon, null, null, ((ThemeColors) composer.j(colorsLocal)).iconTint(), composer, 48, 4);
                    String sortLabel = android.support.v4.media.session.b_2.C(R.string.timeline_tab_change_sort, composer);
                    o0_2 sortStyle = ((AppTypography) composer.j(ThemeHost.localTypography)).thumbnailSubEn11100;
                    // This is a long positional list, and the 3 and 1 here differ from the 0s used
                    // by the other two labels, so any edit must keep each argument in its slot.
                    f6_2.b(sortLabel, null, ((ThemeColors) composer.j(colorsLocal)).primaryText(), 0L, null, 0L, null, null, 0L, 3, false, 1, 0, null, sortStyle, composer, 0, 24960, 110586);
                    composer.p(true);
                } else {
                    composer.T();
                }
                return Unit.a;
            case 1:
                s_2 composer2 = (s_2) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Unlike kinds 0 and 2, this branch opens no node, so it has no d0()/p(true) pair
                // and places the icon and text directly.
                if ((iIntValue2 & 3) != 2 || !composer2.C()) {
                    k2.f_2 areaIcon = b80.g_2.L(R.drawable.ic_area, 6, composer2);
                    z2 colorsLocal2 = ThemeHost.localColors;
                    // accentColor tints the icon; the label reads accent() again from the same
                    // local instead of reusing this value.
                    long accentColor = ((ThemeColors) composer2.j(colorsLocal2)).accent();
                    e1_2.b(areaIcon, null, h0.f_2.C(q_2.d, 0.0f, 0.0f, 6, 0.0f, 11), accentColor, composer2, 432, 0);
                    String areaLabel = android.support.v4.media.session.b_2.C(R.string.region_add_area_button, composer2);
                    o0_2 areaStyle = ((AppTypography) composer2.j(ThemeHost.localTypography)).thumbnail15135;
                    f6_2.b(areaLabel, null, ((ThemeColors) composer2.j(colorsLocal2)).accent(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, areaStyle, composer2, 0, 0, 131066);
                } else {
                    composer2.T();
                }
                return Unit.a;
            default:
                s_2 composer3 = (s_2) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) != 2 || !composer3.C()) {
                    x1.i_2 horizontalAlignment2 = x1.c_2.V;
                    h0.h_2 verticalArrangement = l.e;
                    // Kind 0 builds its column on q_2.d with arrangement l.a, whereas this one
                    // uses fill modifier c2_2.a and arrangement l.e.
                    f0_2 fillModifier = c2_2.a;
                    x1_2 columnMeasurePolicy2 = v1_2.a(verticalArrangement, horizontalAlignment2, composer3, 54);
                    int iHashCode2 = Long.hashCode(composer3.T);
                    o1_2 compositionLocals2 = composer3.l();
                    t_2 modifier2 = x1.a_2.c(composer3, fillModifier);
                    x2.h_2.M.getClass();
                    x2.f_2 nodeFactory2 = x2.g_2.b;
                    composer3.d0();
                    if (composer3.S) {
                        composer3.k(nodeFactory2);
                    } else {
                        composer3.n0();
                    }
                    j1.j_2.F(composer3, columnMeasurePolicy2, x2.g_2.g);
                    j1.j_2.F(composer3, compositionLocals2, x2.g_2.f);
                    j1.j_2.x(composer3, iHashCode2, x2.g_2.j);
                    j1.j_2.B(composer3, x2.g_2.k);
                    j1.j_2.F(composer3, modifier2, x2.g_2.d);
                    k2.f_2 settingIcon = b80.g_2.L(R.drawable.ic_tab_setting, 6, composer3);
                    z2 colorsLocal3 = ThemeHost.localColors;
                    e1_2.b(settingIcon, null, null, ((ThemeColors) composer3.j(colorsLocal3)).accent(), composer3, 48, 4);
                    // Between the icon and the label, h0.f_2.e is called with c2_2.r(q_2.d, 6).
                    h0.f_2.e(composer3, c2_2.r(q_2.d, 6));
                    // The label text and its button16100 style are read inline, and its color is
                    // accent, matching the icon.
                    f6_2.b(android.support.v4.media.session.b_2.C(R.string.article_edit_delete_tab, composer3), null, ((ThemeColors) composer3.j(colorsLocal3)).accent(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer3.j(ThemeHost.localTypography)).button16100, composer3, 0, 0, 131066);
                    composer3.p(true);
                } else {
                    composer3.T();
                }
                return Unit.a;
        }
    }
}
