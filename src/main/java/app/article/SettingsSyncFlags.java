/*
 * Combines three Boolean sync flags in a suspend lambda of four arguments: the three flags and a
 * continuation. apply never changes the receiving object. It builds a fresh instance of the same
 * kind, copies the flags into it in the order weather, fortune, transfer, and runs resume with
 * Unit. Kind 0 yields true when any flag is set, and any other kind yields a map of the three
 * flags by name.
 */
package app.article;

import kotlin.jvm.functions.Function4;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import support.CoroutineUtils;
import suspending.SuspendLambda;

public final class SettingsSyncFlags extends SuspendLambda implements Function4 {
    public final int kind;
    public boolean weatherSynced;
    public boolean fortuneSynced;
    public boolean transferSynced;

    public SettingsSyncFlags(int i, int i2, Continuation continuation) {
        // i goes to the superclass; apply always passes 4, the number of arguments it takes.
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        // A null flag fails with NullPointerException at unboxing, before any instance is built.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                SettingsSyncFlags settingsSyncFlags = new SettingsSyncFlags(4, 0, continuation);
                settingsSyncFlags.weatherSynced = booleanValue;
                settingsSyncFlags.fortuneSynced = booleanValue2;
                settingsSyncFlags.transferSynced = booleanValue3;
                return settingsSyncFlags.resume(Unit.INSTANCE);
            default:
                // The copy's kind is fixed at 1, so every nonzero kind behaves the same.
                SettingsSyncFlags settingsSyncFlags2 = new SettingsSyncFlags(4, 1, continuation);
                settingsSyncFlags2.weatherSynced = booleanValue;
                settingsSyncFlags2.fortuneSynced = booleanValue2;
                settingsSyncFlags2.transferSynced = booleanValue3;
                return settingsSyncFlags2.resume(Unit.INSTANCE);
        }
    }

    @Override
    public final Object resume(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                boolean z = this.weatherSynced;
                boolean z2 = this.fortuneSynced;
                boolean z3 = this.transferSynced;
                // Example: flags false, true, false give true here; in the other kind they give a
                // map with isFortuneSettingSynced=true and the other two false.
                return Boolean.valueOf(z || z2 || z3);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                Pair[] pairArr = new Pair[3];
                boolean z4 = this.weatherSynced;
                boolean z5 = this.fortuneSynced;
                boolean z6 = this.transferSynced;
                pairArr[0] = new Pair("isWeatherSettingSynced", Boolean.valueOf(z4));
                pairArr[1] = new Pair("isFortuneSettingSynced", Boolean.valueOf(z5));
                pairArr[2] = new Pair("isTransferSettingSynced", Boolean.valueOf(z6));
                return MapsKt.mapOf(pairArr);
        }
    }
}
