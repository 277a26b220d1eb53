/*
 * Replays an article content call with the modifier fixed to q_2.d rather than captured. The
 * variant picks CpName.ArticleContent for 0 and ViewUtilsBase.ArticleContent for anything else,
 * forwarding the article, progress, enabled state and spacing unchanged.
 */
package app.ui;

import ads.source.types.Article;
import app.content.CpName;
import app.util2.ViewUtilsBase;
import app.state.j_2;
import app.state.s_2;
import x1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    // Selects the restarted composable: 0 CpName, otherwise ViewUtilsBase.
    public final int variant;
    public final Article article;
    public final float progress;
    public final boolean enabled;
    public final float spacing;
    /**
     * Flags from the original call; bit 0 is set before j_2.I, so 6 becomes 7.
     */
    public final int changedFlags;

    public TextFieldContentLambda(Article article, float progress, boolean enabled, float spacing, int changedFlags, int variant) {
        this.variant = variant;
        this.article = article;
        this.progress = progress;
        this.enabled = enabled;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Values such as 1, 3 or -1 all take the default branch.
        switch (this.variant) {
            case 0: {
                s_2 composer = (s_2) obj1;
                ((Integer) obj2).getClass();
                int flags = j_2.I(this.changedFlags | 1);
                // q_2.d is passed in place of a captured modifier; the other arguments match
                // BoxContentLambda.
                CpName.ArticleContent(this.article, this.progress, this.enabled, this.spacing, q_2.d, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) obj1;
                ((Integer) obj2).getClass();
                int flags = j_2.I(this.changedFlags | 1);
                ViewUtilsBase.ArticleContent(this.article, this.progress, this.enabled, this.spacing, q_2.d, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
