/*
 * Wraps a Function0 so that it runs as a two-argument function completing with Unit. invoke asks n
 * for a fresh copy bound to the given completion and calls q on that copy with Unit; q then runs
 * the action once. arity is carried into every copy, but every branch of all three switches does
 * the same work.
 */
package app.ui;

import da.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m30.a_2;

import o30.i_2;

public final class UnitSuspendLambda extends i_2 implements Function2 {
    public final Function0 action;
    /**
     * arity only selects a switch branch; n copies it, mapping any value outside 0 to 3 to 4, so
     * an arity of 7 becomes 4 in the copy.
     */
    public final int arity;

    public UnitSuspendLambda(Function0 action, a_2 completion, int arity) {
        super(2, completion);
        this.arity = arity;
        this.action = action;
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        // These casts throw ClassCastException if scope is not an x60.z_2 or completion is not an
        // a_2.
        x60.z_2 coroutineScope = (x60.z_2) scope;
        a_2 continuation = (a_2) completion;
        switch (this.arity) {
            case 0:
                // q always runs on a new instance from n, never on this object itself.
                return ((UnitSuspendLambda)this.n(coroutineScope, continuation)).q(Unit.INSTANCE);
            case 1:
                return ((UnitSuspendLambda)this.n(coroutineScope, continuation)).q(Unit.INSTANCE);
            case 2:
                return ((UnitSuspendLambda)this.n(coroutineScope, continuation)).q(Unit.INSTANCE);
            case 3:
                return ((UnitSuspendLambda)this.n(coroutineScope, continuation)).q(Unit.INSTANCE);
            default:
                return ((UnitSuspendLambda)this.n(coroutineScope, continuation)).q(Unit.INSTANCE);
        }
    }

    @Override
    public final a_2 n(Object value, a_2 completion) {
        switch (this.arity) {
            case 0:
                return new UnitSuspendLambda(this.action, completion, 0);
            case 1:
                return new UnitSuspendLambda(this.action, completion, 1);
            case 2:
                return new UnitSuspendLambda(this.action, completion, 2);
            case 3:
                return new UnitSuspendLambda(this.action, completion, 3);
            default:
                return new UnitSuspendLambda(this.action, completion, 4);
        }
    }

    @Override
    public final Object q(Object $result) {
        switch (this.arity) {
            case 0: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                // u_2.X runs on $result before the action; if it throws, the action is skipped.
                u_2.X($result);
                // The action's return value is discarded and Unit is returned, so q never returns
                // the COROUTINE_SUSPENDED marker.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X($result);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X($result);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X($result);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X($result);
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
