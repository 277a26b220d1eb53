/*
 * Copies rollout assignments into the crash metadata store, truncating each parameter value, then
 * persists them on the store's background executor. Persisting is only scheduled when the holder
 * reports that the update changed something.
 */
package crashlytics.rollouts

import android.util.Log
import app.event.RolloutAssignmentData
import crashlytics.storage.CrashFileStore
import rollout.RolloutsState

internal class RolloutsStateUpdater(
    private val userMetadata: CrashFileStore,
) {
    fun updateRolloutState(rolloutsState: RolloutsState) {

        // For example, a 300-character parameter value keeps its first 256 characters.
        val assignments =
            rolloutsState.rolloutAssignments.map { assignment ->
                RolloutAssignmentData(
                    assignment.rolloutId,
                    assignment.parameterKey,
                    // Parameter values are capped at 256 characters.
                    assignment.parameterValue.let { if (it.length > 256) it.substring(0, 256) else it },
                    assignment.variantId,
                    assignment.templateVersion
                )
            }

        // The lock makes the update and the snapshot one step, so each submitted write carries the
        // state produced by its own update, even when callers run concurrently.
        synchronized((userMetadata.rolloutsStateHolder)){
            if (userMetadata.rolloutsStateHolder.update(assignments)) {
                val currentAssignments = userMetadata.rolloutsStateHolder.currentAssignments()
                userMetadata.backgroundExecutor.taskRunner.submit{
                    userMetadata.persistRolloutsState(
                        currentAssignments,
                    )
                }
            }
        }
        // This debug line is written only when the "FirebaseCrashlytics" tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
