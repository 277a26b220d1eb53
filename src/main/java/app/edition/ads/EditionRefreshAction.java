/*
 * A zero-argument action that first calls c_2.f with store and true, then calls c_2.g with the
 * coroutine scope holder, both callbacks, store2 and loadingFlag, and returns Unit.
 */
package app.edition.ads;

import app.state.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditionRefreshAction implements Function0 {
    public final int kind;
    public final Function0 onSuccess;
    public final z0_2 store;
    public final x60.z_2 source;
    public final z0_2 loadingFlag;
    public final s8.b_2 store2;
    public final Function1 onFailure;

    /**
     * The parameters arrive in a different order from the fields: the first z0_2 becomes store and
     * the second becomes loadingFlag, while function0 and function1 become onSuccess and
     * onFailure.
     */
    public EditionRefreshAction(z0_2 mutableValue, x60.z_2 coroutineScopeHolder, Function0 function0, Function1 function1, s8.b_2 sourceVar, z0_2 mutableValue2, int i) {
        this.kind = i;
        this.store = mutableValue;
        this.source = coroutineScopeHolder;
        this.onSuccess = function0;
        this.onFailure = function1;
        this.store2 = sourceVar;
        this.loadingFlag = mutableValue2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // g is called only after f has returned for store, and this order is the same in
                // both branches.
                com.bumptech.glide.c_2.f(store, true);
                com.bumptech.glide.c_2.g(source, onSuccess, onFailure, store2, loadingFlag);
                return Unit.INSTANCE;
            default:
                com.bumptech.glide.c_2.f(store, true);
                com.bumptech.glide.c_2.g(source, onSuccess, onFailure, store2, loadingFlag);
                return Unit.INSTANCE;
        }
    }
}
