/*
 * Runs as a resumable coroutine step that, when both flags are true, passes the result of
 * PageStateReader and then of ViewRefReader to m1_2.r in that order before handing the item to a
 * callback. invoke builds a fresh instance through n and starts it with q, so each call begins at
 * label 0. label records where q resumes after m1_2.r returns the suspension marker. The final
 * step, finish, reads the activity and callback from their references only at the end.
 */
package app.ui

import app.badge.flow.m1_2
import app.badge.flow.u1_2
import android.app.Activity
import android.content.Context

class NewsItemBinder(
    @JvmField val badgeEnabled: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val activityRef: j1.z0_2,
    @JvmField val cacheKey: String,
    @JvmField val item: ads.source.types.Advertisement,
    @JvmField val context: Context,
    @JvmField val pageState: y5.s_2,
    @JvmField val viewRef: j1.z0_2,
    @JvmField val callbackRef: j1.z0_2,
    continuation: m30.a_2,
) : o30.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 is the first run, 1 resumes after the page step and 2 resumes after the view step.
     * Any other value makes q throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    public override fun invoke(param1: Any?, param2: Any?): Any? {
        // n copies every field into a new instance with the given continuation, so the label of
        // this instance is never reused by the call.
        return (n(param1, param2 as m30.a_2) as NewsItemBinder).q(Unit)
    }

    public override fun n(value: Any?, continuation: m30.a_2): m30.a_2 {
        return NewsItemBinder(
            this.badgeEnabled,
            this.enabled,
            this.activityRef,
            this.cacheKey,
            this.item,
            this.context,
            this.pageState,
            this.viewRef,
            this.callbackRef,
            continuation,
        )
    }

    public override fun q(result: Any?): Any? {
        val suspended = n30.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                da.u_2.X(result)
                // If either flag is false, the step ends with Unit at once. Neither reader runs
                // and the callback is never called.
                if (!this.badgeEnabled) {
                    return Unit
                }

                if (!this.enabled) {
                    return Unit
                }

                val pageFlow = j1.j_2.G(PageStateReader(this.pageState, 0))
                val pageCondition = u1_2(2, 1, null)
                // label is set before calling m1_2.r, so a resumption enters branch 1 and falls
                // through to the view step.
                this.label = 1
                if (m1_2.r(pageFlow, pageCondition, this) === suspended) {
                    return suspended
                }
            }
            // Branch 1 falls out of the when and continues with the view step below, just as
            // branch 0 does when it does not suspend.
            1 -> da.u_2.X(result)
            2 -> {
                da.u_2.X(result)
                return this.finish()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val viewFlow = j1.j_2.G(ViewRefReader(this.viewRef, 0))
        val viewCondition = ViewReadyCondition(2, 0, null)
        // Setting label to 2 first means a resumption after suspending goes straight to finish.
        this.label = 2
        return if (m1_2.r(viewFlow, viewCondition, this) === suspended) {
            suspended
        } else {
            this.finish()
        }
    }

    // Hands a copy of the item to the callback unless the activity is gone.
    private fun finish(): Any {
        val activity = this.activityRef.value as Activity?
        if (activity != null && app.crash.AppHelpers.isActivityGone(activity)) {
            return Unit
        }
        this.item.toString()
        val args = arrayOfNulls<Any>(0)
        p6.d_2.g(*args)
        @Suppress("UNCHECKED_CAST")
        val callback = this.callbackRef.value as Function2<Context, ads.source.types.Advertisement, Any?>
        // The callback receives item.copy() rather than this.item, together with the stored
        // context.
        callback.invoke(this.context, this.item.copy())
        return Unit
    }
}
