/*
 * A suspend function that takes a Boolean and a continuation and resolves to that same Boolean.
 * invoke calls n to build a fresh instance holding the flag and the continuation, then runs q on
 * it with Unit, and q checks the passed result for failure before returning the stored value. The
 * three variants behave the same; only the id carried into the new instance differs.
 */
package app.ui;

import app.common.CoroutineUtils;
import m30.a_2;
import o30.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendBooleanLambda extends i_2 implements Function2 {
    /**
     * Set by n on the new instance before q reads it; the instance invoke is called on keeps
     * false.
     */
    public boolean value;
    // Variant id; all variants return the received boolean.
    public final int variant;

    /**
     * arity goes to the i_2 superclass, and n always passes 2.
     */
    public SuspendBooleanLambda(int arity, int variant, a_2 continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int variant = this.variant;
        Boolean flag = (Boolean) obj1;
        // Unboxing throws NullPointerException for a null flag before any new instance is built.
        flag.booleanValue();
        a_2 continuation = (a_2) obj2;
        switch (variant) {
            case 0:
                // q is called directly on the new instance, so invoke(true, c) returns true.
                return ((SuspendBooleanLambda) n(flag, continuation)).q(Unit.INSTANCE);
            case 1:
                return ((SuspendBooleanLambda) n(flag, continuation)).q(Unit.INSTANCE);
            default:
                return ((SuspendBooleanLambda) n(flag, continuation)).q(Unit.INSTANCE);
        }
    }

    /**
     * Builds a new instance with the same variant and leaves this one unchanged.
     */
    @Override
    public final a_2 n(Object obj, a_2 continuation) {
        switch (this.variant) {
            case 0: {
                SuspendBooleanLambda lambda = new SuspendBooleanLambda(2, 0, continuation);
                lambda.value = (Boolean) obj;
                return lambda;
            }
            case 1: {
                SuspendBooleanLambda lambda = new SuspendBooleanLambda(2, 1, continuation);
                lambda.value = (Boolean) obj;
                return lambda;
            }
            default: {
                SuspendBooleanLambda lambda = new SuspendBooleanLambda(2, 2, continuation);
                lambda.value = (Boolean) obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object q(Object obj) {
        switch (this.variant) {
            case 0: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                // A failure result passed in is thrown here instead of returning the value.
                CoroutineUtils.throwOnFailure(obj);
                return this.value;
            }
            case 1: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                return this.value;
            }
            default: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                return this.value;
            }
        }
    }
}
