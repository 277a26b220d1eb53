/*
 * Draws an article screen through g1.e_2.b unless the composer reports it can skip. On a draw it
 * passes ActionHolderC.action, x1.q_2.d and two lambdas made by r1.d_2.c. One wraps a
 * ScreenContent holding the article, state, analytics, screen name, url, activity and onStart. The
 * other wraps a NewsDetailTopAppBar holding the remaining callbacks and the header and footer
 * switches.
 */
package news.ui;

import android.app.Activity;
import app.analytics2.AnalyticsService;
import app.article.ArticleDetailBase;
import app.article.ArticleDetailState;
import app.badge.ScreenContent;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 건너뛸 수 있으면 건너뛰고, 아니면 본문과 상단 바 람다로 화면을 그린다.
public final class ScreenContentInvoker implements Function2 {
    public final ArticleDetailBase article;
    public final ArticleDetailState state;
    public final AnalyticsService analytics;
    public final ScreenName screenName;
    public final String url;
    public final Activity activity;
    /**
     * Passed only to ScreenContent.
     */
    public final Function0 onStart;
    /**
     * Passed only to the top bar.
     */
    public final Function0 onRetry;
    public final Function1 onLinkClick;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function1 onImageClick;
    public final Function0 onShare;
    public final Function0 onClose;

    public ScreenContentInvoker(ArticleDetailBase article, ArticleDetailState state, AnalyticsService analytics, ScreenName screenName, String url, Activity activity, Function0 onStart, Function0 onRetry, Function1 onLinkClick, boolean showHeader, boolean showFooter, Function1 onImageClick, Function0 onShare, Function0 onClose) {
        this.article = article;
        this.state = state;
        this.analytics = analytics;
        this.screenName = screenName;
        this.url = url;
        this.activity = activity;
        this.onStart = onStart;
        this.onRetry = onRetry;
        this.onLinkClick = onLinkClick;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onImageClick = onImageClick;
        this.onShare = onShare;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        j1.s_2 composer = (j1.s_2) $composer;
        // Example: changed 6 has low bits 2, so with composer.C() true it skips to T(). Changed 5
        // has low bits 1 and draws without calling C() at all.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.C()) {
            r1.c_2 function3 = ActionHolderC.action;
            // onRetry goes only to the top bar and onStart only to ScreenContent, which also
            // receives the literal 3 as its last argument.
            g1.e_2.b(function3, x1.q_2.d, r1.d_2.c(1781727758, new ScreenContent(this.article, this.state, this.analytics, this.screenName, this.url, this.activity, this.onStart, 3), composer), r1.d_2.c(131349573, new NewsDetailTopAppBar(this.article, this.state, this.onRetry, this.onLinkClick, this.showHeader, this.showFooter, this.onImageClick, this.onShare, this.onClose), composer), 0.0f, null, null, composer, 3462, 240);
        } else {
            // Nothing is drawn on this pass; besides C(), T() is the only call made on the
            // composer.
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
