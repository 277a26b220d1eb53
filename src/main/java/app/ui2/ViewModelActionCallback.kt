/*
 * Routes an untyped callback into a FollowTimelineViewModel according to a type fixed at
 * construction. Type 1 launches start with an AuthResultIntent, and every other type expects a
 * Boolean, ignores its value and calls m(null) on refreshState.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.timeline2.FollowTimelineViewModel
import app.ads.source.types.AuthResultIntent
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet
import kotlinx.coroutines.launch

@Suppress("RedundantUnitExpression")
class ViewModelActionCallback(
    private val viewModel: FollowTimelineViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as Boolean
                viewModel.refreshState.m(null)
            }

            1 -> {
                val item = p1 as AuthResultIntent
                // Launching in viewModelScope ties the work to the view model's lifetime, and
                // invoke returns without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.start(item, analyticsSet = HomeArticleListFollowSet)
                }
            }

            else -> {
                p1 as Boolean
                viewModel.refreshState.m(null)
            }
        }
    }
}
