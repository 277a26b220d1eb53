/*
 * Captures the inputs of SearchComposeKt.AdsTabContent and calls it on each invoke with the given
 * composer; the int passed to invoke is read and dropped.
 */
package app.home;

import app.ui.search.SearchComposeKt;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubTabSection implements Function2 {
    public final String title;
    public final boolean expanded;
    public final s8.b_2 tabState;
    public final j0.v_2 action;
    public final int count;
    public final int selectedIndex;
    public final y2_2 stateReader;
    public final Function1 onSelect;
    public final int flags;

    public SubTabSection(String str, boolean z, s8.b_2 loadingIndicator, j0.v_2 contentPadding, int i, int i2, y2_2 stateReader, Function1 function1, int i3) {
        this.title = str;
        this.expanded = z;
        this.tabState = loadingIndicator;
        // The constructor parameter contentPadding is kept as action and passed fourth to
        // AdsTabContent.
        this.action = contentPadding;
        this.count = i;
        this.selectedIndex = i2;
        this.stateReader = stateReader;
        this.onSelect = function1;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        ((Integer) obj2).intValue();
        // The flags sent on are the stored flags with bit 0 set, passed through j1.j_2.I. A stored
        // 4 becomes 5 before I, and an odd value such as 5 stays 5.
        int updateChangedFlags = j1.j_2.I(this.flags | 1);
        SearchComposeKt.AdsTabContent(this.title, this.expanded, this.tabState, this.action, this.count, this.selectedIndex, this.stateReader, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
