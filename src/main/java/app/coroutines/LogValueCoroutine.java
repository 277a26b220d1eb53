/*
 * Coroutine body that reads the current value of a state holder and an id from the owning view
 * model, then makes a logging call. Kind 0 reads subTabId from a SportsSubTabViewModel; any other
 * kind reads genreId from a RankingViewModel. invoke first builds a fresh copy through n with the
 * given completion, then runs q on it with Unit. Each run therefore works on its own instance, and
 * the kind stays 0 or becomes 1.
 */
package app.coroutines;

import app.ranking.ui.RankingViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogValueCoroutine extends o30.i_2 implements Function2 {
    public final boolean isReady;
    public final int kind;
    public final y5.s0_2 modelOwner;
    public final j1.y2_2 stateHolder;
    public final boolean isFirst;

    public LogValueCoroutine(j1.y2_2 stateHolder, boolean isReady, y5.s0_2 modelOwner, boolean isFirst, m30.a_2 completion, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.isReady = isReady;
        this.modelOwner = modelOwner;
        this.isFirst = isFirst;
        super(2, completion);
    }

    @Override
    public final m30.a_2 n(Object value, m30.a_2 completion) {
        switch (kind) {

            case 0: {
                // The cast fixes the view model type of the copy; a modelOwner of the other type
                // throws ClassCastException here.
                return new LogValueCoroutine(this.stateHolder, this.isReady, (SportsSubTabViewModel) this.modelOwner, this.isFirst, completion, 0);
            }
            default: {
                return new LogValueCoroutine(this.stateHolder, this.isReady, (RankingViewModel) this.modelOwner, this.isFirst, completion, 1);
            }

        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {

        switch (kind) {

            case 0: {
                // n ignores the receiver argument, so only the stored fields and the new
                // completion reach the copy.
                return ((LogValueCoroutine)n(receiver, (m30.a_2)completion)).q(Unit.INSTANCE);
            }
            default: {
                return ((LogValueCoroutine)n(receiver, (m30.a_2)completion)).q(Unit.INSTANCE);
            }

        }
    }

    @Override
    public final Object q(Object result) {
        switch (kind) {

            case 0: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(result);

                p6.d_2 logger = q80.a_2.a;
                // getValue reads the state when the body runs, not when the coroutine was created.
                Object value = this.stateHolder.getValue();
                // This cast must agree with the type n chose for this kind; kind 1 reads a
                // RankingViewModel instead.
                String subTabId = ((SportsSubTabViewModel) this.modelOwner).subTabId;
                Objects.toString(value);
                Object[] args = new Object[0];
                logger.getClass();
                p6.d_2.g(args);

                return Unit.INSTANCE;
            }
            default: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(result);
                p6.d_2 logger = q80.a_2.a;
                Object value = this.stateHolder.getValue();
                String genreId = ((RankingViewModel) this.modelOwner).genreId;
                Objects.toString(value);
                Object[] args = new Object[0];
                logger.getClass();
                p6.d_2.g(args);
                return Unit.INSTANCE;
            }
        }

    }
}
