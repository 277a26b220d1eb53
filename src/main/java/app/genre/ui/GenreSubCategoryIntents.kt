/*
 * Creates the intent that opens GenreSubCategoryActivity, putting the category and nurturing flag
 * under the same keys the view model and content read back.
 */
package app.genre.ui

import android.content.Context
import android.content.Intent
import app.ranking.GenreCategory
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity

object GenreSubCategoryIntents {
    fun buildIntent(context: Context, genreCategory: GenreCategory, isNurturing: Boolean): Intent {
        val intent = Intent(context, GenreSubCategoryActivity::class.java)
        intent.putExtra("genre_category", genreCategory)
        intent.putExtra("is_nurturing", isNurturing)
        return intent
    }
}
