/*
 * Runs a click action for an expanded ad layout: it logs, then passes the session to the layout's
 * CTA handler for mode 0 or to its end-card handler otherwise.
 */
package quanonex

import app.player2.AdSession
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import allox.AlloxHelper

class ExpandActionCallback(
    private val mode: Int,
    private val layout: ExpandMediaLayout,
    private val data: AdSession
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 0, not just 1, takes the end-card path.
        when (mode) {
            0 -> {
                AlloxHelper.logDebug("expand: ctaButton onClick")
                layout.handleCtaClick(data)
            }

            else -> {
                AlloxHelper.logDebug("expand: detailButton onClick")
                layout.handleEndCardClick(data)
            }
        }
    }
}
