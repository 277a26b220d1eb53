package app.ui.util

import android.content.Context
import com.ixvano.android.dmenunews.R

/**
 * Helpers of the app's screens (R8 merged them into one holder).
 */
object AppUtils {
    /**
     * The message of a location error dialog: 1 asks for the location permission (as the
     * locations screen's permission dialog, code 1), any other code asks to try again later.
     */
    @JvmStatic
    fun getErrorMessage(context: Context, errorCode: Int): String = context.getString(
        if (errorCode == 1) R.string.location_permission_error_message else R.string.location_try_error_message
    )
}
