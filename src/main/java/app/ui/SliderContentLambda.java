/*
 * Replays CoroutineUtils.ArticleSlider with the captured article, progress, flags and modifier,
 * taking the composer from the first argument. The second argument must be an Integer and is
 * otherwise ignored.
 */
package app.ui;

import ads.source.types.Article;
import app.common.CoroutineUtils;
import app.state.j_2;
import app.state.s_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContentLambda implements Function2 {
    public final Article article;
    public final float progress;
    public final boolean enabled;
    public final boolean selected;
    public final float spacing;
    public final t_2 modifier;
    /**
     * Original call flags; bit 0 is forced on, e.g. 2 becomes 3.
     */
    public final int changedFlags;

    public SliderContentLambda(Article article, float progress, boolean enabled, boolean selected, float spacing, t_2 modifier, int changedFlags) {
        this.article = article;
        this.progress = progress;
        this.enabled = enabled;
        this.selected = selected;
        this.spacing = spacing;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        s_2 composer = (s_2) obj1;
        ((Integer) obj2).getClass();
        int flags = j_2.I(this.changedFlags | 1);
        // enabled and selected are both booleans, so their order must match ArticleSlider.
        CoroutineUtils.ArticleSlider(this.article, this.progress, this.enabled, this.selected, this.spacing, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
