/*
 * Acts on the region screens' error dialog once it reports back through the fragment result API.
 * Each listener holds its host activity and a kind. It reads whether the dialog was dismissed and
 * its positive request code, then opens location or app-details settings or closes the screen.
 */
package app.region3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity

/** The fragment-result key the error dialog answers under (is_dialog_dismissed, error_positive_request_code). */
const val ERROR_DIALOG_RESULT_KEY = "error_dialog_result"

/**
 * The region activities' error-dialog result listener: kinds 3 (AreaRegionsActivity) and 4 (LocationsActivity) of
 * the R8 holder app.events.MultiHandler.onFragmentResult, which stays out with the library parts merged into it.
 */
class RegionDialogResultListener(@JvmField val target: Any?, @JvmField val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Kind 3 casts the target to AreaRegionsActivity and any other kind casts it to
        // LocationsActivity, so a mismatched pair fails the cast.
        when (kind) {

            3 ->
            {
                val activity = (target as AreaRegionsActivity)

                val dismissed = bundle.getBoolean("is_dialog_dismissed", false)
                // A missing code reads as -1, which matches no branch.
                val requestCode = bundle.getInt("error_positive_request_code", -1)
                if (dismissed) {
                    when (requestCode) {
                        0 -> activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        // The package: URI opens this app's own details page.
                        1 -> activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName)))
                        else -> {}
                    }
                }

            }

            else ->
            {
                val activity = (target as LocationsActivity)

                val dismissed = bundle.getBoolean("is_dialog_dismissed", false)
                val requestCode = bundle.getInt("error_positive_request_code", -1)
                if (dismissed) {
                    when (requestCode) {
                        1 -> activity.startActivity(
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName))
                        )
                        // Only the LocationsActivity side closes itself on code 2; code 0 does
                        // nothing there.
                        2 -> activity.finish()
                        else -> {}
                    }
                }
            }
        }
    }
}
