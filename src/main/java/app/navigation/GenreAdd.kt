/*
 * Describes navigation to the genre screen; it carries only the push metadata shared by
 * ActivityDestination.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity

import app.screen.PushType

data class GenreAdd(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    /**
     * The explicit intent targets GenreActivity and carries no extras, so the screen opens the
     * same way for every instance.
     */
    override fun createIntent(context: Context): Intent {
        return Intent(context, GenreActivity::class.java)
    }
}
