/*
 * Finds the back-pressed dispatcher owner for the current composition by trying three sources in
 * turn: the value provided through LocalDispatcher, then a tag on the nearest enclosing view, then
 * the first context in the wrapper chain that implements the owner type. Each later source is
 * tried only when the earlier ones produced null.
 */
package app.backpress

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.coroutine.BackPressedDispatcherOwner
import app.state.Composer
import app.state.StaticLocal
import com.appsflyer.R
import com.bumptech.glide.ViewParents

object BackPressedDispatcherLookup {
    val LocalDispatcher: StaticLocal = StaticLocal(DispatcherDefault.INSTANCE)

    fun findDispatcher(composer: Composer): BackPressedDispatcherOwner? {
        var dispatcher = composer.consume(LocalDispatcher) as BackPressedDispatcherOwner?
        if (dispatcher == null) {
            // Each branch opens and closes its own group with a distinct key, so the composer's
            // group structure stays balanced whichever path is taken.
            composer.startGroup(544166745)
            // Walk up the view tree looking for an owner stored as a view tag
            var view: View? = composer.consume(LocalView) as View
            while (view != null) {
                dispatcher = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? BackPressedDispatcherOwner
                if (dispatcher != null) {
                    break
                }
                val parent: ViewParent? = ViewParents.parentOf(view)
                // A parent that is not a View, such as the view root, turns into null here and
                // ends the walk.
                view = parent as? View
            }
            composer.endGroup(false)
        } else {
            composer.startGroup(544164296)
            composer.endGroup(false)
        }
        if (dispatcher == null) {
            composer.startGroup(544168748)
            // Fall back to unwrapping the context chain
            var context = composer.consume(LocalContext) as Context?
            var found: Context? = null
            // The loop stops at the first context that is not a ContextWrapper, so that final base
            // context is never tested as an owner.
            while (context is ContextWrapper) {
                if (context is BackPressedDispatcherOwner) {
                    found = context
                    break
                }
                context = context.baseContext
            }
            val finalDispatcher = found as BackPressedDispatcherOwner?
            composer.endGroup(false)
            return finalDispatcher
        }
        composer.startGroup(544164377)
        composer.endGroup(false)
        return dispatcher
    }
}
