package app.util3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's helper functions that R8 gathered under this name.
 */
object AppUtils {

    /** The installed version code, or -1 when the package info cannot be read. */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
}
