/*
 * Replays one of four article composables that take only the article, a modifier, the composer and
 * flags. The variant chosen at construction picks ArticleIcon, ArticleMeta, ArticleCard or
 * ArticleDetails, and the composer cast and Integer check happen once before the switch, so they
 * apply to every branch.
 */
package app.ui;

import ads.source.types.Article;
import app.content.CpName;
import app.support.AppUtils;
import app.util2.ViewUtilsBase;
import app.state.j_2;
import app.state.s_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    // Selects the restarted article composable (0 to 3).
    public final int variant;
    public final Article article;
    public final t_2 modifier;
    /**
     * Flags from the original call, with bit 0 forced on before j_2.I receives them.
     */
    public final int changedFlags;

    public IconContentLambda(Article article, t_2 modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.article = article;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int variant = this.variant;
        s_2 composer = (s_2) obj1;
        ((Integer) obj2).getClass();
        // Any variant above 2 or below 0 reaches ArticleDetails.
        switch (variant) {
            case 0: {
                // Example: changedFlags 2 becomes 3.
                int flags = j_2.I(this.changedFlags | 1);
                CpName.ArticleIcon(this.article, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = j_2.I(this.changedFlags | 1);
                ViewUtilsBase.ArticleMeta(this.article, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = j_2.I(this.changedFlags | 1);
                // Case 2 and the default both call the AppUtils imported from app.support, not the
                // one in app.util3.
                AppUtils.ArticleCard(this.article, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = j_2.I(this.changedFlags | 1);
                AppUtils.ArticleDetails(this.article, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
