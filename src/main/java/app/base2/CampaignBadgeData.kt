/*
 * Holds a campaign badge's title and visibility; the generated equals compares both fields,
 * matching the hand-written hashCode, which folds isShow first, then title.
 */
package app.base2

data class CampaignBadgeData(

    /**
     * キャンペーンバッジのタイトル
     */
    val title: String,

    /**
     * バッジの表示/非表示
     */
    val isShow: Boolean,
) {
    /**
     * The no-argument form yields a badge with isShow false.
     */
    constructor() : this(
        title = "",
        isShow = false
    )

    override fun hashCode(): Int {
        var result = isShow.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignBadgeData(isShow=$isShow, title=$title)"
    }
}
