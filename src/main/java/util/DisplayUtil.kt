package util

import android.content.Context

/**
 * Display unit conversions of the Allox SDK's layouts.
 */
object DisplayUtil {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
