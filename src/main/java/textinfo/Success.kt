package textinfo

/**
 * テキスト取得成功結果です。
 *
 * @property lines 取得されたテキスト情報のリスト
 * @property settingLines 設定テキストのリスト
 */
data class Success(
    val lines: ArrayList<TransferItem>,
    val settingLines: List<TransferItem>,
    val infoLevel: String
) : CachedTransferResult()
