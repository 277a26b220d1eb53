/*
 * Function reference object that handles a boolean for two pages. Mode 0 forwards the value to a
 * callback, and mode 1 writes it into two MutableValues. FunctionAdapter receives the arity, the
 * owner class, the name and the signature strings used to describe the reference.
 */
package app.coroutines;

import app.functions.FunctionAdapter;
import app.functions.PageOwner;
import app.state.MutableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetRefreshHandler extends FunctionAdapter implements Function1 {

    public final MutableValue flag;
    public final Object target;
    /**
     * Set by the constructor used, 0 for the callback form and 1 for the two-value form; invoke
     * treats any value other than 0 like 1.
     */
    public final int mode;

    public ResetRefreshHandler(Function1 function1, MutableValue flag) {
        super(1, PageOwner.class, "resetRefresh", "SportsPage$resetRefresh(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Z)V", 0);
        this.mode = 0;
        this.target = function1;
        this.flag = flag;
    }

    public ResetRefreshHandler(MutableValue flag, MutableValue target) {
        super(1, PageOwner.class, "resetRefresh", "BottomTabRankingPage$resetRefresh(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Z)V", 0);
        this.mode = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {

        int mode = this.mode;

        switch (mode) {
            // Mode 0: the callback always sees the value. flag is cleared only when the value is
            // false, and only after the callback has run.
            case 0: {
                // A null argument throws on unboxing before the callback or any value is touched.
                Boolean arg = (Boolean) obj;
                boolean value = arg;

                ((Function1) this.target).invoke(arg);

                if (!value)
                    this.flag.setValue(Boolean.FALSE);

                return Unit.a;
            }
            // Mode 1: flag always takes the value, and target is written only on false. So
            // invoke(true) leaves target as it was, and invoke(false) sets both to FALSE.
            default: {
                Boolean arg = (Boolean) obj;
                boolean value = arg;
                final MutableValue target = (MutableValue) this.target;

                this.flag.setValue(arg);

                if (!value)
                    target.setValue(arg);

                return Unit.a;
            }
        }
    }
}
