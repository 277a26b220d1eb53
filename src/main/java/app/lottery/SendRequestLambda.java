/*
 * Stores one string under one of eighteen keys from app.settings, and stateIndex chooses the key.
 * A call to invoke first goes through n, which builds a fresh instance with the same value and
 * index and binds the first argument as receiver. It then runs q on that copy with Unit. q passes
 * its argument to u_2.X, hands the chosen key and the value to the receiver's e method, and
 * returns Unit. The instance that invoke is called on is never changed, so it can be invoked again
 * with a different receiver.
 */
package app.lottery;

import da.u_2;

import app.settings.TransferInfoLevel;
import app.settings.TransferLines;
import app.settings.TransferLinesAutoSync;
import app.settings.LastMorningTabShownTopics;
import app.settings.TransferLinesUpdateDatetime;
import app.settings.TransferLinesUpdateDatetimeAutoSync;
import app.settings.FortuneCode;
import app.settings.FortuneCodeAutoSync;
import app.settings.FortuneUpdateDatetime;
import app.settings.LotteryReadBadgeDate;
import app.settings.FortuneUpdateDatetimeAutoSync;
import app.settings.WeatherDetailCityCode;
import app.settings.WeatherDetailCityCodeAutoSync;
import app.settings.WeatherPrefectureCode;
import app.settings.PushReceivedTopics2;
import app.settings.WeatherPrefectureCodeAutoSync;
import app.settings.WeatherUpdateDatetime;
import app.settings.WeatherUpdateDatetimeAutoSync;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o30.i_2;

/**
 * Each instance is fixed to one index and one string when it is built; within this class, receiver
 * is assigned only in n, on the new copy.
 */
public final class SendRequestLambda extends i_2 implements Function2 {
    
    // Selects which preference key this instance writes.
    public final int stateIndex;

    /**
     * Holds the first argument of invoke. q casts it to m5.a_2 and calls e on it, so it must be
     * set before q runs; if it is null, the cast passes and the call to e throws a
     * NullPointerException.
     */
    public Object receiver;
    /**
     * The string written under the selected key; n copies it unchanged into each new instance, so
     * every write from this object uses the same text.
     */
    public final String value;

    /**
     * componentIndex becomes stateIndex. Values 0 to 16 each pick their own key, and any other
     * value, negatives included, falls to the default key LastMorningTabShownTopics.
     */
    public SendRequestLambda( String str, int componentIndex, m30.a_2 continuation) {
        super(2, continuation);
        this.stateIndex = componentIndex;
        this.value = str;
    }

    /**
     * The first argument must be an m5.a_2 and the second an m30.a_2, or the casts throw
     * ClassCastException before anything is written; a null first argument passes the cast but
     * fails later inside q.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = stateIndex;
        m5.a_2 migrationData = (m5.a_2) obj;
        m30.a_2 continuation = (m30.a_2) obj2;
        // All branches run the same two steps; the key is chosen later inside q, from the copy's
        // own stateIndex.
        switch (index) {
            case 0:

                // The bound copy is built first because q reads receiver from the instance it runs
                // on, and this instance may never have had one set.
                SendRequestLambda componentInvoke = (SendRequestLambda) n(migrationData, continuation);
                Unit unit = Unit.INSTANCE;
                // The copy's q gets Unit as input, and the Unit it returns after the write becomes
                // the result of invoke.
                return componentInvoke.q(unit);
            // Worked case: with stateIndex 1, n builds new SendRequestLambda(value, 1,
            // continuation) holding the receiver, and that copy's q passes TransferInfoLevel's key
            // and value to e.
            case 1:
                SendRequestLambda destructureInvoke = (SendRequestLambda) n(migrationData, continuation);
               unit = Unit.INSTANCE;
                return destructureInvoke.q(unit);
            case 2:
                SendRequestLambda decompositionInvoke = (SendRequestLambda) n(migrationData, continuation);
               unit = Unit.INSTANCE;
                return decompositionInvoke.q(unit);
            case 3:
                SendRequestLambda componentInvoke2 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return componentInvoke2.q(unit);
            case 4:
                SendRequestLambda destructureInvoke2 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return destructureInvoke2.q(unit);
            case 5:
                SendRequestLambda decompositionInvoke2 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return decompositionInvoke2.q(unit);
            case 6:
                SendRequestLambda componentInvoke3 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return componentInvoke3.q(unit);
            case 7:
                SendRequestLambda destructureInvoke3 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return destructureInvoke3.q(unit);
            case 8:
                SendRequestLambda decompositionInvoke3 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return decompositionInvoke3.q(unit);
            case 9:
                SendRequestLambda componentInvoke4 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return componentInvoke4.q(unit);
            case 10:
                SendRequestLambda destructureInvoke4 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return destructureInvoke4.q(unit);
            case 11:
                SendRequestLambda decompositionInvoke4 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return decompositionInvoke4.q(unit);
            case 12:
                SendRequestLambda componentInvoke5 = (SendRequestLambda) n(migrationData, continuation);
               unit = Unit.INSTANCE;
                return componentInvoke5.q(unit);
            case 13:
                SendRequestLambda destructureInvoke5 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return destructureInvoke5.q(unit);
            case 14:
                SendRequestLambda decompositionInvoke5 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return decompositionInvoke5.q(unit);
            case 15:
                SendRequestLambda componentInvoke6 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return componentInvoke6.q(unit);
            case 16:
                SendRequestLambda destructureInvoke6 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return destructureInvoke6.q(unit);
            // Indexes outside 0 to 16 end here; n then builds the copy with index 17, which q also
            // sends to its default branch.
            default:
                SendRequestLambda decompositionInvoke6 = (SendRequestLambda) n(migrationData, continuation);
                unit = Unit.INSTANCE;
                return decompositionInvoke6.q(unit);
        }
    }

    /**
     * Returns a new instance instead of updating this one, so a receiver bound for one call is
     * never stored on this object.
     */
    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        // Each branch passes the index it matched, so the copy keeps this instance's key.
        switch (stateIndex) {
            case 0:
                SendRequestLambda sendRequestLambda = new SendRequestLambda( value, 0, continuation);
                // This is the only place in the class where receiver is assigned, and q depends on
                // it.
                sendRequestLambda.receiver = obj;
                return sendRequestLambda;
            case 1:
                SendRequestLambda sendRequestLambda2 = new SendRequestLambda( value, 1, continuation);
                sendRequestLambda2.receiver = obj;
                return sendRequestLambda2;
            case 2:
                SendRequestLambda sendRequestLambda3 = new SendRequestLambda( value, 2, continuation);
                sendRequestLambda3.receiver = obj;
                return sendRequestLambda3;
            case 3:
                SendRequestLambda sendRequestLambda4 = new SendRequestLambda( value, 3, continuation);
                sendRequestLambda4.receiver = obj;
                return sendRequestLambda4;
            case 4:
                SendRequestLambda sendRequestLambda5 = new SendRequestLambda( value, 4, continuation);
                sendRequestLambda5.receiver = obj;
                return sendRequestLambda5;
            case 5:
                SendRequestLambda sendRequestLambda6 = new SendRequestLambda( value, 5, continuation);
                sendRequestLambda6.receiver = obj;
                return sendRequestLambda6;
            case 6:
                SendRequestLambda sendRequestLambda7 = new SendRequestLambda( value, 6, continuation);
                sendRequestLambda7.receiver = obj;
                return sendRequestLambda7;
            case 7:
                SendRequestLambda sendRequestLambda8 = new SendRequestLambda( value, 7, continuation);
                sendRequestLambda8.receiver = obj;
                return sendRequestLambda8;
            case 8:
                SendRequestLambda sendRequestLambda9 = new SendRequestLambda(value, 8, continuation);
                sendRequestLambda9.receiver = obj;
                return sendRequestLambda9;
            case 9:
                SendRequestLambda sendRequestLambda10 = new SendRequestLambda(value, 9, continuation);
                sendRequestLambda10.receiver = obj;
                return sendRequestLambda10;
            case 10:
                SendRequestLambda sendRequestLambda11 = new SendRequestLambda( value, 10, continuation);
                sendRequestLambda11.receiver = obj;
                return sendRequestLambda11;
            case 11:
                SendRequestLambda sendRequestLambda12 = new SendRequestLambda( value, 11, continuation);
                sendRequestLambda12.receiver = obj;
                return sendRequestLambda12;
            case 12:
                SendRequestLambda sendRequestLambda13 = new SendRequestLambda( value, 12, continuation);
                sendRequestLambda13.receiver = obj;
                return sendRequestLambda13;
            case 13:
                SendRequestLambda sendRequestLambda14 = new SendRequestLambda( value, 13, continuation);
                sendRequestLambda14.receiver = obj;
                return sendRequestLambda14;
            case 14:
                SendRequestLambda sendRequestLambda15 = new SendRequestLambda(value, 14, continuation);
                sendRequestLambda15.receiver = obj;
                return sendRequestLambda15;
            case 15:
                SendRequestLambda sendRequestLambda16 = new SendRequestLambda( value, 15, continuation);
                sendRequestLambda16.receiver = obj;
                return sendRequestLambda16;
            case 16:
                SendRequestLambda sendRequestLambda17 = new SendRequestLambda(value, 16, continuation);
                sendRequestLambda17.receiver = obj;
                return sendRequestLambda17;
            default:
                // Out-of-range indexes become 17 in the copy; for example, -3 or 40 both yield 17,
                // and 17 still reaches q's default branch, the same key this instance would
                // select.
                SendRequestLambda sendRequestLambda18 = new SendRequestLambda( value, 17, continuation);
                sendRequestLambda18.receiver = obj;
                return sendRequestLambda18;
        }
    }

    /**
     * Does the write on a bound copy: it passes obj to u_2.X before touching the receiver, so if
     * that call throws, e is never reached. It then calls e with the key for stateIndex and the
     * stored value and returns Unit.
     */
    @Override
    public final Object q(Object obj) {
        int index = stateIndex;
        String string = value;
        // Index 0 is the lottery badge date, 1 to 5 the transfer keys, 6 the push topics key, 7 to
        // 12 the weather keys, 13 to 16 the fortune keys and the default the last morning tab
        // topics key; this switch is the only place that links a number to a key, so reordering
        // cases changes what every existing index writes.
        switch (index) {
            case 0:
                n30.a_2 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                // When q runs from invoke, obj is Unit.INSTANCE.
                u_2.X(obj);
                ((m5.a_2) receiver).e(LotteryReadBadgeDate.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 1:
                 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(TransferInfoLevel.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 2:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(TransferLines.INSTANCE.key, string);
                return Unit.INSTANCE;
            // Most keys have an AutoSync twin at the next index, for example TransferLines at 2
            // and TransferLinesAutoSync at 3, so an index that is off by one writes the value to
            // the twin key.
            case 3:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(TransferLinesAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 4:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(TransferLinesUpdateDatetime.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 5:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(TransferLinesUpdateDatetimeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 6:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(PushReceivedTopics2.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 7:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherDetailCityCode.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 8:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherDetailCityCodeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 9:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherPrefectureCode.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 10:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherPrefectureCodeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 11:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherUpdateDatetime.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 12:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(WeatherUpdateDatetimeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 13:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(FortuneCode.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 14:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(FortuneCodeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 15:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(FortuneUpdateDatetime.INSTANCE.key, string);
                return Unit.INSTANCE;
            case 16:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(FortuneUpdateDatetimeAutoSync.INSTANCE.key, string);
                return Unit.INSTANCE;
            // Reached by any stateIndex other than 0 to 16, including the 17 that n assigns, so
            // LastMorningTabShownTopics receives every unrecognised index.
            default:
                coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                u_2.X(obj);
                ((m5.a_2) receiver).e(LastMorningTabShownTopics.INSTANCE.key, string);
                return Unit.INSTANCE;
        }
    }
}
