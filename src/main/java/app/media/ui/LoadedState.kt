/*
 * Holds a loaded list with an optional UserTab. equals and hashCode both use the two fields, with
 * a null userTab hashing as 0, so instances with equal list and tab compare equal.
 */
package app.media.ui

import app.ranking.UserTab

class LoadedState(val list: ArrayList<Any>, val userTab: UserTab?) : MediaScreenState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedState) return false

        if (list != other.list) return false
        return userTab == other.userTab
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + (userTab?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Loaded(list=$list, userTab=$userTab)"
    }
}
