/*
 * Sets a ScreenName state from another Compose state in one of two ways chosen by mode. One way
 * passes a URL string to the given function. The other maps a ViewState and then hands the result
 * to that function. Nothing runs until map() is called, and each call reads the current values.
 */
package app.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleList
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListSet
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import app.timeline2.CategoryEmpty
import app.timeline2.CategoryLoading
import app.timeline2.ErrorUiState
import app.timeline2.LoadedUiState
import app.timeline2.ViewState

class AnalyticsStateMapper(
    private val function: (Any?) -> Any?,
    private val stateReader: State<*>,
    private val targetState: MutableState<ScreenName>,
    private val mode: Int
) {
    fun map() {
        // 0: URLから画面名を解決 / それ以外: 表示状態から画面名を決めて通知
        when (mode) {
            0 -> {
                // The function must return a Pair whose second item is a ScreenName; otherwise a
                // cast fails and no value is written.
                this.targetState.value =
                    (function.invoke(stateReader.value as String) as Pair<*, *>).second as ScreenName
            }
            else -> {
                // Any mode other than 0 lands here, and the when must cover every ViewState case
                // because it is used as a value.
                this.targetState.value = when (stateReader.value as ViewState) {
                    CategoryLoading -> FollowArticleListSet
                    CategoryEmpty -> FollowArticleList
                    is ErrorUiState,
                    is LoadedUiState -> FollowArticleListUnset
                }
                // The function gets the ScreenName just chosen, for example FollowArticleListSet
                // while CategoryLoading, and its return value is ignored.
                function.invoke(this.targetState.value)
            }
        }
    }

}
