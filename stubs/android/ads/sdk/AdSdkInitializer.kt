// Stand-in for the Google Mobile Ads (GAM) SDK initializer (ad network, not to be had): initializing loads nothing, so no GAM ad fills.
package ads.sdk

import android.content.Context

class AdSdkInitializer private constructor() {

    fun initialize(context: Context, listener: Any?) {
    }

    companion object {
        private val instance = AdSdkInitializer()

        @JvmStatic
        fun getInstance(): AdSdkInitializer = instance
    }
}
