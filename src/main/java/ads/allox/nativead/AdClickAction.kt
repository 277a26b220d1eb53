/*
 * Click handler that is handed to click listeners as a plain function value, opening the ad's
 * click URL when type is 0 and an opt-out URL for any other type. Both paths do nothing while the
 * owning AlloxNativeAd has isDisabled set. Both choose how to open the URL from the ad resource's
 * openMethod, calling UrlOpener to open the click URL or to show it in a web view. The ad-click
 * path passes the owner's target and logs the placement and transaction ids before and after
 * opening, while the opt-out path passes null as the target.
 */
package ads.allox.nativead

import ads.timing.UrlOpener
import android.content.Context
import app.config.defaults.AppDefaults

internal class AdClickAction(
    val owner: AlloxNativeAd,
    val context: Context,
    val url: String,
    // AD_CLICK: 広告本体のクリック、それ以外: オプトアウトのクリック
    val type: Int,
) : () -> Unit {
    /**
     * isDisabled is read at click time, not when the action is built, so toggling it on the owner
     * affects listeners that are already attached.
     */
    override fun invoke() {
        when (type) {
            AD_CLICK -> {
                if (!owner.isDisabled) {
                    val adTracker = owner.requestContext
                    val pid = adTracker.placementId
                    val tid = adTracker.transactionId

                    AppDefaults.defaultState
                        .logDebug("AdView Clicked!! (pid:$pid, tid:$tid)")
                    AppDefaults.defaultState.logDebug(
                        "open_method: ${owner.resource.openMethod}. (pid:$pid, tid:$tid)",
                    )

                    // The same openMethod decides the route on both paths; openClickUrl always
                    // gets false as its last argument here.
                    when (owner.resource.openMethod) {
                        OpenMethod.OPEN_CLICK_URL -> {
                            UrlOpener.openClickUrl(
                                context,
                                url,
                                owner.target,
                                false,
                            )
                        }

                        OpenMethod.OPEN_IN_WEB_VIEW_WITH_EXTERNAL_BROWSER -> {
                            UrlOpener.openInWebView(
                                context,
                                url,
                                owner.target,
                            )
                        }
                    }
                    AppDefaults.defaultState
                        .logDebug("AdView Clicked Intent Exec End. (pid:$pid, tid:$tid)")
                }
            }

            else -> {
                if (!owner.isDisabled) {
                    val adTracker = owner.requestContext
                    AppDefaults.defaultState
                        .logDebug(
                            "Optout Clicked!! (pid:${adTracker.placementId}, tid:${adTracker.transactionId})",
                        )

                    when (owner.resource.openMethod) {
                        OpenMethod.OPEN_CLICK_URL -> {
                            // null replaces owner.target on the opt-out path, and no end-of-click
                            // log is written.
                            UrlOpener.openClickUrl(
                                context,
                                url,
                                null,
                                false,
                            )
                        }

                        OpenMethod.OPEN_IN_WEB_VIEW_WITH_EXTERNAL_BROWSER -> {
                            UrlOpener.openInWebView(
                                context,
                                url,
                                null,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * renderAd passes 0 for the ad views and 1 for the opt-out icon; any value other than 0
         * falls into the opt-out branch.
         */
        private const val AD_CLICK = 0
    }
}
