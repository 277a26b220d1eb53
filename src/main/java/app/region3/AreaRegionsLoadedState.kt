/*
 * Carries a loaded region list as a RegionsState; equality and hash code come from the list alone,
 * compared element by element.
 */
package app.region3

// 地域一覧の読み込み完了状態
class AreaRegionsLoadedState(
  val list: List<Any?>
) : RegionsState() {

  override fun toString(): String {
    return "Loaded(list=" + list + ")"
  }

  override fun hashCode(): Int {
    return list.hashCode()
  }

  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AreaRegionsLoadedState) return false

    if (list != other.list) return false

    return true
  }
}
