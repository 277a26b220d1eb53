/*
 * Runs one context-bound chore, chosen by kind, each time it is invoked. Kinds 0 and 1 set up the
 * Amazon or GAM adapter and drop it from AdGenerators when it is missing or setup returns false.
 * Kinds 3 and 4 pass a session data-store file to StorageFiles.prepare and return it. Kind 5 and
 * any unlisted value return the cache directory after creating it.
 */
package obvelio

import android.content.Context

import owner.TaskOwner

import storage.StorageFiles

import app.support.AppUtils

class ContextTask(val context: Context, val kind: Int) : () -> Any? {

    /**
     * Always uses kind 2, whose invoke only returns Unit.
     */
    constructor(context: Context, owner: TaskOwner) : this(context, 2)

    /**
     * Adapter and no-op kinds return Unit. The cache kinds throw IllegalStateException when
     * cacheDir is null and ignore the result of mkdirs, so an existing directory is returned as
     * is.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val generator = AdGenerators.amazonAdGenerator
            if (generator == null || !generator.setup(this.context)) {
                AdGenerators.amazonAdGenerator = null
            }
            Unit
        }

        1 -> {
            val generator = AdGenerators.gamAdGenerator
            if (generator == null || !generator.setup(this.context)) {
                AdGenerators.gamAdGenerator = null
            }
            Unit
        }

        2 -> {
            Unit
        }

        3 -> {
            val file = AppUtils.dataFile(this.context, "firebaseSessions/sessionConfigsDataStore.data")
            StorageFiles.prepare(file)
            file
        }

        4 -> {
            val file = AppUtils.dataFile(this.context, "firebaseSessions/sessionDataStore.data")
            StorageFiles.prepare(file)
            file
        }

        5 -> {
            val cacheDir = this.context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }

        else -> {
            val cacheDir = this.context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
    }

}
