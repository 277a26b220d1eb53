/*
 * Builds an explicit Intent for PickupKeywordsActivity from the given Context; starting it is left
 * to the caller.
 */
package app.keyword.ui

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity

class PickupKeywordsIntents {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PickupKeywordsActivity::class.java)
        }
    }
}
