/*
 * Looks up the SystemIdInfo for one work id and generation through a transaction on its database.
 */
package app.database.queries

import app.ui.util.AppUtils
import app.ui3.SupportDatabase

class SystemIdInfoDao(val db: SupportDatabase) {
    val cache: StatementCache = StatementCache(2)

    /**
     * Runs a PlayerRunnable built from the id, the generation and 0 through
     * AppUtils.executeInTransaction and casts the result, so a null result is returned as null.
     */
    fun getSystemIdInfo(id: app.database.queries.WorkGenerationalId): SystemIdInfo? {
        val query: PlayerRunnable = PlayerRunnable(id.workSpecId, id.generation, 0)
        val systemIdInfo: SystemIdInfo? = (AppUtils.executeInTransaction(db, true, false, query) as SystemIdInfo?)
        return systemIdInfo
    }
}
