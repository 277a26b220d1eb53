/*
 * Collects the two kinds of event the article view model emits. Web view events switch the
 * activity into or out of full screen for custom views. Navigation events open the genre top
 * through the app's own deep link and close the article screen.
 */
package app.article

import android.content.Intent
import android.net.Uri
import app.logging.LogHolder
import app.webview.HideCustomViewEvent
import app.webview.ShowCustomViewEvent
import app.webview.WebViewEvent
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * WebViewEvent収集
 */
class ArticleEventHandler(private val activity: ArticleActivity) : FlowCollector<WebViewEvent> {
    override suspend fun emit(value: WebViewEvent) {
        // Only custom-view show and hide events act here; every other WebViewEvent is ignored.
        when (value) {
            is ShowCustomViewEvent -> activity.enterFullScreen(value.view)
            is HideCustomViewEvent -> activity.showSystemBars()
            else -> Unit
        }
    }
}

/**
 * 遷移イベント収集（ジャンルトップを開いて記事画面を閉じる）
 */
class ArticleNavigationHandler(private val activity: ArticleActivity) : FlowCollector<ArticleNavigationEvent> {
    override suspend fun emit(value: ArticleNavigationEvent) {
        activity.intent.toString()
        LogHolder.logger.logError()
        when (value) {
            // The implicit VIEW intent goes to whatever handles the app's deep link, and the
            // activity is finished only after that start call, so back does not return to this
            // article.
            ArticleNavigationEvent.NavigateToGenreTop -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("dmenunews://news?id=genre_top")
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
