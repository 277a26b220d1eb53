/*
 * Function0 that forwards to one of three SearchNewsActivity methods picked by action: 0 calls
 * d(), 1 calls g(), and every other value, negatives included, calls e(), returning the call's
 * result as is.
 */
package app.news.ui;

import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity;

import kotlin.jvm.functions.Function0;

public final class SearchNewsActions extends x30.Lambda implements Function0 {

    public final int action;

    public final SearchNewsActivity activity;

    public SearchNewsActions(SearchNewsActivity searchNewsActivity, int i) {
        super(0);
        this.action = i;
        this.activity = searchNewsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
