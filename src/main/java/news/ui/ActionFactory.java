/*
 * Produces a value on demand from one loaded article state, chosen by kind. Kind 0 looks up the
 * font-size pattern for the state's current font size, and every other kind builds a click event
 * for the error action button.
 */
package news.ui;

import app.article.ArticleDetailBase;
import app.article.ArticleSizes;
import app.article.FontSizePatterns;
import app.article.LoadedState;
import app.screen.ErrorActionButton;
import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.EventMain;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click;
import kotlin.jvm.functions.Function0;

// kind 0: 현재 글꼴 크기의 패턴, 그 외: 에러 액션 버튼 클릭 이벤트를 만든다.
public final class ActionFactory implements Function0 {
    public final int kind;
    public final LoadedState state;

    public ActionFactory(LoadedState article, int i) {
        this.kind = i;
        this.state = article;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Uses the font size's ordinal as the index into ArticleSizes.sizes, so sizes must
                // hold one entry per font size in declaration order.
                return (FontSizePatterns) ArticleSizes.sizes.get(this.state.fontSize.ordinal());
            default:
                Click kind = Click.INSTANCE;
                ScreenName fromScreenName = ArticleDetailBase.screenNameOf(this.state);
                // EventMain goes first and the screen name derived from the state goes second,
                // with Click as the action.
                return new EventTransition(EventMain.INSTANCE, fromScreenName, null, ErrorActionButton.INSTANCE, null, null, null, null, null, null, null, kind, null, 14324);
        }
    }
}
