/*
 * Hands a search word to SearchNewsViewModel work, with hashCode choosing the selector passed to
 * SearchWordCoroutine.
 */
package app.news.ui

import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import app.lifecycle.n0_2

class SearchWordHandler(
    val activity: SearchNewsActivity,
    val hashCode: Int,
) : Function1<String, Unit> {
    override fun invoke(word: String) {
        when (hashCode) {
            // The branches differ only in that selector: hashCode 0 passes 1 and any other value
            // passes 0.
            0 -> {
                val baz = activity.viewModelLazy.value as SearchNewsViewModel
                x60.b0_2.w(n0_2.i(baz), null, null, SearchWordCoroutine(baz, word, null, 1), 3)
            }
            else -> {
                val bar = activity.viewModelLazy.value as SearchNewsViewModel
                x60.b0_2.w(n0_2.i(bar), null, null, SearchWordCoroutine(bar, word, null, 0), 3)
            }
        }
    }
}
