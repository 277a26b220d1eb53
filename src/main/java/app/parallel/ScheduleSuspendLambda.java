/*
 * Implements three four-argument suspend lambdas chosen by kind. Kind 0 packs its arguments into a
 * Triple. Kind 1 turns a Result of items, a list and a UserTab into an error, loading or loaded
 * state. Kind 2 turns two stored timestamps into a RankingBadgeState. Each apply call copies its
 * arguments onto a fresh instance and runs invokeSuspend at once; for kind 2, third holds the
 * UserTabFlowProvider whose nowMillisProvider supplies the current time.
 */
package app.parallel;

import animation.sheet.ProviderFactory;

import kotlin.jvm.functions.Function4;

import app.keyword.ui.ErrorState;
import app.keyword.ui.LoadedState;
import app.keyword.ui.LoadingState;
import app.keyword.ui.TabListLambda;

import app.ranking.RankingBadgeState;
import app.ranking.UserTab;

import app.usertab.UserTabFlowProvider;

import lambdas.SelectorLambda;

import util.CoroutineUtils;

import core.Result;
import core.ResultFailure;
import core.Triple;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import sequences.SequenceOps;

public final class ScheduleSuspendLambda extends SuspendLambda implements Function4 {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ScheduleSuspendLambda(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.kind = i2;
    }

    /**
     * Fixes kind 2 and keeps the provider in third, which for this kind is not an argument slot.
     */
    public ScheduleSuspendLambda(UserTabFlowProvider userTabFlowProvider, Continuation continuation) {
        super(4, continuation);
        this.kind = 2;
        this.third = userTabFlowProvider;
    }

    @Override
    public final Object apply(Object firstArg, Object secondArg, Object thirdArg, Object continuationArg) {
        switch (this.kind) {
            case 0:
                // Each call stores its arguments on a new instance and runs it immediately with
                // Unit, so the receiver's own fields stay untouched.
                ScheduleSuspendLambda scheduleSuspendLambda = new ScheduleSuspendLambda(4, 0, (Continuation) continuationArg);
                scheduleSuspendLambda.first = firstArg;
                scheduleSuspendLambda.second = secondArg;
                scheduleSuspendLambda.third = thirdArg;
                return scheduleSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                // The Result wrapper is opened and rebuilt around the same value before being
                // stored.
                Object value = ((Result) firstArg).value;
                List list = (List) secondArg;
                UserTab userTab = (UserTab) thirdArg;
                ScheduleSuspendLambda scheduleSuspendLambda2 = new ScheduleSuspendLambda(4, 1, (Continuation) continuationArg);
                scheduleSuspendLambda2.first = new Result(value);
                scheduleSuspendLambda2.second = list;
                scheduleSuspendLambda2.third = userTab;
                return scheduleSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                Long hourlyTimestamp = (Long) firstArg;
                Long weeklyTimestamp = (Long) secondArg;
                Unit unit = (Unit) thirdArg;
                // Passing this.third carries the time provider into the new instance; only the two
                // timestamps are stored, not the Unit argument.
                ScheduleSuspendLambda scheduleSuspendLambda3 = new ScheduleSuspendLambda((UserTabFlowProvider) this.third, (Continuation) continuationArg);
                scheduleSuspendLambda3.first = hourlyTimestamp;
                scheduleSuspendLambda3.second = weeklyTimestamp;
                return scheduleSuspendLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                return new Triple(this.first, this.second, this.third);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                Object value = ((Result) this.first).value;
                List list = (List) this.second;
                UserTab userTab = (UserTab) this.third;
                // Failure is checked first, and a null value yields LoadingState. Otherwise the
                // items are filtered with SelectorLambda(18), mapped with TabListLambda against
                // list, and paired with userTab in LoadedState.
                boolean isFailure = value instanceof ResultFailure;
                com.bumptech.glide.f_2 state;
                if (isFailure) {
                    state = ErrorState.INSTANCE;
                } else if (value == null) {
                    state = LoadingState.INSTANCE;
                } else {
                    List items = (List) value;
                    List tabs = SequenceOps.toList(SequenceOps.map(SequenceOps.filter(CollectionsKt.D((Iterable) (items == null ? EmptyList.INSTANCE : items)), new SelectorLambda(18)), new TabListLambda(0, list)));
                    state = new LoadedState(tabs, userTab);
                }
                return state;
            default:
                ProviderFactory providerFactory = ((UserTabFlowProvider) this.third).nowMillisProvider;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                Long hourlyTimestamp = (Long) this.first;
                Long weeklyTimestamp = (Long) this.second;
                boolean showHourly = true;
                boolean showWeekly = false;
                // Without an hourly timestamp, showHourly stays true.
                if (hourlyTimestamp != null) {
                    // Most recent hh:10 boundary before now
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((Number) providerFactory.invoke()).longValue());
                    // Calendar field 12 is MINUTE and field 11 is HOUR_OF_DAY. At 14:05 the
                    // boundary becomes 13:10; at 14:25 it becomes 14:10; at exactly 14:10 it stays
                    // 14:10.
                    if (calendar.get(12) < 10) {
                        calendar.add(11, -1);
                    }
                    calendar.set(12, 10);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    // A timestamp at or after the boundary clears showHourly. One taken at 13:50
                    // when now is 14:25 leaves it true.
                    if (hourlyTimestamp.longValue() >= calendar.getTimeInMillis()) {
                        showHourly = false;
                    }
                }
                // Most recent Sunday 00:16 before now
                long now = ((Number) providerFactory.invoke()).longValue();
                // The provider is invoked a second time here, so the hourly and weekly checks may
                // read slightly different times.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(now);
                // DAY_OF_WEEK (field 7) runs from Sunday=1 to Saturday=7, so (day+6)%7 counts the
                // days since Sunday: a Wednesday (4) steps back 3 days, and a Sunday steps back 0.
                calendar2.add(5, -((calendar2.get(7) + 6) % 7));
                calendar2.set(11, 0);
                calendar2.set(12, 16);
                calendar2.set(13, 0);
                calendar2.set(14, 0);
                // On a Sunday before 00:16, say 00:05, the computed boundary lies ahead of now, so
                // it moves back to the previous Sunday.
                if (calendar2.getTimeInMillis() > now) {
                    calendar2.add(5, -7);
                }
                long timeInMillis = calendar2.getTimeInMillis();
                // showWeekly is true when no timestamp is stored, when it equals -1, or when it
                // predates the weekly boundary; a timestamp on or after the boundary leaves it
                // false.
                if (weeklyTimestamp == null || weeklyTimestamp.longValue() == -1 || weeklyTimestamp.longValue() < timeInMillis) {
                    showWeekly = true;
                }
                // The weekly flag comes first, then the hourly one.
                return new RankingBadgeState(showWeekly, showHourly);
        }
    }
}
