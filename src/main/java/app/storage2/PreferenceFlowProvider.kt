package app.storage2

import app.database.SdkDatabaseHolder
import app.preferences.FlowReadAction
import kotlinx.coroutines.flow.combine

/**
 * DataStore の複数の設定値 Flow を結合して提供するクラス。
 */
class PreferenceFlowProvider(dataStoreProvider: SdkDatabaseHolder) {
    val dataStore = dataStoreProvider.database

    /**
     * Emits a new list whenever any of the four flows changes, with items in argument order.
     */
    fun combinedPreferences() = combine(
        FlowReadAction(dataStore.data, 15),
        FlowReadAction(dataStore.data, 16),
        FlowReadAction(dataStore.data, 11),
        FlowReadAction(dataStore.data, 12),
    ) { first, second, third, fourth ->
        listOf(first, second, third, fourth)
    }
}
