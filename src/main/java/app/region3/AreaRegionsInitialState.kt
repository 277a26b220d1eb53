/*
 * A single shared RegionsState instance, compared by identity, printing Initial.
 */
package app.region3

/**
 * 地域一覧の読み込み前の状態
 */
object AreaRegionsInitialState : RegionsState() {
    override fun toString(): String = "Initial"
}
