/*
 * Renders the coupon section: a remembered WebView loads the coupon page, and its client callbacks
 * are handed the shared loading and visibility states. While the state is Loading a spinner
 * replaces everything; otherwise tablets get a banner with a close button above the content. The
 * content is either one of the two message screens or an AndroidView wrapping that same WebView
 * through ContainerFactory, with CouponUpdater counting coupons on the page and possibly switching
 * to NotFound. The WebView lives as long as CouponBanner stays composed and is destroyed when it
 * leaves.
 */
package actions

import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import app.analytics2.AnalyticsService
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.loading.ListCircularSpinner
import com.ixvano.android.dmenunews.R
import image.DrawableImage
import app.theme.ThemeHost

/**
 * Two-line error message shown in place of the WebView when the state is LoadError.
 */
@Composable
fun ErrorCouponContent(modifier: Modifier = Modifier) {
    // Outer 10dp side and top padding plus 40dp vertical padding in the column keep the icon and
    // both lines centred with space around them.
    Box(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 10.dp, end = 10.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tint comes from slot four of ThemeHost cast to AppColors, so the cast throws if a
            // different type is provided there.
            Icon(
                painter = painterResource(R.drawable.ic_alert_coupon),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 12.dp),
                tint = (ThemeHost.localSlotFour.current as AppColors).icon,
            )
            Text(
                text = stringResource(R.string.error_coupon_error_1),
                color = (ThemeHost.localSlotFour.current as AppColors).textPrimary,
                style = (ThemeHost.localSlotTwo.current as AppTypography).bodyStyle,
            )
            Text(
                text = stringResource(R.string.error_coupon_error_2),
                color = (ThemeHost.localSlotFour.current as AppColors).textPrimary,
                style = (ThemeHost.localSlotTwo.current as AppTypography).bodyStyle,
            )
        }
    }
}

/**
 * Shown in place of the WebView when the coupon count script returned 0, which leaves the state at
 * NotFound.
 */
@Composable
fun NotFoundContent(modifier: Modifier = Modifier) {
    Box(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 10.dp, end = 10.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_alert_coupon),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 12.dp),
                tint = (ThemeHost.localSlotFour.current as AppColors).icon,
            )
            Text(
                text = stringResource(R.string.error_coupon_not_found),
                color = (ThemeHost.localSlotFour.current as AppColors).textPrimary,
                style = (ThemeHost.localSlotTwo.current as AppTypography).bodyStyle,
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CouponBanner(
    isTablet: Boolean,
    onClickBannerClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slot five is cast to AnalyticsService; a different type there makes this throw.
    val analytics = ThemeHost.localSlotFive.current as AnalyticsService
    val context = LocalContext.current
    // Starts at Loading, so the spinner shows until a client action or the coupon check changes
    // it; the same MutableState object is shared with those callbacks.
    val loadingState = remember { mutableStateOf<CouponState>(Loading) }
    // Not read in this composable; only the WebView client actions receive it.
    val visibilityState = remember { mutableStateOf(false) }
    // remember keeps one WebView for as long as CouponBanner is composed, so the setup and loadUrl
    // below run once, not on every recomposition.
    val webView: WebView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            // 2 is WebSettings.LOAD_NO_CACHE, so each load goes to the network instead of the HTTP
            // cache.
            settings.cacheMode = 2
            settings.domStorageEnabled = true
            // The page-start, page-finish and error actions get the two states in differing
            // argument orders with kinds 0, 1 and 2; link taps go to UrlLoadingAction kind 5 with
            // analytics and the context.
            webViewClient = CouponWebViewClient(
                onPageStarted = ToggleStateAction(loadingState, visibilityState, 0),
                onPageFinished = ToggleStateAction(visibilityState, loadingState, 1),
                shouldOverrideUrlLoading = UrlLoadingAction(5, analytics, context),
                onReceivedError = ToggleStateAction(loadingState, visibilityState, 2),
            )
            // ContainerFactory kind 0 adds the view without new params, so these MATCH_PARENT
            // sizes carry over and the page fills its FrameLayout.
            layoutParams = LinearLayout.LayoutParams(
                -1,
                -1,
            )
            // Called inside remember, so loading begins when the WebView is first created, before
            // it is attached to any container.
            loadUrl("https://news-portal.example/coupon")
        }
    }
    // Keyed on the remembered WebView, so destroy runs when CouponBanner leaves composition; the
    // instance must not be used after that.
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    Box(modifier = modifier) {
        // Only Loading shows the spinner; the banner and the content are built once the state
        // moves to anything else.
        if (loadingState.value is Loading) {
            ListCircularSpinner(Modifier.fillMaxSize())
        } else {
            // The background comes from the theme colors in slot four, so the page and message
            // screens share the app background.
            Column(
                modifier = Modifier.fillMaxWidth().background((ThemeHost.localSlotFour.current as AppColors).backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp)) {
                    // The banner row exists only when isTablet is true; otherwise just the content
                    // is shown.
                    if (isTablet) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Box {
                                // Wide screens get the tablet banner, limited in width
                                val wideScreen = LocalConfiguration.current.screenWidthDp.dp > 480.dp
                                val bannerRes = if (wideScreen) {
                                    R.drawable.img_banner_cupon_tablet
                                } else {
                                    R.drawable.img_banner_cupon
                                }
                                val bannerModifier = if (wideScreen) {
                                    Modifier.widthIn(max = 515.dp).padding(top = 16.dp)
                                } else {
                                    Modifier.padding(top = 16.dp)
                                }
                                // testTagsAsResourceId exposes the couponBanner tag as a resource
                                // id so UI tests can find the image.
                                DrawableImage(
                                    bannerRes,
                                    "",
                                    bannerModifier
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag("couponBanner"),
                                )
                                // Pinned to the banner's top end and shifted 6dp left and 22dp
                                // down; clipping before clickable keeps the touch ripple inside
                                // the rounded 16dp icon.
                                Icon(
                                    painter = painterResource(R.drawable.ic_banner_coupon_close),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .offset(x = (-6).dp, y = 22.dp)
                                        .clip(RoundedCornerShape(80))
                                        .clickable(
                                            onClick = remember(onClickBannerClose, analytics) {
                                                // remember keys on the callback and analytics, so
                                                // this handler is rebuilt only when either changes;
                                                // the action is created with kind 0 and wraps
                                                // onClickBannerClose.
                                                val closeAction = AnalyticsEventAction(analytics, onClickBannerClose, 0)
                                                val onClose: () -> Unit = { closeAction.invoke() }
                                                onClose
                                            },
                                        )
                                        .size(16.dp)
                                        .semantics { testTagsAsResourceId = true }
                                        .testTag("couponClose"),
                                    tint = Color.Unspecified,
                                )
                            }
                        }
                    }
                }
                // LoadError and NotFound replace the WebView and remove it from
                // composition. Every other state shows the page.
                when (loadingState.value) {
                    is LoadError -> ErrorCouponContent()
                    is NotFound -> NotFoundContent()
                    else -> AndroidView(
                        factory = remember(context, webView) { ContainerFactory(context, webView, 0) },
                        modifier = Modifier.clipToBounds(),
                        update = remember(webView) { CouponUpdater(webView, loadingState) },
                    )
                }
            }
        }
    }
}
