/*
 * Draws one tab of a tab row; TabRowContent creates one instance per title. invoke works out
 * padding and background color from the tab's position and selection, then adds a
 * TabBorderElement, a semantics block and the test tag "scrollableTabRow_" plus the label. It then
 * sets up a node that holds the tab content from r5_2.a and an element whose two callbacks pass
 * this tab's index to onSelect and onReselect.
 */
package app.dashboard;

import app.tabs3.CallbackAdapter;
import app.tabs3.IntCallbackAction;

import animation.sheet.r5_2;

import app.state.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollableTabRowContent implements Function2 {
    public final o0.e_2 paddings;
    public final boolean selected;
    public final long selectedColor;
    public final long unselectedColor;
    public final long textColor;
    public final int index;
    public final int tabCount;
    public final String label;
    public final Function1 onSelect;
    public final Function1 onReselect;
    public final r60.e_2 indicatorIndices;
    /**
     * TabRowContent passes its list's last index here, not the selected one; the value only
     * reaches TabContentLambda2.
     */
    public final int selectedTab;

    public ScrollableTabRowContent(o0.e_2 paddings, boolean z, long j, long j2, long j3, int i, int i2, String str, Function1 function1, Function1 function12, r60.e_2 indicatorIndices, int i3) {
        this.paddings = paddings;
        this.selected = z;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.textColor = j3;
        this.index = i;
        this.tabCount = i2;
        this.label = str;
        this.onSelect = function1;
        this.onReselect = function12;
        this.indicatorIndices = indicatorIndices;
        this.selectedTab = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        // When the low two bits of the second argument are 2 and composer.C() returns true, only
        // composer.T() runs and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            int i5 = this.tabCount;
            int i4 = this.index;
            int isLast = i4 == i5 - 1 ? 1 : 0;
            int isSecondLast = i4 == i5 - 2 ? 1 : 0;
            boolean z3 = this.selected;
            // Worked example with five tabs: a selected index 0 gets top 0, start 4, end 1; an
            // unselected index 3 is second last, so top 4, start 0, end 0; index 4 is last, so top
            // 4 even when selected, start 0, end 0.
            float topPadding = z3 && isLast == 0 ? (float) 0 : 4;
            float startPadding = i4 == 0 ? (float) 4 : 0;
            float endPadding = isSecondLast == 0 && isLast == 0 ? (float) 1 : 0;
            x1.q_2 modifier = x1.q_2.d;
            // selectedColor is used only for an unselected tab that is not last; a selected tab or
            // the last tab gets unselectedColor.
            x1.t_2 background = b0.n_2.g(h0.f_2.C(modifier, startPadding, topPadding, endPadding, 0.0f, 8), !z3 && isLast == 0 ? this.selectedColor : this.unselectedColor, this.paddings);
            TabBorderElement border = new TabBorderElement();
            border.selected = z3;
            border.index = i4;
            border.tabSize = i5;
            border.dividerColor = this.textColor;
            x1.t_2 bordered = background.c(border);
            composer.Z(-1620735222);
            Object N = composer.N();
            j1.g_2 empty = j1.n_2.a;
            // CallbackAdapter(22) is built only when N() returns the sentinel j1.n_2.a, and is
            // then passed to k0; any other value from N() is used as is.
            if (N == empty) {
                N = new CallbackAdapter(22);
                composer.k0(N);
            }
            Function1 function1 = (Function1) N;
            composer.p(false);
            x1.t_2 semantics = f3.n_2.a(bordered, false, function1);
            String str = this.label;
            x1.t_2 tagged = y2.f0_2.t(semantics, "scrollableTabRow_" + str);
            v2.q0_2 measurePolicy = h0.r_2.d(x1.c_2.d, false);
            int hashCode = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            x1.t_2 materialized = x1.a_2.c(composer, tagged);
            x2.f_2 constructor = x2.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j1.j_2.F(composer, measurePolicy, x2.g_2.g);
            j1.j_2.F(composer, localMap, x2.g_2.f);
            j1.j_2.x(composer, hashCode, x2.g_2.j);
            j1.j_2.B(composer, x2.g_2.k);
            j1.j_2.F(composer, materialized, x2.g_2.d);
            composer.Z(1365082791);
            Object N2 = composer.N();
            if (N2 == empty) {
                N2 = new TabDefaultsProvider(0);
                composer.k0(N2);
            }
            Function0 function0 = (Function0) N2;
            composer.p(false);
            x1.j_2 alignment = x1.c_2.w;
            h0.u_2 boxScope = h0.u_2.a;
            x1.t_2 aligned = boxScope.a(modifier, alignment);
            boolean selected = this.selected;
            r1.c_2 content = r1.d_2.c(-1778448465, new TabContentLambda2(i4, this.selectedTab, str, selected), composer);
            r5_2.a(selected, function0, aligned, false, 0L, 0L, content, composer, 12582960, 120);
            x1.t_2 divider = b0.n_2.g(boxScope.b(), e2.t_2.f, e2.a0_2.b);
            composer.Z(1365111525);
            Function1 function12 = this.onSelect;
            // Using | rather than || runs both composer.f and composer.d every time. A new
            // IntCallbackAction is built when either returns true or N() gives the sentinel, and
            // the onReselect action below follows the same rule.
            boolean changed = composer.f(function12) | composer.d(i4);
            Object N3 = composer.N();
            if (changed || N3 == empty) {
                N3 = new IntCallbackAction(function12, i4, 1);
                composer.k0(N3);
            }
            Function0 function02 = (Function0) N3;
            composer.p(false);
            composer.Z(1365108962);
            Function1 function13 = this.onReselect;
            boolean changed2 = composer.f(function13) | composer.d(i4);
            Object N4 = composer.N();
            if (changed2 || N4 == empty) {
                N4 = new IntCallbackAction(function13, i4, 2);
                composer.k0(N4);
            }
            Function0 function03 = (Function0) N4;
            composer.p(false);
            h0.r_2.a(boxScope.a(b0.n_2.n(divider, function02, function03), alignment), composer, 0);
            composer.Z(1365116884);
            // Example: with indicatorIndices holding 2, only the tab at index 3 adds an indicator,
            // built from a ConfigResponse and ScrollTabLambdaCache.indicatorLambda.
            Integer integer = i4 - 1;
            if (this.indicatorIndices.contains(integer)) {
                b1.b_2.a(r1.d_2.c(1584922143, new ConfigResponse(selected, i4), composer), null, ScrollTabLambdaCache.indicatorLambda, composer, 390, 2);
            }
            composer.p(false);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
