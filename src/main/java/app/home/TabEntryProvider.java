/*
 * Reads a shared TabPageState on demand. Index 0 returns the size of tabList. Any other index
 * returns a Pair of targetPageId and targetPage, both read at call time.
 */
package app.home;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TabEntryProvider implements Function0 {
    public final int index;
    public final TabPageState entry;

    public TabEntryProvider(TabPageState tabPageState, int i) {
        this.index = i;
        this.entry = tabPageState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.entry.tabList.size();
            default:
                TabPageState tabPageState = this.entry;
                String str = tabPageState.targetPageId;
                Integer num = tabPageState.targetPage;
                return new Pair(str, num);
        }
    }
}
