/*
 * Copies one legacy SharedPreferences value into a Room-backed table and then deletes the legacy
 * keys. Which key and which DAO are used is fixed by the constructor chosen. That constructor sets
 * the variant, and each branch of migrate and clearLegacyKeys switches on it. migrate reads and
 * decodes a JSON string, then hands the result to a DAO helper inside withMigrationTransaction.
 * Callers should run migrate before clearLegacyKeys, since clearing first leaves migrate reading
 * only defaults.
 */
package app.legacymigration

import android.content.SharedPreferences
import app.data.database.AlreadyReadNewsDao
import app.data.database.MigrationDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.UserTabDao
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyAlreadyReadNews
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyForceTabs
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyNewsTabList
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.LogHolder

/**
 * Moves one legacy SharedPreferences entry into its Room table; [variant] selects which.
 */
class LegacyPrefsMigrator {

    /**
     * Held as the common MigrationDao type. Each branch casts it back to the concrete DAO its
     * constructor took, which holds because dao and variant are set together.
     */
    private val dao: MigrationDao
    private val json: Json
    private val variant: Int // 0: already read news, 1: processed tabs, 2: push data ids, 3: user tabs

    /**
     * Kotlin picks the overload by the static type of the DAO argument. Each instance stays bound
     * to one legacy key for its lifetime, because variant is never reassigned.
     */
    constructor(processedTabDao: ProcessedTabDao, json: Json) {
        this.dao = processedTabDao
        this.json = json
        this.variant = 1
    }

    constructor(pushDataIdDao: PushDataIdDao, json: Json) {
        this.dao = pushDataIdDao
        this.json = json
        this.variant = 2
    }

    constructor(userTabDao: UserTabDao, json: Json) {
        this.dao = userTabDao
        this.json = json
        this.variant = 3
    }

    constructor(alreadyReadNewsDao: AlreadyReadNewsDao, json: Json) {
        this.dao = alreadyReadNewsDao
        this.json = json
        this.variant = 0
    }

    suspend fun migrate(prefs: SharedPreferences) {
        when (variant) {
            0 -> {
                try {
                    // alreadyRead
                    val jsonStr = prefs.getString("already_read_news", "")
                    // A missing key returns the "" default, so newsList becomes null and
                    // importRecords receives null rather than an empty list.
                    val newsList = if (!jsonStr.isNullOrEmpty()) json.decodeFromString(ListSerializer(LegacyAlreadyReadNews.serializer()), jsonStr) else null
                    (dao as AlreadyReadNewsDao).let { d -> 
                        MigrationDao.Companion.withMigrationTransaction(d.db) {
                            importRecords(d, newsList, 0)
                        }
                    }
                } catch (e: Exception) {
                    // Decode and database exceptions are swallowed here. migrate still returns
                    // normally, so a caller cannot tell a failed import from a successful one.
                    LogHolder.logger.log()
                }
            }
            1 -> {
                // tab
                try {
                    val jsonStr = prefs.getString("forced_tab", "")
                    val data = if (!jsonStr.isNullOrEmpty()) json.decodeFromString(LegacyForceTabs.serializer(), jsonStr) else null
                    (dao as ProcessedTabDao).let { d ->
                        MigrationDao.Companion.withMigrationTransaction(d.db) { importRecords(d, data, 1) }
                    }
                } catch (e: Exception) {
                    LogHolder.logger.log()
                }
            }
            2 -> {
                // push
                try {
                    // Unlike the other keys, the default here is "{}". A missing key therefore
                    // decodes to an empty map, and null results only from a stored "" or a stored
                    // JSON null.
                    val jsonStr = prefs.getString("push_data_ids", "{}")
                    // The nullable wrapper is what lets a stored JSON null decode to null instead
                    // of throwing.
                    val newMap = if (!jsonStr.isNullOrEmpty()) json.decodeFromString(MapSerializer(String.serializer(), String.serializer()).nullable, jsonStr) else null
                    (dao as PushDataIdDao).let { d ->
                        MigrationDao.Companion.withMigrationTransaction(d.db) { importRecords(d, newMap, 2) }
                    }
                } catch (e: Exception) {
                    LogHolder.logger.log()
                }
            }
            else -> {
                // NewsTab
                try {
                    val jsonStr = prefs.getString("news_tab", "")
                    val oldNewsTabList = if (!jsonStr.isNullOrEmpty()) json.decodeFromString(LegacyNewsTabList.serializer(), jsonStr) else null
                    // The follow tab is appended only when legacy tabs exist
                    val migratedList = oldNewsTabList?.tabCache?.map { old ->
                        news.store.UserTab(
                            id = old.id, name = old.name,
                            isSortable = old.policy.isSortable, isDeletable = old.policy.isDeletable,
                            order = -1, visited = true, showAddNoticeBanner = false
                        )
                    }?.plus(
                        news.store.UserTab(
                            id = "follow", name = "\u30d5\u30a9\u30ed\u30fc",
                            isSortable = true, isDeletable = true,
                            order = -1, visited = false, showAddNoticeBanner = true
                        )
                    ) ?: emptyList()
                    (dao as UserTabDao).let { d ->
                        MigrationDao.Companion.withMigrationTransaction(d.db) {
                            // Example: a tabCache holding tabs A and B yields three rows. A and B
                            // get order -1 and visited true, then "follow" gets visited false and
                            // the banner flag. A missing key or a null tabCache gives an empty
                            // list passed to replaceUserTabs.
                            replaceUserTabs(d, migratedList)
                        }
                    }
                } catch (e: Exception) {
                    LogHolder.logger.log()
                }
            }
        }
    }

    /**
     * Removes the keys that migrate reads for the same variant. Each removal opens its own editor,
     * and apply() updates memory at once while writing to disk asynchronously. Exceptions are
     * logged and not rethrown.
     */
    fun clearLegacyKeys(prefs: SharedPreferences) {
        when (variant) {
            0 -> {
                try { if (prefs.contains("already_read_news")) prefs.edit().remove("already_read_news").apply() } catch (e: Exception) { LogHolder.logger.log() }
            }
            1 -> {
                try {
                    if (prefs.contains("forced_tab")) prefs.edit().remove("forced_tab").apply()
                    // Variant 1 also drops "timely_follow_tab", which migrate never reads.
                    if (prefs.contains("timely_follow_tab")) prefs.edit().remove("timely_follow_tab").apply()
                } catch (e: Exception) { LogHolder.logger.log() }
            }
            2 -> {
                try { if (prefs.contains("push_data_ids")) prefs.edit().remove("push_data_ids").apply() } catch (e: Exception) { LogHolder.logger.log() }
            }
            else -> {
                // Reached for variant 3, which is the only other value the constructors set.
                try { if (prefs.contains("news_tab")) prefs.edit().remove("news_tab").apply() } catch (e: Exception) { LogHolder.logger.log() }
            }
        }
    }
}
