/*
 * Declares two singleton RegionsState values; being objects, each equals only itself.
 */
package app.region3

// 現在地周辺の地域一覧の読み込み中状態
object UserTabLoading : RegionsState() {
  override fun toString(): String = "Loading"
}

// 現在地に該当する地域がない状態
object LocationNotFound : RegionsState() {
  override fun toString(): String = "NotFound"
}
