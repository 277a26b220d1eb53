package app.tabs2

/**
 * URL群
 *
 * @param storeUrl ストアURL
 * @param serviceStopAboutUrl サービス提供停止についてのURL
 * @param dmnSupportUrl お問い合わせ先のURL
 * @param userGuideUrl 利用ガイドのURL
 */
data class DmnUrlSettings(
    val storeUrl: String,
    val serviceStopAboutUrl: String,
    val dmnSupportUrl: String,
    val userGuideUrl: String
)
