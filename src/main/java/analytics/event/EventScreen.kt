/*
 * Builds the analytics event named screen: the constructor values are turned, once at
 * construction, into an ordered list of key–value pairs that getExtras returns, with several
 * values reformatted as strings. equals and hashCode use the same eleven constructor properties,
 * so events built from equal arguments are equal and hash alike. toString prints them along with
 * some fixed null entries.
 */
package analytics.event

import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * スクリーン名のイベント
 * @param screenName スクリーン名
 * @param cdUrl リンク先URL名
 * @param title タイトル
 * @param cpId CP ID
 * @param cpName CP名
 * @param articleId 記事ID
 * @param relatedKeywords 関連キーワード
 * @param createFlag 作成フラグ
 * @param adInarticleCount 記事内広告数
 * @param currentScreenSubgenre ナビゲーションタグ「サブジャンル名」
 */
class EventScreen(
    val screenName: ScreenName,
    val cdUrl: CdUrl? = null,
    val title: String? = null,
    val cpId: String? = null,
    val cpName: String? = null,
    val articleId: String? = null,
    val relatedKeywords: List<String>? = null,
    val createFlag: Boolean = true,
    val adInarticleCount: Int? = null,
    /** データピッカー ○日前のインデックス */
    val datepickerIndex: Int? = null,
    val currentScreenSubgenre: String? = null,
) : AnalyticsEvent() {

    /**
     * Filled once from immutable vals, so getExtras returns the same list on every call. Null
     * inputs stay in the list as pairs with a null value, so every key is present. For
     * related_keywords, [a, b] gives "a|b" and an empty list gives an empty string. createFlag
     * becomes "1" or "0". A datepickerIndex of 3 becomes "3daysago". ad_inarticle_count stays an
     * Int.
     */
    private val params: List<Pair<String, Any?>> =
        arrayListOf(
            // スクリーン
            "current_screen_name" to screenName.value,
            "cd_LinkURL" to cdUrl?.linkUrl,
            "cd_LinkURLParameter" to cdUrl?.linkUrlParameter,
            "title" to AnalyticsEvent.sanitize(title),
            "cp_id" to cpId,
            "cp_name" to cpName,
            "article_id" to articleId,
            "related_keywords" to relatedKeywords?.joinToString("|"),
            "create_flag" to if (createFlag) "1" else "0",
            "ad_inarticle_count" to adInarticleCount,
            "datepicker" to datepickerIndex?.toString()?.plus("daysago"),
            "current_screen_subgenre" to currentScreenSubgenre
        )

    override fun getName() = "screen"
    override fun getExtras() = params

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventScreen) return false

        if (screenName != other.screenName) return false
        if (cdUrl != other.cdUrl) return false
        if (title != other.title) return false
        if (cpId != other.cpId) return false
        if (cpName != other.cpName) return false
        if (articleId != other.articleId) return false
        if (relatedKeywords != other.relatedKeywords) return false
        if (createFlag != other.createFlag) return false
        if (adInarticleCount != other.adInarticleCount) return false
        if (datepickerIndex != other.datepickerIndex) return false
        if (currentScreenSubgenre != other.currentScreenSubgenre) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31. Multiplying by 961 (31×31) before title, or by 923521
     * (31⁴) before relatedKeywords, gives the same value as one or three extra 31-steps with a
     * zero term. Only fields compared in equals are used, so equal events hash equally.
     */
    override fun hashCode(): Int {
        var result = screenName.hashCode()
        result = 31 * result + (cdUrl?.hashCode() ?: 0)
        result = 961 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (cpId?.hashCode() ?: 0)
        result = 31 * result + (cpName?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 923521 * result + (relatedKeywords?.hashCode() ?: 0)
        result = 31 * result + createFlag.hashCode()
        result = 31 * result + (adInarticleCount?.hashCode() ?: 0)
        result = 31 * result + (datepickerIndex?.hashCode() ?: 0)
        result = 31 * result + (currentScreenSubgenre?.hashCode() ?: 0)
        return result
    }

    /**
     * buttonId, keyword, currentCpId and userAction are printed as fixed null text; they are not
     * properties of this class.
     */
    override fun toString(): String =
        "EventScreen(screenName=$screenName, cdUrl=$cdUrl, buttonId=null, title=$title, cpId=$cpId, cpName=$cpName, articleId=$articleId, keyword=null, currentCpId=null, userAction=null, relatedKeywords=$relatedKeywords, createFlag=$createFlag, adInarticleCount=$adInarticleCount, datepickerIndex=$datepickerIndex, currentScreenSubgenre=$currentScreenSubgenre)"
}
