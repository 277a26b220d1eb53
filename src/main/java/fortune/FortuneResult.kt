package fortune

/**
 * 占い結果
 */
data class FortuneResult(val code: String, val name: String, val rank: String)
