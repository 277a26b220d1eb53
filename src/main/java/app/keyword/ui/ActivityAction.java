/*
 * A Function0 that, chosen by variant, returns one view-model piece of the held
 * SearchKeywordActivity: 0 gives its default provider factory and 1 its ViewModelStore.
 */
package app.keyword.ui;

import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity;

import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class ActivityAction extends LambdaBase implements Function0 {
    public final int variant;
    public final SearchKeywordActivity activity;

    public ActivityAction(SearchKeywordActivity searchKeywordActivity, int i) {
        this.variant = i;
        this.activity = searchKeywordActivity;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Every variant other than 0 or 1, negatives included, lands here and yields the
            // default creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
