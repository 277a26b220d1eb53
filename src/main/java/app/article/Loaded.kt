/*
 * Describes the article detail screen once an article is shown: the fetched detail, the font size,
 * the tab to add, ad preload and refresh settings, and which tutorial or balloon to display.
 */
package app.article

import ads.source.types.AlloxOverlay
import ads.source.types.ArticleDetail
import app.account.ArticleFontSize
import app.ranking.UserTab
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout

/**
 * 表示中状態
 */
data class Loaded(
    private val layout: ArticleDetailLayout,

    private val articleUrl: String?,

    val articleDetail: ArticleDetail,

    val fontSize: ArticleFontSize,

    val addTab: UserTab?,

    /**
     * adBreak毎の動画広告のプリロード数
     */
    val adsPreloadLines: Int,

    val shouldDisplayTutorialFontSizeSetting: Boolean,

    val shouldDisplayTutorialFontSizeBubble: Boolean,

    val shouldDisplayNurturingFontSizeBalloon: Boolean,

    val shouldDisplayFavoriteTutorialBalloon: Boolean,
    val isMyListFeatureEnabled: Boolean,

    /**
     * 表示しない場合は Null
     */
    val semiModalAlloxOverlay: AlloxOverlay?,

    val displayTutorialFontSettingCount: Int,

    /**
     * 記事詳細表示中の広告自動更新の発動間隔（秒）
     */
    val adsRefreshSec: Int?,

    ) : ArticleDetailBase() {
    /**
     * layout and articleUrl are private, so callers reach them only through these
     * ArticleDetailBase overrides, but they still take part in data class equality.
     */
    override fun getLayout(): ArticleDetailLayout = layout

    override fun getArticleUrl(): String? = articleUrl
}
