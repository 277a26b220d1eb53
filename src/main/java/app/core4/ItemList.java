/*
 * Holds a raw List meant for ItemEntry objects; checkItems walks every entry and returns false
 * whenever the walk completes.
 */
package app.core4;

import java.util.List;

public final class ItemList {

    public final List items;

    public ItemList(final List items) {
        this.items = items;
    }

    public boolean checkItems() {
        final List list = this.items;
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            // An entry of any other type throws ClassCastException here.
            final ItemEntry item = (ItemEntry) list.get(i);
            // Fails on a null entry.
            item.getClass();
        }
        return false;
    }
}
