/*
 * Each invoke answers whether the list item at a fixed index is among the LazyListState's visible
 * items while a MutableState flag holds true. Layout info is read fresh on every call, so the
 * answer follows scrolling. Every kind runs the same check.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;


// True when an item with the given index is present and the flag is set.
public final class TabPresenceCheck implements Function0 {
    public final int kind;
    public final LazyListState padding;
    public final MutableState flag;
    public final int index;

    /**
     * The constructor's order differs from the field order: the third argument is the index and
     * the fourth is the kind.
     */
    public TabPresenceCheck(LazyListState contentPadding, MutableState mutableValue, int i, int i2) {
        this.kind = i2;
        this.padding = contentPadding;
        this.flag = mutableValue;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Every branch is identical, so kind does not change the answer; a change to the check
        // must be made in all six branches to keep them equal.
        switch (this.kind) {
            case 0:
                {
                    // Only visible items are considered, so an index that exists in the data but
                    // is scrolled out of view gives false.
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    // An empty collection of visible items gives false at once without creating an
                    // iterator; an iterable that is not a Collection is always walked.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        // A linear scan for the first item whose index matches, giving false if
                        // the iterator runs out. With visible indices 3, 4 and 5 and index 4, the
                        // loop stops on the second item; with index 7, it returns false after
                        // three steps.
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        // The flag is read only after a match, and it must hold a non-null
                        // Boolean, because unboxing null throws NullPointerException.
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
            case 1:
                {
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
            case 2:
                {
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
            case 3:
                {
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
            case 4:
                {
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
            // The default branch also covers any kind above 4 and any negative kind.
            default:
                {
                    Iterable iterable = (Iterable) this.padding.getLayoutInfo().getVisibleItemsInfo();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        do {
                            if (!it.hasNext()) {
                                return false;
                            }
                        } while (((LazyListItemInfo) it.next()).getIndex() != this.index);
                        if ((Boolean) this.flag.getValue()) {
                            return true;
                        }
                    }
                    return false;
                }
        }
    }
}
