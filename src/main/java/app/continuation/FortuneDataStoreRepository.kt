package app.continuation

import app.badge.flow.CombinedFlow
import app.preferences.FlowReadAction
import app.transfer.FallbackChoice
import app.database.SdkDatabaseHolder
import app.datastore.DataStore

class FortuneDataStoreRepository(
    dataStoreProvider: SdkDatabaseHolder
) {
    
    /**
     * Read once at construction. Every later use shares this store instance.
     */
    val dataStore: DataStore = dataStoreProvider.dataStore
    
    // Combines four values read from the same store into a single flow
    val dataFlow: CombinedFlow
        get() {
            // Each access builds a new CombinedFlow. Callers do not share one flow.
            val store = dataStore
            return CombinedFlow(
                arrayOf(
                    FlowReadAction(store.delegate.data, 22),
                    FlowReadAction(store.delegate.data, 23),
                    FlowReadAction(store.delegate.data, 20),
                    FlowReadAction(store.delegate.data, 21)
                ),
                FallbackChoice(5, 3, null)
            )
        }
}
