/*
 * Reads one field of the article's body on demand. Kind 0 returns extras, and every other kind
 * returns boxChecked, both unchanged.
 */
package news.ui;

import ads.source.types.ArticleDetail;
import kotlin.jvm.functions.Function0;

// kind 0: body 의 extras, 그 외: body 의 boxChecked 값을 돌려준다.
public final class ConfigValueProvider implements Function0 {
    public final int kind;
    public final ArticleDetail article;

    public ConfigValueProvider(ArticleDetail articleDetail, int i) {
        this.kind = i;
        this.article = articleDetail;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.article.body.extras;
            default:
                // Any kind other than 0, negative ones included, lands here.
                return this.article.body.boxChecked;
        }
    }
}
