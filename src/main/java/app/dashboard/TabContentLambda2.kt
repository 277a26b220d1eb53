/*
 * Renders the label through one of two calls: one when the two indices match, and the other, which
 * also gets the enabled flag, when they differ.
 */
package app.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class TabContentLambda2(val index: Int, val index2: Int, val label: String, val enabled: Boolean) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        if (index == index2) {
            com.bumptech.glide.m(label, null)
        } else {
            com.bumptech.glide.l(label, enabled, null)
        }
    }
}
