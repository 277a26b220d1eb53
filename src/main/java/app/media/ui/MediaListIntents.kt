/*
 * Builds the explicit intent that starts MediaListActivity, with the category id and name as
 * string extras under fixed keys.
 */
package app.media.ui

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity

object MediaListIntents {
    @JvmStatic
    fun createIntent(context: Context, categoryId: String, categoryName: String): Intent {
        return Intent(context, MediaListActivity::class.java).apply {
            putExtra("category_id", categoryId)
            putExtra("category_name", categoryName)
        }
    }
}
