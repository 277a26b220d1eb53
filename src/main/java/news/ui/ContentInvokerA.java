/*
 * Replays one renderTextField call from arguments captured at construction when invoked with a
 * composer object. invoke ignores the changed value it receives and ORs 1 into the stored
 * changedFlags. It passes that through j1.j_2.I and forwards the result, the untouched flags and
 * every stored argument in their original order.
 */
package news.ui;

import app.article.ArticleDetailBase;
import app.article.ArticleDetailState;
import app.content.TextFieldRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// renderTextField 를 다시 호출하는 재구성(restart) 람다.
public final class ContentInvokerA implements Function2 {
    public final ArticleDetailBase article;
    public final ArticleDetailState state;
    public final int index;
    public final Function0 onClick;
    public final String url;
    public final x1.t_2 modifier;
    public final e2.t_2 color;
    public final e2.t_2 contentColor;
    public final int changedFlags;
    public final int flags;

    public ContentInvokerA(ArticleDetailBase article, ArticleDetailState state, int index, Function0 onClick, String url, x1.t_2 modifier, e2.t_2 color, e2.t_2 contentColor, int changedFlags, int flags) {
        this.article = article;
        this.state = state;
        this.index = index;
        this.onClick = onClick;
        this.url = url;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Throws ClassCastException if the first argument is not a j1.s_2.
        j1.s_2 composer = (j1.s_2) $composer;
        ((Number) $changed).intValue();
        // Example: stored changedFlags 4 becomes 5 before I. The field keeps 4, so each replay
        // starts from the same value.
        int i = j1.j_2.I(this.changedFlags | 1);
        TextFieldRenderer.renderTextField(this.article, this.state, this.index, this.onClick, this.url, this.modifier, this.color, this.contentColor, composer, i, this.flags);
        return Unit.INSTANCE;
    }
}
