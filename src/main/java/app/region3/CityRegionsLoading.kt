/*
 * Being an object, exactly one instance exists; it prints Loading.
 */
package app.region3

// 市区町村一覧の読み込み中状態
object CityRegionsLoading : CityRegionsState() {
  override fun toString(): String = "Loading"
}
