/*
 * Runs one of many unrelated parameterless callbacks, chosen by kind, on a single target whose
 * type depends on that kind. Some kinds return a value: a bundle, a certificate list, a flow
 * wrapper, a focus state, a system service, an input connection, a scope, a cookie manager, a
 * database handle or an analytics event. Others perform an action and return Unit or true.
 * SavedStateOwner registers kind 0 as the value provider for its saved-state key.
 */
package app.saveable

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity
import app.dispatch7.SuspendActionLambda
import app.ui.search.BlobCodec
import app.cookies.CookieManagerHolder
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopeHolder
import dialog.DialogHost
import app.edition.ads.EditionTimelineViewModel
import display.keys.EditionsDisplayId
import app.coroutines.FlowCollectorWrapper
import focus.FocusNode
import focus.FocusResolver
import focusstate.FocusStates
import genres.ErrorCallback
import app.genre.ui.GenreSubCategoryViewModel
import genres.SubCategoryLaunchBlock
import genretasks.GenreLaunchBlock
import http2.ConnectionHandler
import http2.FrameErrorCode
import layout.AutofillNodes
import lifecycle.ScopeOwner
import app.lifecycle.ViewModelScopeUtils
import app.home.MainTabViewModel
import app.home.ViewModelTaskLambda
import nodes.CacheNode
import nodes.StateNode
import observer.AccessibleView
import observer.ScopeMap
import reload.NetworkErrorReloadObject
import scope.ScopeWrappers
import screen.ScreenEventSource
import app.database.SdkDatabaseHolder
import tabs.TabsViewModel
import textinput.InputViewHolder
import app.dispatch8.TaggedHandler
import tls.CertificateChain
import java.io.IOException
import java.security.cert.X509Certificate

// Parameterless callbacks, selected by kind.
class SaveableDispatcher(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Saves the saved-state controller into a fresh empty bundle and returns it only if
            // something was written; an empty bundle or a missing controller yields null, so
            // nothing is stored for that key.
            0 -> {
                var bundle: Bundle? = null
                val controller = (target as SavedStateOwner).savedStateRegistry
                if (controller != null) {
                    val bundle1 = h4_2.w(*arrayOf<Pair<String, Any?>>())
                    controller.B(bundle1)
                    if (!bundle1.isEmpty()) {
                        bundle = bundle1
                    }
                }
                return bundle
            }
            // Any certificate in the chain that is not an X509Certificate makes the cast throw
            // ClassCastException.
            1 -> {
                return ((target as CertificateChain).certificates() as Iterable<java.security.cert.Certificate>)
                    .map { certificate: java.security.cert.Certificate ->
                        certificate as
                            X509Certificate
                    }
            }
            // Observes the editions repository for a newly created EditionsDisplayId and wraps the
            // resulting flow.
            2 -> return FlowCollectorWrapper(
                (target as EditionTimelineViewModel).repository.observe(
                    EditionsDisplayId()
                ),
                6
            )
            3 -> {
                (target as OldEditionActivity).finish()
                return Unit
            }
            // A detached node is never resolved; it gets the default focus state instead.
            4 -> {
                val target2 = target as FocusNode
                return if (target2.isAttached) {
                    FocusResolver.resolve(target2)
                } else {
                    FocusStates.DEFAULT
                }
            }
            // Delivers every changed value recorded in each scope map to that map's onChanged
            // callback, then clears the set.
            5 -> {
                val target3 = target as AccessibleView
                // The outer loop runs again as long as drainChanges reports more work, so changes
                // queued during delivery are also sent.
                do {
                    synchronized(target3.lock) {
                        // The sending flag, checked under the lock, stops a nested call from
                        // delivering the same sets again while a pass is in progress.
                        if (!target3.sending) {
                            target3.sending = true
                            try {
                                val aVar = target3.scopeMaps
                                val items = aVar.content
                                val count = aVar.size
                                for (i in 0 until count) {
                                    val s = items[i] as ScopeMap
                                    val set = s.changedSet
                                    val onChanged = s.onChanged
                                    val elements = set.elements
                                    val metadata = set.metadata
                                    val last = metadata.size - 2
                                    if (last >= 0) {
                                        var group = 0
                                        // Walks the metadata groups; a low byte below 128 marks an occupied slot.
                                        while (true) {
                                            var word = metadata[group]
                                            // When the masked word equals the mask, the per-slot
                                            // scan is skipped for that group.
                                            if (((word.inv() shl 7) and word and -9187201950435737472L)
                                                != -9187201950435737472L
                                            ) {
                                                // Every group before the last scans 8 slots; the
                                                // last gives 7. For example, with a metadata size of
                                                // 3, last is 1: group 0 gives (−1).inv() ushr 31 =
                                                // 0, so 8 slots, and group 1 gives (0).inv() ushr 31
                                                // = 1, so 7 slots.
                                                val slots = 8 - ((group - last).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Fewer than 8 slots means the final group was just
                                                // scanned, so the walk ends.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == last) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each set is cleared after its callbacks run, so a value is
                                    // not reported twice by a later pass.
                                    set.clear()
                                }
                            } finally {
                                // Resetting in finally means an exception thrown by a callback
                                // does not leave further dispatch blocked.
                                target3.sending = false
                            }
                        }
                    }
                } while (target3.drainChanges())
                return Unit
            }
            6 -> {
                // The genre view model is cast to ErrorCallback, and the launch runs in that view
                // model's own scope.
                val value = (target as GenreActivity).viewModel.value as ErrorCallback
                CoroutineBuilders.launch(
                    ViewModelScopeUtils.scopeOf(value),
                    null,
                    null,
                    GenreLaunchBlock(
                        value,
                        null,
                        20
                    ),
                    3
                )
                return Unit
            }
            7 -> {
                val value = (target as GenreSubCategoryActivity).viewModel.value as GenreSubCategoryViewModel
                CoroutineBuilders.launch(
                    ViewModelScopeUtils.scopeOf(value),
                    null,
                    null,
                    SubCategoryLaunchBlock(
                        value,
                        null,
                        1
                    ),
                    3
                )
                return Unit
            }
            8 -> {
                val target4 = target as ConnectionHandler
                try {
                    // A failed ping write is not rethrown; the connection is closed with
                    // PROTOCOL_ERROR as both error codes and the IOException as the cause.
                    target4.writer.ping(2, 0, false)
                } catch (e2: IOException) {
                    val aVar2 = FrameErrorCode.PROTOCOL_ERROR
                    target4.close(aVar2, aVar2, e2)
                }
                return Unit
            }
            9 -> {
                (target as DialogHost).dismissInternal(false, false)
                return Unit
            }
            10 -> {
                val target5 = target as MainTabViewModel
                CoroutineBuilders.launch(ViewModelScopeUtils.scopeOf(target5), null, null, ViewModelTaskLambda(target5, null, 4), 3)
                return Unit
            }
            11 -> {
                val target6 = target as SettingPushActivity
                val intent = Intent()
                // Opens the system notification settings page for this app, identified by its
                // package name.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", target6.packageName)
                target6.startActivity(intent)
                return Unit
            }
            // The input method manager is taken from the context of the handler's view.
            12 -> return ((target as TaggedHandler).view as View).context.getSystemService("input_method") as InputMethodManager
            // The connection is created with fullEditor set to false.
            13 -> return BaseInputConnection((target as InputViewHolder).view, false)
            14 -> return ViewModelScopeUtils.forOwner(target as ScopeOwner)
            15 -> return (target as CookieManagerHolder).cookieManager.get() as CookieManager
            16 -> {
                val target7 = target as TabsViewModel
                CoroutineBuilders.launch(
                    ViewModelScopeUtils.scopeOf(target7),
                    null,
                    null,
                    SuspendActionLambda(target7, null, 20),
                    3
                )
                return Unit
            }
            17 -> return ScopeWrappers.wrap((target as CoroutineScopeHolder).scopeContext())
            18 -> {
                // Clearing the pending state and invalidating measurement, placement and drawing
                // makes the node lay itself out and draw again; true is returned to the caller.
                val target8 = target as StateNode
                target8.pendingState = null
                AutofillNodes.invalidateMeasurement(target8)
                AutofillNodes.invalidatePlacement(target8)
                AutofillNodes.invalidateDraw(target8)
                return true
            }
            19 -> {
                val target9 = target as CacheNode
                target9.cachedState = null
                AutofillNodes.invalidateMeasurement(target9)
                AutofillNodes.invalidatePlacement(target9)
                AutofillNodes.invalidateDraw(target9)
                return true
            }
            // Opens the entry named "settings" from the database holder's source.
            20 -> return BlobCodec.open((target as SdkDatabaseHolder).source, "settings")
            else -> {
                // Any kind not listed above, including a negative one, ends here and builds an
                // OtherScreenError transition event for the screen name with a network-error
                // reload object and a click action.
                val target10 = target as ScreenEventSource
                return EventTransition(
                    OtherScreenError,
                    target10.screenName,
                    null,
                    NetworkErrorReloadObject,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    UserAction.Click,
                    null,
                    14324
                )
            }
        }
    }
}
