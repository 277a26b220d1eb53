/*
 * Wraps a GenreSubCategoryActivity as a no-argument function. invoke chooses one of three activity
 * calls from the index given at construction.
 */
package app.genre.ui;

import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenreSubCategoryAccessor extends Lambda implements Function0 {

    public final int index;
    public final GenreSubCategoryActivity activity;

    public GenreSubCategoryAccessor(GenreSubCategoryActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                // Indexes other than 0 and 1, negatives included, all land on e().
                return activity.e();
        }
    }
}
