/*
 * Builds the Intent that opens ArticleActivity, carrying the article id, push and topics flags,
 * and the URL with dnewsapp=1 appended.
 */
package app.article

import android.content.Context
import android.content.Intent
import logging.LogHolder
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity

object ArticleIntents {
    @JvmStatic
    fun createIntent(
        context: Context,
        articleId: String,
        url: String?,
        isPush: Boolean,
        isTopics: Boolean
    ): Intent {
        LogHolder.logger.logError()
        
        // URL に dnewsapp=1 パラメータを追加
        val modifiedUrl = url?.let { originalUrl ->
            if (originalUrl.contains("?")) {
                "$originalUrl&dnewsapp=1"
            } else {
                "$originalUrl?dnewsapp=1"
            }
        }
        
        return Intent(context, ArticleActivity::class.java).apply {
            putExtra("article_id", articleId)
            // A null url stays null in this extra; otherwise "p" becomes "p?dnewsapp=1" and
            // "p?x=1" becomes "p?x=1&dnewsapp=1".
            putExtra("url", modifiedUrl)
            putExtra("is_push", isPush)
            putExtra("is_topics", isTopics)
        }
    }
}
