/*
 * Looks up a lazy-list position: it reads the item at the given index and always returns null. All
 * five kinds run the same code, so kind does not change the result.
 */
package app.ui.usertab;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final ArrayList items;

    public ListItemGetter(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ArrayList arrayList = this.items;
        switch (this.kind) {
            case 0: {
                // The argument must be a Number, or the cast throws ClassCastException.
                int index = ((Number) obj).intValue();
                // The lookup still runs even though its value is dropped, so an index outside the
                // list throws IndexOutOfBoundsException.
                arrayList.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                arrayList.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                arrayList.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                arrayList.get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                arrayList.get(index);
                return null;
            }
        }
    }
}
