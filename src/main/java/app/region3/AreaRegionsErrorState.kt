/*
 * Carries the error from a failed region-list load as a RegionsState; equality and hash code use
 * only that throwable.
 */
package app.region3

// 地域一覧の取得失敗状態
class AreaRegionsErrorState(
  val throwable: Throwable
) : RegionsState() {

  override fun toString(): String {
    return "Error(throwable=" + throwable + ")"
  }

  override fun hashCode(): Int {
    return throwable.hashCode()
  }

  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AreaRegionsErrorState) return false

    if (throwable != other.throwable) return false

    return true
  }
}
