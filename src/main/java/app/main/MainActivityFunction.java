/*
 * A no-argument function bound to a MainActivity that returns d() for kind 0, g() for kind 1 and
 * e() for any other kind, so one class serves as three suppliers.
 */
package app.main;

import com.ixvano.android.dmenunews.ui.feature.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityFunction extends x30.r_2 implements Function0 {
    // Selects which value of the activity this lambda returns.
    public final int kind;
    public final MainActivity activity;

    public MainActivityFunction(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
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
