package state

/**
 * ニュース検索画面の状態（読み込み中・検索キーワード一覧・エラー）
 */
abstract class SearchNewsUiState
