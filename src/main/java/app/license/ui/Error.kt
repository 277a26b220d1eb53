package app.license.ui

/**
 * エラー状態
 */
data class Error(
    val throwable: Throwable,
) : ScreenState()
