/*
 * Turns a one-argument callback into a no-argument Kotlin function by fixing the argument in
 * advance, chosen by kind; invoke passes that argument to the callback once and returns Unit.
 */
package app.coroutines;

import app.main.HomeTabSelection;
import app.main.RankingTabSelection;
import app.mainscreen.MainScreenSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanCallbackRunner implements Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public BooleanCallbackRunner(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 and 5, and any value outside 0 to 5, pass true, and kind 1 passes false. Kinds 2
        // to 4 pass the home tab, ranking tab or main screen selection singleton. The kind must
        // match the argument type the callback accepts.
        switch (kind) {
            case 0: {
                this.callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(HomeTabSelection.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(RankingTabSelection.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(MainScreenSelection.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(true);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(true);
                return Unit.INSTANCE;
            }
        }

    }
}
