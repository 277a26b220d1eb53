package app.legacymigration

import androidx.datastore.core.CorruptionException
import app.continuations.ProcessedTabRepository
import app.data.database.AlreadyReadNewsDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.ranking.ProcessedTab as RankingProcessedTab
import app.store.DataStoreRef
import app.store.DataStoreValue
import app.store.DispatchFunction
import app.store.FileStore
import app.ui.util.AppUtils
import app.ui4.AppHelpers
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyAlreadyReadNews
import com.ixvano.android.dmenunews.data.common.migration.model.LegacyForceTabs
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import news.store.AlreadyReadNews
import news.store.ProcessedTab
import news.store.PushDataId
import app.io.OutputStreamSink

/**
 * Stores each legacy already-read news item in its own transaction.
 */
internal suspend fun migrateAlreadyReadNews(
    dao: AlreadyReadNewsDao,
    items: List<LegacyAlreadyReadNews>?
) {
    if (items == null) return
    for (legacy in items) {
        val entity = AlreadyReadNews(legacy.categoryId, legacy.articleId)
        AppUtils.runTransactionWithResult(
            database = dao.database2,
            inTransaction = false,
            exclusive = true,
            block = DispatchFunction(15, dao, entity),
        )
    }
}

/**
 * Stores each legacy force tab except the "feature" tab and tabs without an id.
 */
internal suspend fun migrateForceTabs(
    dao: ProcessedTabDao,
    legacy: LegacyForceTabs?
) {
    val notTab = "feature"
    // A null holder or list ends the migration with nothing stored.
    val tabs = legacy?.list?.filter { notTab != it.id } ?: return
    for (tab in tabs) {
        // Tabs with a null or empty id are skipped. A missing title is stored as "", and both
        // dialog flags start false.
        if (tab.id != null && tab.id.isNotEmpty()) {
            dao.runInTransaction(
                ProcessedTab(
                    tab.id,
                    tab.title ?: "",
                    false,
                    false,
                )
            )
        }
    }
}

/**
 * Stores each legacy push data id entry in its own transaction.
 */
internal suspend fun migratePushDataIds(
    dao: PushDataIdDao,
    entries: Map<String, String>?
) {
    if (entries == null) return
    // Each entry is stored in its own exclusive transaction.
    for ((pushDataId, type) in entries) {
        val pushData = PushDataId(
            pushDataId,
            type,
        )
        AppUtils.runTransactionWithResult(
            database = dao.database2,
            inTransaction = false,
            exclusive = true,
            block = DispatchFunction(20, dao, pushData),
        )
    }
}


/**
 * Saves the given tabs through the repository's DAO.
 */
internal suspend fun saveProcessedTabs(
    repo: ProcessedTabRepository,
    tabs: List<RankingProcessedTab>
) {
    for (tab in tabs) {
        repo.dao.runInTransaction(
            ProcessedTab(
                tab.id.tabId,
                tab.name,
                tab.showAddDialog,
                tab.showDeleteDialog,
            )
        )
    }
}


/**
 * Reads the stored data and its version into the given refs.
 * If the data is corrupted, the data held in [data] is written again and the resulting version kept.
 */
internal suspend fun updateCounterFlag(
    dataStoreRef: DataStoreRef,
    data: Ref.ObjectRef<Any?>,
    version: Ref.IntRef,
) {
    try {
        data.element = dataStoreRef.readValue()
        version.element = dataStoreRef.counterReader().read() as Int
    } catch (e: CorruptionException) {
        // Only a corrupted read lands here; whatever [data] held before the read is written back,
        // and the returned version replaces the one that failed to load.
        version.element = dataStoreRef.writeValue(data.element, true) as Int
    }
}


/**
 * Applies [updateFunction] to the current value in [context] and writes the result if it changed.
 */
internal suspend fun updateValue(
    dataStore: DataStoreRef,
    context: CoroutineContext,
    updateFunction: suspend (Any?) -> Any?
): Any? {
    val dataStoreValue = DataStoreRef.container2(dataStore, true) as DataStoreValue
    val newValue = withContext(context) { updateFunction(dataStoreValue.value) }
    val finalValue = dataStoreValue.value
    // The stored hash detects in-place mutation of the current value.
    if (finalValue?.hashCode() ?: 0 != dataStoreValue.hash) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // Uses equality, not identity, so an equal result causes no write.
    if (finalValue != newValue) {
        dataStore.writeValue(newValue, true)
    }

    return newValue
}


/**
 * Overwrites the store's file with the serialized value and syncs it to disk.
 */
internal suspend fun writeFile(storage: FileStore, t: Any?) {
    val file = storage.file
    try {
        FileOutputStream(file).use { fos ->
            val sink = OutputStreamSink(fos)
            storage.serializer.writeTo(
                t,
                sink
            )
            // Forces the written bytes to the storage device before the stream closes, so the file
            // is complete once this returns.
            fos.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // The parent directory is passed along with the cause so the rethrown error can name where
        // the file could not be opened.
        throw AppHelpers.wrapDirectBootException(file.parent, e)
    }
}
