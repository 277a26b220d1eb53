package app.region3

/**
 * 現在地から得た地域一覧の取得結果
 */
abstract class RegionsResult
