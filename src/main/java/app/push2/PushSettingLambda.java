/*
 * Zero-argument callback bound to one SettingPushActivity, whose mode picks which activity method
 * it calls and returns the result of: 0 calls d, 1 calls g, and any other value calls e.
 */
package app.push2;

import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity;

import kotlin.jvm.functions.Function0;

public final class PushSettingLambda extends x30.r_2 implements Function0 {
    public final int mode;
    public final SettingPushActivity activity;

    public PushSettingLambda(SettingPushActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return this.activity.d();
            }
            case 1: {
                return this.activity.g();
            }
            default: {
                return this.activity.e();
            }
        }
    }
}
