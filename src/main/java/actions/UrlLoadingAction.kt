package actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListCoupon
import com.ixvano.android.dmenunews.analytics.parameter.NativeEventSource
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import eventlabels.CouponLinkLabel

/**
 * The coupon page's link handler (the tree's app.coroutine.LambdaDispatcher kind 5, an R8 holder kept out):
 * a coupon store or coupon page link is tracked and opened in the browser (true: the page does not load it);
 * any other link is left to the page (false).
 */
class UrlLoadingAction(
    val kind: Int,
    val analytics: AnalyticsService,
    val context: Context,
) : (String) -> Boolean {
    override fun invoke(link: String): Boolean {
        val isWebBrowser = link.startsWith("https://points.example/store/item/coupon") ||
            link.startsWith("https://points.example/static/store")
        val label = CouponLinkLabel.INSTANCE
        val section = HomeArticleListCoupon
        val source = NativeEventSource
        return when {
            isWebBrowser || link.startsWith("https://points.example/coupon.html") -> {
                analytics.track(EventTransition(source, section, CdUrl.create(link, true), label, userAction = UserAction.Click))
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)
                true
            }
            else -> false
        }
    }
}
