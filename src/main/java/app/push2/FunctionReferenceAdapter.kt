/*
 * Dispatches a one-argument call by kind. Kind 0 casts e to PushSettingViewModel and launches an
 * EventHandlingTask for the PushSettingEvent. Kinds 1 and 2 pass an l50.e_2 to N or O of z40.n_2,
 * and any other kind hands a String to z50.d_2.a.
 */
package app.push2

import kotlin.jvm.functions.Function1
import task.EventHandlingTask
import app.lifecycle.n0_2

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : x30.o_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override public fun invoke(p0: Any?): Any? {
        // Only kind 0 returns Unit. The other kinds return whatever the called method returns, and
        // a mismatched p0 or e throws at its cast.
        return when (kind) {
            0 -> {
                val event = p0 as PushSettingEvent
                val viewModel = e as PushSettingViewModel
                // Handles the event in the view model's coroutine scope
                x60.b0_2.w(n0_2.i(viewModel), null, null, EventHandlingTask(event, viewModel, null, 22), 3)
                Unit
            }
            1 -> (e as z40.n_2).N(p0 as l50.e_2)
            2 -> (e as z40.n_2).O(p0 as l50.e_2)
            else -> z50.d_2.a(p0 as String)
        }
    }
}
