/*
 * Three-argument function that combines two inputs into one result object, with the mode fixing
 * which pair. a builds a new MappingContinuation for each call, stores the two inputs in flag and
 * input, and runs q on it. q reads them back and returns the combined object directly. Mode 0
 * turns a Boolean and PushSettings into an AuthStateStore, and mode 1 turns a ReadStatus and a
 * Boolean into LotteryData.
 */
package app.push2;

import app.account.PushSettings;
import app.dashboard.LotteryData;
import status.ReadStatus;

import kotlin.Unit;

public final class MappingContinuation extends o30.i_2 implements w30.l {
    public final int mode;
    public boolean flag;
    public Object input;

    public MappingContinuation(int arity, int mode, m30.a_2 completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        // A fresh instance per call keeps flag and input from being shared between overlapping
        // calls. Argument order differs by mode: the Boolean comes first for mode 0 and the
        // ReadStatus first otherwise, and a wrong order throws ClassCastException.
        switch (this.mode) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PushSettings pushSettings = (PushSettings) obj2;
                m30.a_2 continuation = (m30.a_2) obj3;
                MappingContinuation settingPushViewModelKtMapping2 = new MappingContinuation(3, 0, continuation);
                settingPushViewModelKtMapping2.flag = booleanValue;
                settingPushViewModelKtMapping2.input = pushSettings;
                return settingPushViewModelKtMapping2.q(Unit.INSTANCE);
            }
            // Any mode other than 0 lands here and creates an instance with mode 1, so its q also
            // takes the LotteryData path.
            default: {
                ReadStatus reading = (ReadStatus) obj;
                boolean bit = ((Boolean) obj2).booleanValue();
                m30.a_2 continuation = (m30.a_2) obj3;
                MappingContinuation inboxViewModelKtMapping = new MappingContinuation(3, 1, continuation);
                inboxViewModelKtMapping.input = reading;
                inboxViewModelKtMapping.flag = bit;
                return inboxViewModelKtMapping.q(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object q(Object $result) {
        switch (this.mode) {
            case 0: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X($result);
                boolean z = this.flag;
                PushSettings pushSettings = (PushSettings) this.input;
                return new AuthStateStore(
                        z,
                        pushSettings.pushUrgentEnabled,
                        pushSettings.pushRegularMorningEnabled,
                        pushSettings.pushRegularNoonEnabled,
                        pushSettings.pushRegularEveningEnabled,
                        pushSettings.pushRegularNightEnabled,
                        pushSettings.pushFromDmenuNewsEnabled
                );
            }
            default: {
                n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X($result);
                ReadStatus reading = (ReadStatus) this.input;
                boolean bit = this.flag;
                return new LotteryData(reading, bit);
            }
        }
    }
}
