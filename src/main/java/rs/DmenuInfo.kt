/*
 * Groups nullable dmenu values, each paired with its own update string.
 */
package rs

data class DmenuInfo(
    val cityCode: String?,
    val cityCodeUpdate: String?,
    val smtTransferLine: List<*>?,
    val smtTransferLineUpdate: String?,
    val fortuneCode: String?,
    val fortuneUpdate: String?,
)
