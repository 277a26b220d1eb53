/*
 * Turns a stream of stored preference snapshots into a stream of one boolean tab flag, picked once
 * per collection by an index.
 */
package app.badge.flow

import androidx.datastore.preferences.core.Preferences
import app.settings.HasAddedDefaultTabBefore
import app.settings.HasAddedKeywordTabBefore
import app.settings.HasAddedMediaTabBefore
import app.settings.HasAddedRegionTabBefore
import app.settings.HasMovedTabBefore
import app.settings.HasRemovedTabBefore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot of [upstream] to the tab flag selected by [caseIndex]; a missing
 * key gives the setting's default.
 */
class DataFlowMapper(
    val upstream: Flow<Preferences>,
    val caseIndex: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Cases 6 to 10 pick their own flags; any other index, whether 11, 0 or negative, reads
        // HasRemovedTabBefore.
        val setting = when (caseIndex) {
            6 -> HasAddedDefaultTabBefore.instance
            7 -> HasAddedKeywordTabBefore.instance
            8 -> HasAddedMediaTabBefore.instance
            9 -> HasAddedRegionTabBefore.instance
            10 -> HasMovedTabBefore.instance
            else -> HasRemovedTabBefore.instance
        }
        // Emits once for each upstream snapshot, even when the flag is unchanged, because nothing
        // here filters repeats.
        upstream.collect { preferences ->
            collector.emit(preferences[setting.key] ?: setting.defaultValue)
        }
    }
}
