/*
 * Forwards two suspending calls to a DMenuRepository: getMenuInfo to fetchAccountSummary and
 * getMenuInfoFlow to fetchDmenuInfo.
 */
package app.auth2

import app.dmenu.api.DMenuRepository

class MenuInfoRepository(
    private val dMenuInfoDataSource: DMenuRepository
) {
    suspend fun getMenuInfo() = dMenuInfoDataSource.fetchAccountSummary()
    suspend fun getMenuInfoFlow() = dMenuInfoDataSource.fetchDmenuInfo()
}
