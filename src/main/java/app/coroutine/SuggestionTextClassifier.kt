/*
 * Asks the platform TextClassifier about a selected span and keeps the latest answer in an
 * observable state guarded by a suspend lock. The answer is keyed by the text and its packed
 * selection range. classifyWithCache fills that cache, and it must finish for the same text and
 * range before applyActions can use the result. applyActions reads the cache without waiting and
 * queues runnables for the classification's actions around the fallback handler's own items. If
 * nothing matches, only the fallback runs.
 */
package app.coroutine

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import app.state.StateFunctions
import app.state.StateHolder
import app.text2.SelectionCalculator
import intl.LocaleEntry
import intl.LocaleSettings
import intl.LocaleSettingsProvider
import menu.ActionHost
import menuitem.ActionRunnable
import sync.SuspendLock
import sync.ThrottleFactory
import kotlin.coroutines.CoroutineContext

class SuggestionTextClassifier(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val host: TextClassifierHost,
    val localeSettings: LocaleSettings?
) : SuggestionClassifier {

    val mutex: SuspendLock = ThrottleFactory.create()

    val cacheState: StateHolder<ClassificationCacheEntry?> = StateFunctions.stateOf(null)

    var textClassifier: TextClassifier? = null

    /**
     * Passed to every ActionRunnable this instance queues.
     */
    val lock: Any = Any()

    /**
     * Uses every locale from the supplied settings, in their order; without settings, only the
     * first locale of the current settings is used.
     */
    fun getLocales(): LocaleList {
        localeSettings?.let { settings ->
            return LocaleList(
                *settings.entries.map(LocaleEntry::locale).toTypedArray()
            )
        }
        return LocaleList(
            LocaleSettingsProvider.instance.current().entries[0].locale
        )
    }

    suspend fun classifyWithCache(
        text: CharSequence,
        selectionRange: Long,
        textClassifier: TextClassifier
    ) {
        mutex.lock(null)
        try {
            val textCache: ClassificationCacheEntry? = this.cacheState.value
            // The cached result already covers this text and range.
            if (textCache != null
                && SelectionCalculator.rangesEqual(selectionRange, textCache.selectionRange)
                && text == textCache.text
            ) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        // The lock is released while classifying, so a slow classifier never makes applyActions
        // miss the cache for the whole call; two overlapping calls may both classify, and the
        // later write wins.
        val result = textClassifier.classifyText(
            TextClassification.Request.Builder(
                text,
                SelectionCalculator.start(selectionRange),
                SelectionCalculator.end(selectionRange)
            )
                .setDefaultLocales(getLocales())
                .build()
        )
        mutex.lock(null)
        try {
            cacheState.value = ClassificationCacheEntry(text, selectionRange, result)
        } finally {
            mutex.unlock(null)
        }
    }

    override fun applyActions(
        actionHost: ActionHost,
        text: String,
        selectionRange: Long,
        fallback: ActionHandler
    ) {
        var textClassification: TextClassification? = null
        // tryLock never suspends, so if the cache is locked at that moment this call counts as a
        // cache miss and only the fallback runs.
        if (mutex.tryLock(null)) {
            val entry: ClassificationCacheEntry? = cacheState.value
            textClassification = if (entry == null
                || !SelectionCalculator.rangesEqual(selectionRange, entry.selectionRange)
                || text != entry.text
            ) {
                null
            } else {
                entry.textClassification
            }
            mutex.unlock(null)
        }
        if (textClassification == null) {
            fallback.invoke(actionHost)
            return
        }
        if (textClassification.actions.isEmpty()) {
            // With no actions, a runnable with index -1 is queued only when the result has an icon
            // or label and also an intent or click listener to run.
            if ((textClassification.icon != null || !TextUtils.isEmpty(textClassification.label))
                && (textClassification.intent != null || textClassification.onClickListener != null)
            ) {
                actionHost.queue.add(
                    ActionRunnable(
                        lock,
                        textClassification,
                        -1
                    )
                )
            }
        } else {
            actionHost.queue.add(
                ActionRunnable(
                    lock,
                    textClassification,
                    0
                )
            )
        }
        // Action 0 was queued before the fallback's items and actions 1 onward follow them, so the
        // primary action comes first.
        fallback.invoke(actionHost)
        val actions = textClassification.actions
        val size = actions.size
        for (i in 0 until size) {
            actions.get(i)
            if (i > 0) {
                actionHost.queue.add(
                    ActionRunnable(
                        lock,
                        textClassification,
                        i
                    )
                )
            }
        }
    }
}
