package app.mainscreen

/** マイリスト画面の読み込み中の状態 */
object ScreenStateLoading : PageListSource
