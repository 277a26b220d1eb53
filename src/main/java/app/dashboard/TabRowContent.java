/*
 * Lays out a full tab row. It reads the tab background, selected tab background and tab border
 * colors from the AppColors at ThemeHost.localSlotFour. It builds one o0.e_2 from two o0.b_2(4)
 * and two o0.b_2(0) values, then emits a ScrollableTabRowContent for each title in list order
 * through j1.j_2.a. Every tab shares that shape, the three colors, the tab count and both
 * callbacks.
 */
package app.dashboard;

import app.theme.AppColors;
import app.theme.ThemeHost;

import app.state.z2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
    public final r60.e_2 tabs;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function1 onReselect;
    public final r60.e_2 labels;

    public TabRowContent(r60.e_2 tabs, int i, Function1 function1, Function1 function12, r60.e_2 labels) {
        this.tabs = tabs;
        this.selectedIndex = i;
        this.onSelect = function1;
        this.onReselect = function12;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            float f = 4;
            float f1 = 0;
            o0.e_2 shape = new o0.e_2(new o0.b_2(f), new o0.b_2(f), new o0.b_2(f1), new o0.b_2(f1));
            r60.e_2 tabList = this.tabs;
            int lastIndex = CollectionsKt.getLastIndex(tabList);
            int size = tabList.size();
            z2 colorsLocal = ThemeHost.localSlotFour;
            long j = ((AppColors) composer.j(colorsLocal)).tabBackground();
            long j2 = ((AppColors) composer.j(colorsLocal)).selectedTabBackground();
            long j3 = ((AppColors) composer.j(colorsLocal)).tabBorder();
            Iterator iterator = tabList.iterator();
            int i5 = 0;
            while (iterator.hasNext()) {
                Object obj3 = iterator.next();
                int i6 = i5 + 1;
                if (i5 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj3;
                // A selectedIndex outside the list, such as -1, leaves every tab unselected.
                boolean selected = this.selectedIndex == i5;
                // Argument order matters: tabBackground goes into the selectedColor slot,
                // selectedTabBackground into unselectedColor, labels into indicatorIndices, and
                // lastIndex into selectedTab, so with five titles every item receives 4 there.
                j1.j_2.a(g1.c3_2.a.a(null), r1.d_2.c(707496694, new ScrollableTabRowContent(shape, selected, j, j2, j3, i5, size, str, this.onSelect, this.onReselect, this.labels, lastIndex), composer), composer, 56);
                i5 = i6;
            }
        }
        return Unit.INSTANCE;
    }
}
