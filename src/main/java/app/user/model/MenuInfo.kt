package app.user.model

/**
 * The d-menu settings saved for the account: city code, transfer lines and fortune code, each with
 * its update time (null when the account has none).
 */
data class MenuInfo(
    val cityCode: String?,
    val cityCodeUpdate: String?,
    val transferLine: List<String>?,
    val transferLineUpdate: String?,
    val fortune: String?,
    val fortuneUpdate: String?,
)
