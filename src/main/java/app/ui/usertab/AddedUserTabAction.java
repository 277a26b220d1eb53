/*
 * Supplies one of three view-model ingredients from the activity on demand: the factory for kind
 * 0, the store for kind 1, and the creation extras for any other kind.
 */
package app.ui.usertab;

import app.lambda.LambdaBase;

import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity;

import kotlin.jvm.functions.Function0;

public final class AddedUserTabAction extends LambdaBase implements Function0 {
    public final int kind;

    public final AddedUserTabActivity activity;

    public AddedUserTabAction(AddedUserTabActivity addedUserTabActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = addedUserTabActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.viewModelFactory();
            case 1:
                return this.activity.viewModelStore();
            // Any kind other than 0 or 1, including a negative value, returns the creation extras.
            default:
                return this.activity.creationExtras();
        }
    }
}
