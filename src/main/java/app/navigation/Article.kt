/*
 * Describes navigation to a single article screen, carrying push metadata from
 * ActivityDestination, and turns it into an Intent on request.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import app.screen.PushType

data class Article(
    val newsId: String,
    val url: String?,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    /**
     * ArticleActivity's factory builds the intent; only newsId, url and isPush are passed to it,
     * and the final argument is fixed to false.
     */
    override fun createIntent(context: Context): Intent {
        return ArticleActivity.createIntent(context, newsId, url, isPush, false)
    }
}
