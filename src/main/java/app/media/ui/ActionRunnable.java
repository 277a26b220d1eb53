/*
 * Wraps a one-argument function and a GenreCategory into a no-argument callback. Calling invoke
 * passes the stored argument to action and returns Unit, so callers that expect a Function0 can
 * trigger an action that needs a genre.
 */
package app.media.ui;

import app.ranking.GenreCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function1 action;
    public final GenreCategory argument;

    public ActionRunnable(Function1 action, GenreCategory argument, int i) {
        this.kind = i;
        this.action = action;
        this.argument = argument;
    }

    public final Object invoke() {
        // kind is fixed at construction and picks the switch branch, and each branch hands
        // argument to action.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
