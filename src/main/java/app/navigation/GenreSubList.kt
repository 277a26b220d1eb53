/*
 * Describes navigation to the sub-category list for one GenreCategory and builds the matching
 * Intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity
import app.ranking.GenreCategory
import app.screen.PushType

data class GenreSubList(
    val genreCategory: GenreCategory,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        // GenreSubCategoryActivity's builder takes the category; the last argument is always false
        // here, so it is the same for every instance.
        return GenreSubCategoryActivity.buildIntent(context, genreCategory, false)
    }
}
