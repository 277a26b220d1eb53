/*
 * Wraps a composable item renderer as a Function2 that is called with a ComposeContext and an
 * Integer. Kind 0 treats the stored item as an ArticleTitle and renders it through
 * UiHelpers.TitleText. Every other kind treats it as an Article and renders it through
 * AppHelpers.ArticleItem. The state, enabled flag and index are passed through as captured.
 */
package app.ui;

import ads.source.types.Article;
import ads.source.types.ArticleTitle;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;
import app.ui4.AppHelpers;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemUpdater implements Function2 {
    public final int kind;
    /**
     * Must be an ArticleTitle for kind 0 and an Article for any other kind. Otherwise the cast in
     * invoke throws.
     */
    public final Object item;
    public final Modifier3 state;
    public final boolean enabled;
    public final int flags;
    public final int index;

    public ItemUpdater(Object item, Modifier3 state, boolean enabled, int flags, int index, int kind) {
        this.item = item;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ArticleTitle articleTitle = (ArticleTitle) item;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The flags have their lowest bit set before updateChangedFlags, so 8 becomes 9.
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TitleText(articleTitle, state, enabled, composer2, changed2, index);
                return Unit.INSTANCE;
            // Any kind other than 0, not only 1, takes the Article path.
            default:
                Article article = (Article) item;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                AppHelpers.ArticleItem(article, state, enabled, composer, changed, index);
                return Unit.INSTANCE;
        }
    }
}
