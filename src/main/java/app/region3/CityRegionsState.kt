package app.region3

/**
 * 市区町村一覧の取得状態
 */
abstract class CityRegionsState
