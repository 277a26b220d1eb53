package app.region3

/**
 * 地域一覧画面の表示状態（地方一覧・現在地の地域）
 */
abstract class RegionsState
