/*
 * Replays TextFieldRenderer.ArticleIndicator with the article, progress, position and state
 * captured at construction, taking the composer from the first argument. The second argument must
 * be an Integer but is not read.
 */
package app.ui;

import ads.source.types.Article;
import app.widgets.TextFieldRenderer;
import app.state.j_2;
import app.state.s_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorLambda implements Function2 {
    public final Article article;
    public final float progress;
    public final int index;
    public final int count;
    public final float spacing;
    public final boolean enabled;
    public final boolean selected;
    public final t_2 modifier;
    /**
     * Original call flags; bit 0 is forced on, so 8 becomes 9.
     */
    public final int changedFlags;

    public IndicatorLambda(Article article, float progress, int index, int count, float spacing, boolean enabled, boolean selected, t_2 modifier, int changedFlags) {
        this.article = article;
        this.progress = progress;
        this.index = index;
        this.count = count;
        this.spacing = spacing;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        s_2 composer = (s_2) obj1;
        ((Integer) obj2).getClass();
        int flags = j_2.I(this.changedFlags | 1);
        // index and count are ints and progress and spacing are floats, so swapping either pair
        // compiles; the order must match the parameters of ArticleIndicator.
        TextFieldRenderer.ArticleIndicator(this.article, this.progress, this.index, this.count, this.spacing, this.enabled, this.selected, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
