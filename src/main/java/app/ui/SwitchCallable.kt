package app.ui

import about.ui.AboutItem
import app.allox.AlloxInitializer
import app.allox.AlloxInitializerImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.Callable

/**
 * `kind` picks the branch. `target` must be the type that branch casts to, or the cast throws. Any
 * kind outside 0 to 28 falls through to the AboutItem branch. Kinds 5, 6, 18 and 27 are here; the other kinds are
 * kept out, moved unchanged, in SwitchCallablePending.kt (see its # line).
 */
class SwitchCallable(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            5 -> {
                (target as Callable<*>).call()
            }
            6 -> {
                (target as Runnable).run()
                Unit
            }
            27 -> {
                (target as Iterable<*>).iterator()
            }
            18 -> {
                val initializer = target as AlloxInitializer
                FirebaseCrashlytics.getInstance().setCustomKey("allox_initialize", "success")
                FirebaseCrashlytics.getInstance().log("initialize allox complete")
                (initializer as AlloxInitializerImpl).isInitialized.value = true
                Unit
            }
            else -> {
                // A null onClick makes this a no-op.
                val invoke = (target as AboutItem).onClick
                if (invoke != null) {
                    invoke.invoke()
                }
                Unit
            }
        }
    }
}
