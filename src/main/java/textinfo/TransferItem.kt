package textinfo

/**
 * 文字列移送DTO
 *
 * @property line テキスト
 * @property state テキスト状態
 */
data class TransferItem(
    val line: String,
    val state: String
)
