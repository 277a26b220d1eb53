/*
 * Zero-argument click handler that passes its captured KeywordCategory to the captured callback
 * and returns Unit. ItemListLambda creates it with mode 0 or 1 from its matching branch, but both
 * branches behave the same.
 */
package app.ui2;

import app.tabs.KeywordCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final KeywordCategory item;

    public ItemAction(Function1 callback, KeywordCategory item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(item);
                return Unit.INSTANCE;

            default:
                callback.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
