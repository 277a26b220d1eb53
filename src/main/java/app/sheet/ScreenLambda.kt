/*
 * Packs several unrelated one-argument lambda bodies into one class. The kind number picks the
 * body, and the six slots hold the captured values, cast back to their expected types on every
 * call. Kind 0 attaches a full-size FrameLayout holding a ComposeView overlay to a parent and
 * returns a DisposeAction that removes it. Kind 1 places box children. Kind 2 routes footer
 * buttons to web view navigation and analytics. Higher kinds fill a LazyList with feed items and a
 * footer. Only kind 0 returns a value; the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView

import app.actions.BackButton
import app.actions.ForwardButton
import app.actions.ReloadButton
import app.actions.ShareButton
import app.analytics2.AnalyticsService
import app.content.ItemContentType
import app.events.ActionEvent
import app.feed.FeedFooterContent
import app.feed.FeedItemContent
import app.image.OverlayImage
import app.index.IndexedKey
import app.keys.KeySelector
import app.overlay.ListFooterUiState
import app.overlay.OverlayUiState
import app.screen.FooterAction
import app.screen.FooterBack
import app.screen.FooterForward
import app.screen.FooterReload
import app.screen.FooterShare
import app.webview.OnClickBack
import app.webview.OnClickForward
import app.webview.OnClickShare
import app.webview.OnClickUpdate
import app.webview.UrlSource
import app.webview.backUrl

import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList

// The kind selects which of the lambda bodies below runs; the six slots hold its captured values.
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 0 so the slots line up with the casts in the overlay branch.
     */
    constructor(
        context: Context,
        parent: ViewGroup,
        overlayState: OverlayUiState,
        image: OverlayImage,
        secondImage: OverlayImage,
        content: ComposableLambda,
    ) : this(context, parent, overlayState, image, secondImage, content, 0)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = first as Context
                val parent = second as ViewGroup
                val overlayState = third as OverlayUiState
                val image = fourth as OverlayImage
                val secondImage = fifth as OverlayImage
                val content = sixth as ComposableLambda
                // The wrapper requests MATCH_PARENT in both directions, so the overlay spans the
                // parent's area.
                val layout = FrameLayout(context)
                layout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                val composeView = ComposeView(context)
                // OverlayContent kind 1 gets the overlay state, both images and the caller's
                // content. It is wrapped as a tracked composable lambda instance before being set
                // on the view.
                val overlayContent = OverlayContent(overlayState, image, secondImage, content, 1)
                composeView.setContent(
                    composableLambdaInstance(-30206729, true, overlayContent) as @Composable () -> Unit,
                )
                layout.addView(composeView)
                // The ComposeView is added to the wrapper before the wrapper joins the parent, so
                // the overlay arrives already built.
                parent.addView(layout)
                // Disposing the result removes exactly this layout from the parent, undoing the
                // addView above.
                DisposeAction(0, parent, layout)
            }

            1 -> {
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                // The IntRefs are read at placement time, so they carry whatever size the measure
                // pass stored in them.
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val measurePolicy = sixth as BoxMeasurePolicy
                val placementScope = arg as Placeable.PlacementScope
                // Placeables and measurables are paired by position. The list must hold at least
                // as many entries as the array, and every array entry must be filled, or the cast
                // fails. Each child is placed using the box size, the layout direction and the
                // policy's alignment.
                var index = 0
                for (placeable in placeables) {
                    placementScope.placeInBox(
                        placeable as Placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        measurePolicy.alignment,
                    )
                    index++
                }
                Unit
            }

            2 -> {
                val webView = first as WebView
                val onAction = second as (Any) -> Unit
                val analytics = third as AnalyticsService
                val screenOf = fourth as (String) -> Pair<ScreenParameter, *>
                val currentScreen = fifth as MutableState<ScreenParameter>
                val page = sixth as UrlSource
                // Each of the four branches first checks that a target URL exists. With nothing to
                // go to, no callback fires and no event is sent.
                when (arg as FooterAction) {
                    FooterBack -> {
                        webView.backUrl()?.run {
                            onAction(OnClickBack(this))
                            // The event records the screen before navigation, the screen that
                            // screenOf maps from the target URL, and the target URL itself.
                            analytics.send(
                                EventTransition(
                                    currentScreen.value,
                                    screenOf(this).first,
                                    CdUrl.fromUrl(this),
                                    BackButton,
                                    userAction = UserAction.Click,
                                ),
                            )
                        }
                    }

                    FooterForward -> {
                        val history = webView.copyBackForwardList()
                        // The forward target comes from the back/forward list. With currentIndex 2
                        // and size 3, index 3 is out of range and nothing happens. With size 4,
                        // the item at index 3 is used.
                        val index = history.currentIndex + 1
                        val forwardUrl = if (history.size <= index) null else history.getItemAtIndex(index).url
                        forwardUrl?.run {
                            onAction(OnClickForward(this))
                            analytics.send(
                                EventTransition(
                                    currentScreen.value,
                                    screenOf(this).first,
                                    CdUrl.fromUrl(this),
                                    ForwardButton,
                                    userAction = UserAction.Click,
                                ),
                            )
                        }
                    }

                    FooterReload -> {
                        webView.url?.run {
                            onAction(OnClickUpdate(this))
                            val screen = currentScreen.value
                            // Reload reports the UrlSource's url, falling back to an empty string
                            // when it is null, for both CdUrl and the next screen. The web view's
                            // url only gates the branch and goes into OnClickUpdate.
                            val cdUrl = CdUrl.fromUrl(page.url ?: "")
                            val nextScreen = screenOf(page.url ?: "").first
                            analytics.send(
                                EventTransition(
                                    screen,
                                    nextScreen,
                                    cdUrl,
                                    ReloadButton,
                                    userAction = UserAction.Click,
                                ),
                            )
                        }
                    }

                    FooterShare -> {
                        webView.url?.run {
                            onAction(OnClickShare(this))
                            // Share sends an ActionEvent carrying only the current screen, with no
                            // target screen or URL.
                            analytics.send(
                                ActionEvent(
                                    currentScreen.value,
                                    ShareButton,
                                    userAction = UserAction.Click,
                                ),
                            )
                        }
                    }
                }
                Unit
            }

            else -> {
                val items = first as ImmutableList<*>
                val keys = second as List<*>
                val itemContent = third as Function3<*, *, *, *>
                val firstItemCallback = fourth as Function1<*, *>
                val secondItemCallback = fifth as Function1<*, *>
                val footerState = sixth as ListFooterUiState
                val scope = arg as LazyListScope
                // Creates one lazy entry per element of items. Each entry is keyed through
                // IndexedKey over a KeySelector built from keys, and typed by ItemContentType.
                val keySelector = KeySelector(keys, 14)
                val size = items.size
                val key = IndexedKey(11, keySelector, items)
                val contentType = ItemContentType(3, items)
                // FeedItemContent receives items twice, the item content and both item callbacks.
                // scope.items supplies the index for each entry.
                val content = FeedItemContent(items, itemContent, firstItemCallback, secondItemCallback, items, 1)
                scope.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // The footer is added as a single item after the feed items, driven by the footer
                // UI state.
                val footer = FeedFooterContent(footerState, 1)
                scope.item(
                    content = composableLambdaInstance(-1104913205, true, footer) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }
        }
    }
}
