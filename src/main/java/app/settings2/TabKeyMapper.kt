/*
 * Packs tab names, in list order, into up to three underscore-joined groups keyed "1" to "3", each
 * held to 36 characters where possible. The map always ends with exactly these three keys, and
 * names arriving after the third group is full are left out.
 */
package app.settings2

import app.ranking.UserTab

class TabKeyMapper() {
    fun buildTabKeyMap(tabs: List<UserTab>): LinkedHashMap<String, String?> {
        val loopCount = 1..3
        val tabNames = tabs.map { it.name }
        val tabMap = LinkedHashMap<String, String?>()
        var tabKey = 1
        var tabValue = ""
        for (tabName in tabNames) {
            if (tabKey <= loopCount.last) {
                // The +1 reserves room for the separator. Example: "news" then "sports" gives
                // 4+6+1=11, so the value becomes "news_sports".
                if ((tabValue.length + tabName.length) + 1 <= 36) {
                    val tab = if (tabValue.isEmpty()) tabName else "_$tabName"
                    tabValue += tab
                } else {
                    tabMap[tabKey.toString()] = tabValue
                    tabKey += 1
                    tabValue = tabName
                }
            }
        }

        // Flushes the pending group, then fills the remaining keys with null. For the names "news"
        // and "sports", the result is {1: news_sports, 2: null, 3: null}.
        while (tabKey <= loopCount.last) {
            if (tabValue.isNotEmpty()) {
                tabMap[tabKey.toString()] = tabValue
                tabKey += 1
                tabValue = ""
            } else {
                tabMap[tabKey.toString()] = null
                tabKey += 1
            }
        }

        return tabMap
    }
}
