/*
 * Zero-argument function whose kind picks which SettingActivity method invoke calls and returns: d
 * for 0, g for 1, and e for any other value. Each call goes to the activity given at construction.
 */
package app.setting;

import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingActivity activity;

    public SettingProvider(SettingActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
