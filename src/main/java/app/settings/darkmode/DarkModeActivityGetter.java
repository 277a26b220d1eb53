/*
 * A no-argument function bound to a SettingDarkModeActivity, whose selector picks what invoke
 * returns: 0 gives the activity's view model store, 1 gives its view model factory, and any other
 * value gives its creation extras.
 */
package app.settings.darkmode;

import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class DarkModeActivityGetter extends LambdaBase implements Function0 {
    public final int selector;
    public final SettingDarkModeActivity activity;

    public DarkModeActivityGetter(SettingDarkModeActivity activity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return this.activity.provideViewModelStore();
            case 1:
                return this.activity.provideViewModelFactory();
            default:
                // Any selector other than 0 or 1, negatives included, lands here.
                return this.activity.provideCreationExtras();
        }
    }
}
