package app.license.ui

/**
 * 読み込み中状態
 */
object Loading : ScreenState()
