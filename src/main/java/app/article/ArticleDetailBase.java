/*
 * Models article detail states that each supply a URL and a layout, plus a helper that picks the
 * analytics screen name and a check for a usable URL.
 */
package app.article;

import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal;
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout;

import ads.source.types.VideoShow;
import kotlin.text.StringsKt;

public abstract class ArticleDetailBase {
    // Video articles are tracked under their own screen name
    public static ScreenName screenNameOf(ArticleDetailBase detail) {
        // Needs a Loaded state whose body video is a VideoShow. Anything else, including every
        // other state, gets the normal screen name.
        if (detail instanceof Loaded && ((Loaded) detail).getArticleDetail().getBody().getVideo() instanceof VideoShow) {
            return ArticleDetailVideo.INSTANCE;
        }
        return ArticleDetailNormal.INSTANCE;
    }

    public abstract String getArticleUrl();

    public abstract ArticleDetailLayout getLayout();

    public final boolean hasBody() {
        String body;
        body = getArticleUrl();
        // hasBody looks only at the URL: null, empty or whitespace-only values such as "  " all
        // give false.
        return (body == null || StringsKt.isBlank(body)) ? false : true;
    }
}
