/*
 * Wraps the activity's two endless event collections as suspend lambdas for a caller to launch in
 * a scope, each feeding a view-model flow into its handler.
 */
package app.article

import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import kotlinx.coroutines.CoroutineScope

class ArticleFlowCollectorContinuation(private val activity: ArticleActivity) {
    // WebView のイベントを収集し続ける
    val collectWebViewEvents: suspend CoroutineScope.() -> Unit = {
        activity.viewModel.webViewEvents.collect(ArticleEventHandler(activity))
    }

    // 遷移イベントを収集し続ける
    val collectNavigationEvents: suspend CoroutineScope.() -> Unit = {
        activity.viewModel.navigationEvents.collect(ArticleNavigationHandler(activity))
    }
}
