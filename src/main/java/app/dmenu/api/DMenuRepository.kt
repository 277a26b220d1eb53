package app.dmenu.api

import app.user.model.AccountInfo
import app.user.model.MenuInfo

/**
 * The account's d-menu settings and point summary from the API server.
 */
interface DMenuRepository {
    suspend fun fetchDmenuInfo(): Result<MenuInfo>

    suspend fun fetchAccountSummary(): Result<AccountInfo>
}
