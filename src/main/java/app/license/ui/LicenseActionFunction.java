/*
 * Zero-argument function bound to a LicenseActivity, where the selector picks which of the
 * activity's view-model accessors invoke returns.
 */
package app.license.ui;

import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class LicenseActionFunction extends LambdaBase implements Function0 {
    public final int selector;
    public final LicenseActivity activity;

    @Override
    public final Object invoke() {
        // Selector 0 gives the default factory and 1 the store. Any other value, such as 2 or -1,
        // falls through to the creation extras.
        return switch (selector) {
            case 0 -> activity.getDefaultViewModelProviderFactory();
            case 1 -> activity.getViewModelStore();
            default -> activity.getDefaultViewModelCreationExtras();
        };
    }

    public LicenseActionFunction(LicenseActivity licenseActivity, int i) {
        super(0);
        this.selector = i;
        this.activity = licenseActivity;
    }
}
