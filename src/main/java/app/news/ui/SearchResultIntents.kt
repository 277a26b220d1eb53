/*
 * Builds the Intent that opens SearchNewsResultActivity, carrying a category id and a keyword
 * title.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity

object SearchResultIntents {
    /**
     * Intent to open SearchNewsResultActivity
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        categoryId: String,
        keywordTitle: String,
    ): Intent {
        return Intent(context, SearchNewsResultActivity::class.java).apply {
            // The extra keys are plain strings, so the reading side must use exactly these names.
            putExtra("category_id", categoryId)
            putExtra("keyword_title", keywordTitle)
        }
    }
}
