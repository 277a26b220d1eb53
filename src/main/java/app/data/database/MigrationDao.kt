package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.database.queries.SqlAdapter
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyAlreadyReadNews
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyForceTabs
import forcetab.FollowUnfollowType
import news.store.AlreadyReadNews
import news.store.ProcessedTab
import news.store.PushDataId
import news.store.UserTab

/**
 * A DAO that legacy SharedPreferences data is migrated into (LegacyPrefsMigrator); [db] is its database.
 */
interface MigrationDao {

    val db: RoomDatabase

    companion object {

        /** Runs [block] in one write transaction of [db]. */
        suspend fun <R> withMigrationTransaction(db: RoomDatabase, block: suspend Companion.() -> R): R =
            performInTransactionSuspending(db) { block() }

        /**
         * Inserts the decoded legacy [records] into the table of [dao]; [variant] as LegacyPrefsMigrator's:
         * 0 already read news (a list), 1 forced tabs, 2 push data ids (serviceId to dataId). Null inserts nothing.
         */
        suspend fun importRecords(dao: MigrationDao, records: Any?, variant: Int) {
            val rows: List<Any> = when (variant) {
                0 -> (records as List<*>?).orEmpty().map { (it as LegacyAlreadyReadNews).let { r -> AlreadyReadNews(r.categoryId, r.articleId) } }
                1 -> (records as LegacyForceTabs?)?.list.orEmpty().filter { it.id != null }.map {
                    ProcessedTab(
                        id = it.id!!,
                        name = it.title.orEmpty(),
                        showAddDialog = it.followUnfollowType == FollowUnfollowType.FOLLOW,
                        showDeleteDialog = it.followUnfollowType == FollowUnfollowType.UNFOLLOW
                    )
                }
                else -> (records as Map<*, *>?).orEmpty().map { (k, v) -> PushDataId(k as String, v as String) }
            }
            if (rows.isEmpty()) return
            val adapter = SqlAdapter(if (variant == 0) 7 else if (variant == 1) 11 else 12)
            performSuspending(dao.db, false, true) { connection -> adapter.insert(connection, rows) }
        }

        /** Replaces every stored user tab with [tabs]. */
        suspend fun replaceUserTabs(dao: UserTabDao, tabs: List<UserTab>) {
            dao.setAll(*tabs.toTypedArray())
        }
    }
}
