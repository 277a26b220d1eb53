package app.recommend

/**
 * @property optOutUserFlg オプトアウトユーザーフラグ
 * @property mediaId メディアID
 * @property frameId 枠ID
 * @property termId 対象期間
 * @property abTestId ABテストID
 * @property recommendOrder おすすめ順序
 * @property ruleId ルールID
 * @property contentsGroupId コンテンツグループID
 * @property recommendMethodId おすすめ方法ID
 */
data class RecommendHistoryParam(
    /** オプトアウトユーザーフラグ */
    val optOutUserFlg: String,
    /** メディアID */
    val mediaId: String,
    /** 枠ID */
    val frameId: String,
    /** 対象期間 */
    val termId: String,
    /** ABテストID */
    val abTestId: Int,
    /** おすすめ順序 */
    val recommendOrder: Int,
    /** ルールID */
    val ruleId: String,
    /** コンテンツグループID */
    val contentsGroupId: String? = null,
    /** おすすめ方法ID */
    val recommendMethodId: Int
)
