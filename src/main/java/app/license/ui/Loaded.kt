package app.license.ui

/**
 * 読み込み完了状態
 */
object Loaded : ScreenState()
