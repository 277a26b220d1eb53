/*
 * Supplies ApiConfig with the app and OS versions, each packed into one digit string of three
 * zero-padded parts.
 */
package app.config3

import android.os.Build
import com.ixvano.android.dmenunews.BuildConfig
import media.json.ApiConfig

object AppVersion : ApiConfig {
    override val appVersion = parseVersion(BuildConfig.VERSION_NAME)
    override val osVersion = parseVersion(Build.VERSION.RELEASE)

    // Always yields three two-digit parts (major, minor, patch)
    fun parseVersion(s: String): String {
        // For example, "1.2" gives 1 and 2, which become "010200". Parts after the third are
        // dropped, and a non-numeric part makes toInt throw.
        val numbers = s.split(".")
            .map { it.toInt() }
        return (0..2)
            .joinToString("") { numbers.getOrElse(it) { 0 }.toString().padStart(2, '0') }
    }

}
