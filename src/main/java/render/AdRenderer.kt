/*
 * Renders a video ad from parsed VAST data, either as a banner inside an ALXBannerAdView or as a
 * native layout inflated from a NativeAdResource. The secondary constructors choose the mode by
 * setting resourceKind and resourceRef. initialize() parses the resource's VAST markup into the
 * shared adContent. renderAd() wires that content into an AdSession and an AdMovieView and returns
 * the root view with a fresh media id. The renderer passes itself to PlaybackRegistry's controller
 * through dispatchOperation when rendering and through enqueueOperation in remove(), and
 * onStateChanged() pauses or restarts the player held in mediaLayout as lifecycle events arrive.
 */
package render

import allox.AlloxHelper
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ads.allox.nativead.BannerResponseClearer
import callbacks.Preconditions
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import com.ixvano.android.dmenunews.R
import content.AdContent
import app.dispatch6.TaggedDispatcher
import app.download.IdCounter
import app.download.Removable
import frame.FrameContainer
import app.news.ui.SwitchedFunction0
import lifecycle.LifecycleEvent
import lifecycle.LifecycleObserver
import lifecycle.LifecycleOwner
import lifecycle.PlaybackRegistry
import app.ui.listeners.DispatchingClickListener
import app.playback.PlaybackController
import app.player2.AdSession
import app.player2.AdSessionRegistry
import app.player2.PlayerState
import app.ads.resource.NativeAdResource
import app.ads.resource.VideoBannerAdResource
import response.AdResponse
import app.ui.search.SearchComposeKt
import sports.SportsViewModel
import app.dispatch3.TaskRunnable
import ads.timing.ResponseTimeTracker
import vast.VastXmlParser
import app.ad.ViewResetTask

internal class AdRenderer(
    adResource: SearchComposeKt,
    requestContext: ResponseTimeTracker,
) : PlaybackController(10, false), LifecycleObserver, Removable {

    /**
     * Banner mode. This body runs after every property initializer, so the declared default of
     * resourceKind cannot overwrite the value set here.
     */
    constructor(
        resource: VideoBannerAdResource,
        requestContext: ResponseTimeTracker
    ) : this(resource as SearchComposeKt, requestContext) {
        resourceKind = 0
        resourceRef = resource
    }

    /**
     * Native mode. renderAd casts resourceRef to NativeAdResource on its native path, and only
     * this constructor stores such a resource with kind 1.
     */
    constructor(
        resource: NativeAdResource,
        requestContext: ResponseTimeTracker
    ) : this(resource as SearchComposeKt, requestContext) {
        resourceKind = 1
        resourceRef = resource
    }

    private val adResource: SearchComposeKt = adResource
    private val requestContext: ResponseTimeTracker = requestContext
    /**
     * VAST data that initialize() fills and that every AdSession built in renderAd receives, so
     * all renders of this renderer share it.
     */
    private val adContent = AdContent()
    private val className: String
    /**
     * Id taken from IdCounter on each renderAd and returned with the view; it stays 0 until the
     * first render.
     */
    private var mediaId: Long = 0
    /**
     * Player view of the latest render. remove() sets it to null, after which onStateChanged finds
     * no player and does nothing.
     */
    private var mediaLayout: AdMovieView? = null

    /**
     * Gives every tracking-URL list an empty ArrayList before initialize() parses anything into
     * adContent.
     */
    init {
        adContent.impressionUrls = ArrayList()
        adContent.errorUrls = ArrayList()
        adContent.viewUrls = ArrayList()
        adContent.clickUrls = ArrayList()
        adContent.closeUrls = ArrayList()
        adContent.playUrls = ArrayList()
        adContent.pauseUrls = ArrayList()
        adContent.resumeUrls = ArrayList()
        adContent.completeUrls = ArrayList()
        adContent.skipUrls = ArrayList()
        adContent.muteUrls = ArrayList()
        adContent.unmuteUrls = ArrayList()
        adContent.progressUrls = ArrayList()
        adContent.rewindUrls = ArrayList()
        adContent.fullscreenUrls = ArrayList()
        adContent.exitFullscreenUrls = ArrayList()
        adContent.startUrls = ArrayList()
        adContent.firstQuartileUrls = ArrayList()
        adContent.midpointUrls = ArrayList()
        adContent.thirdQuartileUrls = ArrayList()
        adContent.endUrls = ArrayList()
        adContent.timeoutUrls = ArrayList()
        adContent.errorTrackUrls = ArrayList()
        // Simple class name of the resource, used only in initialize()'s log lines.
        className = adResource::class.java.simpleName
    }

    // 0: video banner, 1: video native
    private var resourceKind: Int = 0
    private var resourceRef: SearchComposeKt? = null

    /**
     * Builds the ad view for the chosen mode and returns it paired with the new mediaId. success
     * and failure go on to loadAdMovie, and the response gets an observer tied to the returned
     * view.
     */
    override fun renderAd(
        context: Context,
        parent: ViewGroup?,
        success: Preconditions,
        failure: SwitchedFunction0,
        response: AdResponse
    ): Pair<ViewGroup, Long> {
        val pid = requestContext.placementId
        val tid = requestContext.transactionId
        // resourceKind 1 takes the native path; any other value, including the default 0, takes
        // the banner path.
        when (resourceKind) {
            1 -> {
                AlloxHelper.logInfo("renderAd by AlloxVideoNativeAd. (pid:$pid, tid:$tid)")
                PlaybackRegistry.controller.dispatchOperation(this)
                val inflatedView =
                    PlaybackController.inflateLayout(context, parent, (resourceRef as NativeAdResource).layout)
                val focusViews = ArrayList<View>()
                focusViews.add(inflatedView)
                // Take the next id, wrapping back to 1 before the counter overflows
                var current: Long
                // Compare-and-set loop: if another thread moves the counter between get and
                // compareAndSet, the read is retried, so concurrent renders never share an id. For
                // example, a counter at 41 gives this render 41 and leaves 42 for the next one;
                // once current + 1 passes the limit, the stored value becomes 1.
                do {
                    current = IdCounter.COUNTER.get()
                    val next = if (current + 1 > 9223372036854775806L) 1L else current + 1L
                } while (!IdCounter.COUNTER.compareAndSet(current, next))
                mediaId = current
                // A session already registered for this transaction id is reused, and the content
                // is flagged as cached. Otherwise a new AdSession is built from adContent and the
                // resource's open method and resources.
                val adSession = AdSessionRegistry.getAdSession(tid)?.apply {
                    adContent.cached = true
                }
                val session = adSession ?: (resourceRef as NativeAdResource).let { res ->
                    AdSession(
                        adContent,
                        res.openMethod,
                        res.resources,
                        adListener as TaggedDispatcher,
                        requestContext.requestType,
                        tid,
                    )
                }
                val clickUrl = (resourceRef as NativeAdResource).clickUrl
                val layout = (resourceRef as NativeAdResource).layout
                // Each layout id is optional, and a null id skips that view. When a title id is
                // given, its view must exist, because the lookup is asserted non-null.
                layout.titleId()?.let { resId ->
                    val titleView = inflatedView.findViewById<TextView>(resId)!!
                    focusViews.add(titleView)
                    titleView.text = (resourceRef as NativeAdResource).titleText
                }
                // The media view receives the listener and ids before loadAdMovie, so playback
                // events carry this request's ids. ClickHandler is given kind 1 here and 0 on the
                // banner path.
                layout.mediaLayoutId()?.let { resId ->
                    mediaLayout = inflatedView.findViewById(resId)
                    mediaLayout!!.delegate = adListener as TaggedDispatcher
                    mediaLayout!!.transactionId = tid
                    mediaLayout!!.placementId = pid
                    (mediaLayout ?: null)?.loadAdMovie(
                        session,
                        mediaId,
                        ClickHandler(this, 1),
                        this,
                        success,
                        failure,
                        null
                    )
                }
                // Close, skip and icon views start hidden; when findViewById returns null, the
                // safe call skips the view.
                layout.closeButtonId()?.let { resId ->
                    inflatedView.findViewById<View>(resId)?.visibility = View.INVISIBLE
                }
                layout.skipButtonId()?.let { resId ->
                    inflatedView.findViewById<View>(resId)?.visibility = View.INVISIBLE
                }
                layout.iconId()?.let { resId ->
                    inflatedView.findViewById<ImageView>(resId)?.visibility = View.INVISIBLE
                }
                layout.advertiserId()?.let { resId ->
                    val advertiserView = inflatedView.findViewById<TextView>(resId)!!
                    focusViews.add(advertiserView)
                    advertiserView.text = (resourceRef as NativeAdResource).advertiserText
                }
                // A tap anywhere on the inflated root goes through DispatchingClickListener, which
                // receives the click URL and the session wrapped in a TaskRunnable.
                val clickAction = TaskRunnable(clickUrl, this, session, 14)
                val onClickListener = SportsViewModel()
                val dispatchingListener = DispatchingClickListener(0, onClickListener, clickAction)
                inflatedView.setOnClickListener(dispatchingListener)
                // Debug requests get a semi-transparent WRAP_CONTENT button over the native
                // layout, added only when the root can hold children.
                if (requestContext.isDebug() && inflatedView is ViewGroup) {
                    val debugButton = Button(context).apply {
                        text = "Debug"
                        alpha = 0.75f
                        setBackgroundColor(context.getColor(R.color.debugButtonBackgroundColor))
                        setTextColor(Color.BLACK)
                    }
                    val debugListener = DispatchingClickListener(3, context, this)
                    debugButton.setOnClickListener(debugListener)
                    inflatedView.addView(debugButton, ViewGroup.LayoutParams(-2, -2))
                }
                // The inflated layout is wrapped in a FrameContainer, and this container is what
                // the caller receives.
                val itemContainer: ViewGroup = FrameContainer(context)
                itemContainer.addView(inflatedView)
                val viewResetCallback =
                    ViewResetTask(1, inflatedView, layout)
                // ViewResetTask is registered on the response together with the inflated view and
                // its layout.
                response.addAdViewObserver(viewResetCallback)
                AlloxHelper.logInfo("renderAd by AlloxVideoNativeAd. (pid:$pid, tid:$tid)")
                return Pair(itemContainer, mediaId)
            }
            else -> {
                AlloxHelper.logInfo("renderAd by AlloxVideoBannerAd. (pid:$pid, tid:$tid)")
                PlaybackRegistry.controller.dispatchOperation(this)
                // On the banner path the container is built in code instead of being inflated from
                // a layout.
                val container: ViewGroup = ALXBannerAdView(context)
                ArrayList<ViewGroup>().add(container)
                // Take the next id, wrapping back to 1 before the counter overflows
                var current: Long
                do {
                    current = IdCounter.COUNTER.get()
                    val next = if (current + 1 > 9223372036854775806L) 1L else current + 1L
                } while (!IdCounter.COUNTER.compareAndSet(current, next))
                mediaId = current
                val adSession = AdSessionRegistry.getAdSession(tid)?.apply {
                    adContent.cached = true
                }
                val session = adSession ?: (resourceRef as VideoBannerAdResource).let { res ->
                    AdSession(
                        adContent,
                        res.openMethod,
                        res.resources,
                        adListener as TaggedDispatcher,
                        requestContext.requestType,
                        tid,
                    )
                }
                // The player view is created with the application context rather than the caller's
                // context.
                mediaLayout = AdMovieView(context.applicationContext, null).apply {
                    delegate = this@AdRenderer.adListener as TaggedDispatcher
                }
                // If the parent has layout params, its declared width and height become the
                // player's default size; without them, the player's defaults are left untouched.
                parent?.layoutParams?.let { lp ->
                    val originalWidth = lp.width
                    val originalHeight = lp.height
                    mediaLayout?.apply {
                        defaultWidth = originalWidth
                        defaultHeight = originalHeight
                    }
                }
                // MATCH_PARENT in both directions, and rule 13 is RelativeLayout.CENTER_IN_PARENT.
                val layoutParams = RelativeLayout.LayoutParams(-1, -1)
                layoutParams.addRule(13)
                mediaLayout!!.layoutParams = layoutParams
                // Clearing the container first leaves the new player as its only child.
                container.removeAllViews()
                container.addView(mediaLayout)
                mediaLayout!!.transactionId = tid
                mediaLayout!!.placementId = pid
                // Unlike the native path, the banner path passes requestContext as the last
                // argument.
                mediaLayout!!.loadAdMovie(session, mediaId, ClickHandler(this, 0), this, success, failure, requestContext)
                // BannerResponseClearer is registered on the response together with the banner
                // container.
                val responseCallback = BannerResponseClearer(container, 1)
                response.addAdViewObserver(responseCallback)
                AlloxHelper.logInfo("renderAd by AlloxVideoBannerAd. (pid:$pid, tid:$tid)")
                return Pair(container, mediaId)
            }
        }
    }

    /**
     * Pause and resume act only when the player's audioAllowed is false. The one exception is that
     * a FINISHED player gets seekBack on every resume. All other events are only logged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        val pid = requestContext.placementId
        val tid = requestContext.transactionId
        AlloxHelper.logDebug("onStateChanged mId : ${mediaId} , ${event.name} (pid:$pid, tid:$tid)")
        when (event) {
            LifecycleEvent.ON_PAUSE -> {
                mediaLayout?.apply {
                    // A missing player or audioAllowed true leaves playback alone, and only a
                    // PLAYING player is moved to a lifecycle pause.
                    if (mAdMoviePlayer?.audioAllowed == false) {
                        AlloxHelper.logDebug("onAppPause")
                        if ((mAdMoviePlayer?.playerState ?: null) == PlayerState.PLAYING) {
                            mAdMoviePlayer?.onLifecyclePause()
                        }
                    }
                }
            }
            LifecycleEvent.ON_RESUME -> {
                mediaLayout?.apply {
                    if (mAdMoviePlayer?.audioAllowed == false) {
                        AlloxHelper.logDebug("onAppResume")
                        // Only a player in LIFECYCLE_PAUSED is restarted; any other state is left
                        // as it is.
                        if ((mAdMoviePlayer?.playerState ?: null) == PlayerState.LIFECYCLE_PAUSED &&
                            mAdMoviePlayer?.audioAllowed == false) {
                            mAdMoviePlayer?.startPlayback()
                        }
                    }
                    // This check runs regardless of the audio setting.
                    if ((mAdMoviePlayer?.playerState ?: null) == PlayerState.FINISHED) {
                        mAdMoviePlayer?.seekBack()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Parses the resource's VAST markup into adContent. A resource of neither type, or one with no
     * markup, leaves adContent with its empty lists.
     */
    fun initialize() {
        val pid = requestContext.placementId
        val tid = requestContext.transactionId
        AlloxHelper.logDebug("$className Init Start (pid:$pid, tid:$tid)")
        try {
            val xmlContent = when (adResource) {
                is NativeAdResource -> adResource.videoAdm
                is VideoBannerAdResource -> adResource.videoAdm
                else -> null
            }
            if (xmlContent != null) {
                val parser = VastXmlParser().apply { requestCount = 1 }
                val listener = VastListener()
                parser.parseVast(
                    xmlContent,
                    adContent,
                    pid,
                    tid,
                    listener,
                )
            }
        } catch (e: ALXException) {
            // Errors from the SDK are rethrown as ALXSdkException, carrying the placement id, the
            // transaction id and the message of their error code. Any other exception is logged
            // and rethrown unchanged.
            AlloxHelper.logError("failed to init by $className. (pid:$pid, tid:$tid)", null)
            throw ALXSdkException(requestContext.placementId, requestContext.transactionId, e.code.message())
        } catch (e: Exception) {
            AlloxHelper.logError("failed to init by $className. (pid:$pid, tid:$tid)", null)
            throw e
        }

        // Reached only when parsing did not throw.
        AlloxHelper.logDebug("$className Init End (pid:$pid, tid:$tid)")
    }

    /**
     * Hands the renderer to the controller's enqueueOperation, then empties and drops the player
     * view, so later lifecycle events find no player.
     */
    override fun remove() {
        PlaybackRegistry.controller.enqueueOperation(this)
        mediaLayout?.removeAllViews()
        mediaLayout = null
    }
}
