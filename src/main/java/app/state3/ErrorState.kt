/*
 * Failed-load result carrying a message, which toString prints as Error(message=...).
 */
package app.state3

/**
 * 読み込み失敗時の状態
 */
data class ErrorState(val message: String) : MyListLoadResult {

    override fun toString(): String = "Error(message=$message)"
}
