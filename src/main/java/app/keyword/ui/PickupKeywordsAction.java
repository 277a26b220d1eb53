/*
 * Returns one of the activity's ViewModel objects on each invoke: kind 0 gives the default
 * ViewModel provider factory, kind 1 the ViewModelStore, and any other kind the default creation
 * extras.
 */
package app.keyword.ui;

import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity;

import app.lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class PickupKeywordsAction extends LambdaBase implements Function0 {
    public final int kind;
    public final PickupKeywordsActivity activity;

    public PickupKeywordsAction(PickupKeywordsActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1 -> {
                return this.activity.getViewModelStore();
            }
            // Any kind other than 0 and 1 lands here, negatives included.
            default -> {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
