/*
 * Holds a loaded ad's view, its renderer and a Facebook flag.
 */
package ad

import ads.nativelayout.AdRenderer
import android.view.View

data class LoadAdResponse(val view: View, val adResponse: AdRenderer, val isPlatformFacebook: Boolean)
