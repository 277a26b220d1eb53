/*
 * Two-argument callback that forwards a stored flag, value and t_2 to one of two calls, picked by
 * which constructor built it; both branches return Unit.INSTANCE.
 */
package actions;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.t_2;

public final class DeferredLaunchAction implements Function2 {
    public final int kind;
    public final boolean flag;
    /**
     * Holds a Function0 when kind is 0 and a String when kind is 1; invoke casts by kind, so the
     * two must stay paired.
     */
    public final Object value;
    public final t_2 sink;

    public DeferredLaunchAction(boolean flag, Function0 function0, t_2 modifier, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.value = function0;
        this.sink = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                // The second argument must be a non-null Integer: the cast rejects other types and
                // getClass throws on null.
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                Function0 function0 = (Function0) this.value;
                CouponScreens.CouponBanner(j1.j_2.I(1), composer, function0, this.sink, this.flag);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.value;
                flags = j1.j_2.I(1);
                com.bumptech.glide.d_2.l(str, this.flag, this.sink, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, which sends invoke to the default branch.
     */
    public DeferredLaunchAction(String str, boolean flag, t_2 modifier, int changed) {
        this.kind = 1;
        this.value = str;
        this.flag = flag;
        this.sink = modifier;
    }
}
