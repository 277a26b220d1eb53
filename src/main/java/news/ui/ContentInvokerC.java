/*
 * Replays one renderTextFieldFull call with the thirteen arguments stored at construction, given a
 * composer at invoke time. The incoming changed number is read and discarded. Instead, bit 0 is
 * ORed into the stored changedFlags, and the value, after j1.j_2.I, follows the composer as the
 * last argument.
 */
package news.ui;

import app.article.ArticleDetailBase;
import app.article.ArticleDetailState;
import app.content.TextFieldRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// renderTextFieldFull 을 다시 호출하는 재구성(restart) 람다.
public final class ContentInvokerC implements Function2 {
    public final ArticleDetailBase article;
    public final ArticleDetailState state;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function1 onRetry;
    public final Function0 onLoaded;
    public final Function0 onError;
    public final x1.t_2 modifier;
    public final Function0 onClose;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function1 onLinkClick;
    public final Function1 onImageClick;
    /**
     * Captured once. invoke never writes it, so every replay ORs 1 into the same starting value.
     */
    public final int changedFlags;

    public ContentInvokerC(ArticleDetailBase article, ArticleDetailState state, boolean enabled, Function0 onBack, Function1 onRetry, Function0 onLoaded, Function0 onError, x1.t_2 modifier, Function0 onClose, boolean showHeader, boolean showFooter, Function1 onLinkClick, Function1 onImageClick, int changedFlags) {
        this.article = article;
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onLoaded = onLoaded;
        this.onError = onError;
        this.modifier = modifier;
        this.onClose = onClose;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onLinkClick = onLinkClick;
        this.onImageClick = onImageClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // A caller passing anything other than a j1.s_2 gets a ClassCastException here.
        j1.s_2 composer = (j1.s_2) $composer;
        ((Number) $changed).intValue();
        int i = j1.j_2.I(this.changedFlags | 1);
        // No trailing defaults int follows here, unlike the calls in ContentInvokerA and
        // ContentInvokerD. The argument order matches the fields' declaration order.
        TextFieldRenderer.renderTextFieldFull(this.article, this.state, this.enabled, this.onBack, this.onRetry, this.onLoaded, this.onError, this.modifier, this.onClose, this.showHeader, this.showFooter, this.onLinkClick, this.onImageClick, composer, i);
        return Unit.INSTANCE;
    }
}
