/*
 * Renders a native ad from a NativeAdResource into a view tree and wires up its clicks. renderAd
 * refuses a destroyed Activity by throwing ALXSdkException, inflates the resource's layout, fills
 * whichever title, main image and advertiser views the layout declares, and hides the two extra
 * views. The root and each filled view get an AdClickAction for the click URL, and the opt-out
 * icon gets its own AdClickAction or is hidden. The tree is wrapped in a ContainerLayout, an
 * observer is registered on the AdRenderer, success is invoked and the container is returned.
 * AdClickAction reads isDisabled at click time to suppress navigation.
 */
package ads.allox.nativead

import ads.timing.ResponseTimeTracker
import ads.nativelayout.AdRenderer
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.config.defaults.AppDefaults
import app.ads.resource.NativeAdResource
import app.playback.PlaybackController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.dmenunews.R
import x30.SportsViewModel
import app.ui.listeners.DispatchingClickListener
import fp.ContainerLayout

/**
 * allox広告SDKから配信される、アプリ内ネイティブ広告表現向け広告クラス.
 *
 * @property resource 広告リソース
 * @property requestContext リクエストコンテキスト
 */
internal class AlloxNativeAd(
    val resource: NativeAdResource,
    val requestContext: ResponseTimeTracker,
) : PlaybackController(
        10,
        false,
    ) {
    /**
     * trueの間はクリック時の遷移を行わない.
     */
    var isDisabled: Boolean = false

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun renderAd(
        context: Context,
        parentView: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        response: AdRenderer,
    ): Pair<ViewGroup, Long?> {
        requestContext.also {
            AppDefaults
                .defaultState
                .logInfo("renderAd by AlloxNativeAd. (pid:${it.placementId}, tid:${it.transactionId})")
            // This check runs before anything is inflated, and the error is logged and then
            // thrown, so the failure callback is not invoked on this path.
            if (context is Activity && context.isDestroyed) {
                AppDefaults
                    .defaultState
                    .logError(
                        "Activity is already destroyed" +
                            "(pid:${it.placementId}, tid:${it.transactionId})",
                        null,
                    )
                throw ALXSdkException(
                    it.placementId,
                    it.transactionId,
                    "Activity is already destroyed",
                )
            }
        }
        val title = resource.titleText
        val advertiserName = resource.advertiserText
        val mainImageUrl = resource.mainImageUrl
        val optOutUrl = resource.optoutUrl
        val clickUrl = resource.clickUrl

        val layout = resource.layout
        // Each view id on the layout is optional: a null id leaves the matching local null, and
        // the later also-blocks then skip that part of the ad.
        val parseLayout = PlaybackController.inflateAdView(context, parentView, layout)
        val text1: TextView? =
            layout.titleViewId?.let { id -> parseLayout.findViewById<TextView>(id) }
        val image: ImageView? =
            layout.mainImageViewId?.let { id -> parseLayout.findViewById<ImageView>(id) }
        val text2: TextView? =
            layout.advertiserViewId?.let { id -> parseLayout.findViewById<TextView>(id) }
        val frameLayout1: View? =
            layout.extraViewId?.let { id -> parseLayout.findViewById<View>(id) }
        val frameLayout2: View? =
            layout.additionalViewId?.let { id -> parseLayout.findViewById<View>(id) }

        // The root is always in this list, and the title, image and advertiser views are appended
        // only when they exist, so they receive the same ad-click listener as the root.
        val adClickViews = mutableListOf<View>(parseLayout)

        text1?.also {
            adClickViews.add(it)
            it.text = title
        }

        image?.also { imageView ->
            adClickViews.add(imageView)

            (mainImageUrl ?: "").also {
                // A null URL is turned into an empty string, so a missing URL and an empty one
                // both log a warning and leave the image view without a load.
                if (it.equals("")) {
                    AppDefaults.defaultState
                        .logWarn(
                            "image url is empty. (pid:${requestContext.placementId}, " +
                                "tid:${requestContext.transactionId})",
                        )
                } else {
                    // The view's declared layout width and height become Glide's override size,
                    // with fitCenter scaling inside it. Loading with the application context ties
                    // the request to the application rather than to the Activity.
                    val width = imageView.layoutParams.width
                    val height = imageView.layoutParams.height

                    Glide
                        .with(imageView.context.applicationContext)
                        .load(it)
                        .fitCenter()
                        .apply(RequestOptions().override(width, height))
                        .into(imageView)
                }
            }
        }

        text2?.also {
            adClickViews.add(it)
            it.text = advertiserName
        }

        // Both extra views are hidden whenever the layout declares them.
        frameLayout1?.also {
            it.visibility = View.GONE
        }

        frameLayout2?.also {
            it.visibility = View.GONE
        }

        // Without a click URL, no view gets a click listener. Otherwise each collected view gets
        // its own AdClickAction of type 0, wrapped in a DispatchingClickListener.
        clickUrl?.also {
            adClickViews.forEach {
                val listener =
                    AdClickAction(
                        this,
                        context,
                        clickUrl,
                        0,
                    )

                it.setOnClickListener(
                    DispatchingClickListener(
                        0,
                        target = SportsViewModel(),
                        action = listener,
                    ),
                )
            }
        }

        // The icon shows the R.drawable.imark image and opens optOutUrl through a type 1 action
        // only when the URL is non-null and non-empty. Otherwise the icon is hidden.
        layout
            .optoutIconViewId
            ?.let { parseLayout.findViewById<ImageView>(it) }
            ?.also { imageView ->
                if (!optOutUrl.isNullOrEmpty()) {
                    imageView.setImageResource(R.drawable.imark)

                    if (optOutUrl.isNotEmpty()) {
                        val listener =
                            AdClickAction(
                                this,
                                context,
                                optOutUrl,
                                1,
                            )

                        imageView.setOnClickListener(
                            DispatchingClickListener(
                                0,
                                target = SportsViewModel(),
                                action = listener,
                            ),
                        )
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            }

        // The Debug button is added only when requestContext.hasPending() is true and the inflated
        // root can hold children. Its click goes through DispatchingClickListener with this ad as
        // the action.
        if (requestContext.hasPending() &&
            parseLayout is ViewGroup
        ) {
            val button =
                Button(
                    context,
                ).also {
                    it.text = "Debug"
                    it.alpha = 0.75F
                    it.setBackgroundColor(
                        context.getColor(
                            R.color.debugButtonBackgroundColor,
                        ),
                    )
                    it.setTextColor(Color.BLACK)

                    it.setOnClickListener(
                        DispatchingClickListener(
                            2,
                            target = context,
                            action = this,
                        ),
                    )
                }
            parseLayout.addView(
                button,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }

        /**
         * 広告ビューを格納するコンテナ.
         */
        val containerLayout =
            ContainerLayout(
                context = context,
            ).also {
                it.addView(parseLayout)
            }
        // The observer is registered before success is invoked, so it is already in place when the
        // caller reacts to success.
        response.addAdViewObserver(BannerResponseClearer(this, 0))

        AppDefaults.defaultState
            .logInfo("succeed to renderAd by AlloxNativeAd. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        success.invoke()
        // The wrapping container is returned, not the inflated layout, paired with -1L as the
        // second value.
        return Pair(
            containerLayout,
            -1L,
        )
    }
}
