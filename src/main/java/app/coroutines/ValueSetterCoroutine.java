/*
 * One coroutine class with three bodies chosen by kind. Kind 0 stores Integer 0 in the state. Kind
 * 1 reads the state as an ArticleFontSize and makes a logging call. Any other kind stores Boolean
 * true. invoke makes a fresh copy through n with the same state, then runs q on it with Unit. The
 * state's value type must fit the kind, since kind 1 casts it.
 */
package app.coroutines;

import app.account.ArticleFontSize;
import app.theme.ThemeHost;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueSetterCoroutine extends o30.i_2 implements Function2 {
    public final j1.z0_2 flagState;
    public final int kind;

    public ValueSetterCoroutine(j1.z0_2 flagState, m30.a_2 completion, int kind) {

        super(2, completion);
        this.kind = kind;
        this.flagState = flagState;

    }

    @Override
    public final m30.a_2 n(Object value, m30.a_2 completion) {

        switch (kind) {

            case 0: {
                // Kinds 0 and 1 are kept, and any other kind becomes 2 in the copy; the copy
                // behaves the same, since q treats all such kinds alike.
                return new ValueSetterCoroutine(flagState, completion, 0);
            }

            case 1: {
                return new ValueSetterCoroutine(flagState, completion, 1);
            }

            default: {
                return new ValueSetterCoroutine(flagState, completion, 2);
            }
        }

    }

    @Override
    public final Object invoke(Object receiver, Object completion) {

        switch (kind) {
            case 0: {
                return ((ValueSetterCoroutine) n(receiver, (m30.a_2) completion)).q(Unit.INSTANCE);
            }
            case 1: {
                return ((ValueSetterCoroutine) n(receiver, (m30.a_2) completion)).q(Unit.INSTANCE);
            }
            default: {
                return ((ValueSetterCoroutine) n(receiver, (m30.a_2) completion)).q(Unit.INSTANCE);
            }
        }

    }

    @Override
    public final Object q(Object result) {

        switch (kind) {

            case 0: {

                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(result);

                // Each run resets the value to 0, whatever it held before.
                this.flagState.setValue(new Integer(0));

                return Unit.INSTANCE;
            }
            case 1: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(result);

                p6.d_2 logger = q80.a_2.a;
                j1.z2 slot = ThemeHost.localSlotOne;
                // The cast throws ClassCastException if the state holds something other than an
                // ArticleFontSize; a null value passes the cast.
                Objects.toString((ArticleFontSize) this.flagState.getValue());
                Object[] args = new Object[0];
                logger.getClass();
                p6.d_2.g(args);
                return Unit.INSTANCE;
            }
            default: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(result);

                this.flagState.setValue(Boolean.TRUE);

                return Unit.INSTANCE;
            }

        }

    }
}
