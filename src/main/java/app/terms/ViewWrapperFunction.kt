/*
 * Supplies callbacks built around an existing WebView, chosen by kind. Kind 0 installs a
 * BackKeyListener on the view and returns an EmptyTermsListener. The other kinds behave
 * identically: each wraps the view in a new FrameLayout created for the given Context.
 */
package app.terms

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import runtime.DisposableEffectScope

class ViewWrapperFunction(val view: WebView, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        val kind = this.kind
        val view = this.view
        return when (kind) {
            0 -> {
                val disposableEffectScope = arg1 as DisposableEffectScope

                view.setOnKeyListener(BackKeyListener(view))
                return EmptyTermsListener()
            }
            1 -> {
                val context = arg1 as Context

                val frameLayout = FrameLayout(context)
                // A View can have only one parent, and addView throws if the child already has
                // one, so the WebView is first removed from its previous container.
                if (view.parent != null && view.parent != frameLayout) {
                    val parent = view.parent as ViewGroup
                    parent.removeView(view)
                }
                frameLayout.addView(view)
                frameLayout
            }
            else -> {
                val context = arg1 as Context

                val frameLayout = FrameLayout(context)
                if (view.parent != null && view.parent != frameLayout) {
                    val parent = view.parent as ViewGroup
                    parent.removeView(view)
                }
                frameLayout.addView(view)
                frameLayout
            }
        }
    }

}
