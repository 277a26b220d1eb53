/*
 * Loaded city list state holding the display list and the optional user tab, with value-based
 * equality.
 */
package app.region3

import app.ranking.UserTab
import java.util.ArrayList

/**
 * 読み込み完了
 * @param list 表示する地方のリスト
 * @param userTab ユーザタブのデータ
 */
class CityRegionsLoadedState(
    list: ArrayList<Any?>,
    userTab: UserTab?
) : CityRegionsState() {
    /**
     * 表示する地方のリスト
     */
    val list: ArrayList<Any?> = list

    /**
     * ユーザタブのデータ
     */
    val userTab: UserTab? = userTab

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityRegionsLoadedState) return false

        // Lists are compared element by element through ArrayList.equals.
        if (this.list != other.list) return false
        if (this.userTab != other.userTab) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is list hash times 31 plus the user tab hash, or 0 when the tab is null. For
        // example, a list hash of 2 with no tab gives 62.
        val result = list.hashCode() * 31
        return result + (userTab?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Loaded(list=$list, userTab=$userTab)"
    }
}
