/*
 * Replays one renderTextFieldStyled call from arguments stored at construction, given a composer
 * at invoke time. It ignores the changed value passed in and builds two changed words from the
 * stored ones: the first with bit 0 forced on and the second as stored. Each passes through
 * j1.j_2.I, and both go to the renderer after the composer, followed by the raw flags.
 */
package news.ui;

import app.article.ArticleDetailBase;
import app.article.ArticleDetailState;
import app.content.TextFieldRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// renderTextFieldStyled 를 다시 호출하는 재구성(restart) 람다.
public final class ContentInvokerD implements Function2 {
    public final ArticleDetailBase article;
    public final ArticleDetailState state;
    public final Function0 onNavigate;
    public final Function0 onBack;
    public final x1.t_2 modifier;
    public final Function0 onLoaded;
    public final Function0 onError;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function1 onLinkClick;
    public final Function1 onImageClick;
    /**
     * First changed word; it is the only one that gets bit 0 set before conversion.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed as the final argument without any conversion.
     */
    public final int flags;

    public ContentInvokerD(ArticleDetailBase article, ArticleDetailState state, Function0 onNavigate, Function0 onBack, x1.t_2 modifier, Function0 onLoaded, Function0 onError, boolean showHeader, boolean showFooter, Function1 onLinkClick, Function1 onImageClick, int changedFlags, int changedFlags2, int flags) {
        this.article = article;
        this.state = state;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onLoaded = onLoaded;
        this.onError = onError;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onLinkClick = onLinkClick;
        this.onImageClick = onImageClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        j1.s_2 composer = (j1.s_2) $composer;
        ((Number) $changed).intValue();
        int i = j1.j_2.I(this.changedFlags | 1);
        int i2 = j1.j_2.I(this.changedFlags2);
        TextFieldRenderer.renderTextFieldStyled(this.article, this.state, this.onNavigate, this.onBack, this.modifier, this.onLoaded, this.onError, this.showHeader, this.showFooter, this.onLinkClick, this.onImageClick, composer, i, i2, this.flags);
        return Unit.INSTANCE;
    }
}
