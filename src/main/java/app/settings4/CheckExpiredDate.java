/*
 * Decides by calendar month whether a stored epoch-millisecond timestamp has expired. invoke
 * copies an enable flag and the timestamp into a fresh instance and runs invokeSuspend at once. A
 * disabled check reports true and a timestamp of -1 reports false. Otherwise the result is true
 * only when the timestamp's local date lies in an earlier month than now.
 */
package app.settings4;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CheckExpiredDate extends SuspendLambda implements Function3 {
    public long timestamp;
    public boolean enabled;

    @Override
    public final Object invoke(Object enabled, Object timestamp, Object continuation) {
        CheckExpiredDate expired = new CheckExpiredDate(3, (Continuation) continuation);
        expired.enabled = (Boolean) enabled;
        // Any Number is accepted and narrowed to long.
        expired.timestamp = ((Number) timestamp).longValue();
        return expired.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        long timestamp = this.timestamp;
        if (!enabled) {
            return Boolean.TRUE;
        }
        if (timestamp == -1) {
            return Boolean.FALSE;
        }
        LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
        // Both dates use the device's default zone, so the month boundary follows the zone
        // setting.
        LocalDate date = new Date(timestamp).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // true when the stored date lies in a month before the current one
        if ((date.getYear() < now.getYear()) || (date.getYear() == now.getYear() && date.getMonth().compareTo(now.getMonth()) < 0)) {
            return Boolean.TRUE;
        }
        // Example: with now in month 3 of year Y, a stored date in month 12 of Y-1 or month 2 of Y
        // returns true. Any day of month 3 of Y, or a later month, reaches this false.
        return Boolean.FALSE;
    }

    public CheckExpiredDate(int arity, Continuation completion) {
        super(arity, completion);
    }
}
