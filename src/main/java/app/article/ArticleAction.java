/*
 * Returns one of three objects from an ArticleActivity each time it is invoked: kind 0 gives the
 * article arguments, kind 1 the tracker, and any other kind the navigator.
 */
package app.article;

import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity;

import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class ArticleAction extends LambdaBase implements Function0 {
    public final int kind;
    public final ArticleActivity activity;

    public ArticleAction(ArticleActivity articleActivity, int i) {
        // Passes 0 to match Function0, which takes no arguments.
        super(0);
        this.kind = i;
        this.activity = articleActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.provideArticleArgs();
            case 1:
                return this.activity.provideTracker();
            default:
                return this.activity.provideNavigator();
        }
    }
}
