/*
 * Builds a WordSearchCoroutine for the entered word and hands it to x60.b0_2.w together with
 * y5.n0_2.i of the activity's KeywordSearchViewModel. Kind 0 and any other kind differ only in the
 * last coroutine argument, 0 or 1.
 */
package app.media.ui

import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity

class SearchWordHandler(@JvmField val activity: SearchMediaActivity, @JvmField val kind: Int) :
    Function1<String, Unit> {
    override fun invoke(word: String) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModelLazy.value as KeywordSearchViewModel
                x60.b0_2.w(
                    y5.n0_2.i(viewModel),
                    null,
                    null,
                    WordSearchCoroutine(viewModel, word, null, 0),
                    3
                )
            }

            else -> {
                // viewModelLazy.value must be a KeywordSearchViewModel, or the cast throws.
                val viewModel = activity.viewModelLazy.value as KeywordSearchViewModel
                x60.b0_2.w(
                    y5.n0_2.i(viewModel),
                    null,
                    null,
                    WordSearchCoroutine(viewModel, word, null, 1),
                    3
                )
            }
        }
    }
}
