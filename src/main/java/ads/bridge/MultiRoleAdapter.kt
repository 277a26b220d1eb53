/*
 * Lets one class fill many callback roles, each of which casts the shared target field to the type
 * that role needs, so a given instance only works in the roles that match what it was built with.
 * The largest role is ad delivery: o sends a request built from device info and the placement
 * cursor, then passes the reply to s (a prebid round that sends a second request) or to n (which
 * turns the reply into a resource and loads it). When n hits no-fill or a load timeout it calls o
 * again, so the cursor kept in ResponseTimeTracker drives a chain of attempts that ends when an ad
 * loads or a FailureResult comes back. The other roles pass web messages, menu events, HTTP
 * results, analytics events, reflection descriptors, crash handling and item animations on to
 * target.
 */
package ads.bridge

import adload.LoadRequest
import analytics.AnalyticsLogger
import analytics.EventReceiver
import anim.LayoutInfo
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import appdelegate.PanelState
import appdelegate.WindowDelegate
import callables.IndexedCallable
import callbacks.StateCallback
import checks.Threads
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.DeliveredAd
import com.google.android.gms.internal.ads.ff_2
import com.google.android.gms.internal.ads.fg_2
import com.google.android.gms.internal.ads.gf_2
import com.google.android.gms.internal.ads.ho_2
import com.google.android.gms.internal.ads.ts0
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.pal.k4_2
import com.google.android.gms.tasks.Task
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import connector.MessageListener
import continuations.SwitchContinuation
import core.AdResource
import crash.CrashController
import crash.TaskAwaiter
import crash.UncaughtExceptionCallable
import ad.response.AdDeliveryResponse
import delivery.AlloxBannerResponse
import delivery.AlloxBannerVideoResponse
import ad.response.AlloxNativeResponse
import delivery.AmazonBannerResponse
import delivery.AppLovinBannerResponse
import delivery.AppLovinNativeResponse
import ad.response.DeliveryResponse
import ad.response.FailureResult
import delivery.GamBannerResponse
import delivery.GamNativeResponse
import delivery.PrebidResponse
import descriptorimpl.ConstructorDecl
import descriptorimpl.GetterDecl
import descriptorimpl.PropertyDecl
import descriptorimpl.SetterDecl
import descriptors.ClassDecl
import descriptors.DeclVisitor
import descriptors.FunctionDecl
import device.DeviceInfoCollector
import di.ValueProvider
import di.ValueSource
import display.AdFormat
import display.AdType
import display.Platform
import errors.CommonErrors
import errors.ErrorDescription
import errors.InvalidParamError
import errors.LoadTimeoutError
import errors.MissingValueError
import errors.NoFillError
import errors.RequestParamEncodeError
import events.EventEmitter
import executors.AdExecutors
import flags.FlagRegistry
import graph.Neighbors
import http.CallFuture
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import ads.timing.NativeAdLayout
import listview.ItemHolder
import listview.MoveAnimator
import loading.LoadCallback
import mapping.ClassMapper
import app.nativead.DataAsset
import app.nativead.ImageAsset
import app.nativead.TitleAsset
import app.nativead.VideoAsset
import obvelio.AdGenerators
import menus.MenuCallback
import menus.MenuModel
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playback.AuthResponse
import playback.AuthStateStore
import playback.PlaybackFactory
import playback.PlaybackFactoryImpl
import playback.PlaybackSession
import ads.model.PlatformResult
import ads.model.PreBidResult
import ads.model.ServerExts
import records.Record
import reflectimpl.DeclarationContainer
import reflectimpl.FunctionRef
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import reflectimpl.PropertyRef1
import reflectimpl.PropertyRef2
import ads.timing.BannerAdRequestParam
import request.LoadedAd
import ads.timing.NativeAdRequestParam
import ads.timing.ResponseTimeTracker
import app.ads.resource.AmazonBannerAdResource
import app.ads.resource.AmazonParams
import app.ads.resource.AppLovinMaxBannerAdResource
import app.ads.resource.AppLovinMaxNativeAdResource
import app.ads.resource.GAMBannerAdResource
import app.ads.resource.GAMNativeAdResource
import app.ads.resource.HtmlBannerAdResource
import app.ads.resource.NativeAdResource
import app.ads.resource.VideoBannerAdResource
import shared.EnumCompanion
import storage.Store
import storage.StoreHandle
import allox.AlloxHelper
import webkitcompat.BoundaryCasts
import webmessages.MessageData
import webmessages.MessageHandler
import webmessaging.PortAdapter
import java.lang.reflect.InvocationHandler
import java.util.Vector
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

/**
 * Adapter that serves several callback roles; each role expects a different kind of [target].
 */
class MultiRoleAdapter(
    @JvmField var target: Any?,
) : WebMessageListenerBoundaryInterface,
    AuthStateStore,
    ValueProvider,
    MessageListener,
    DeclVisitor,
    MenuCallback,
    EventReceiver,
    Neighbors,
    ResponseCallback,
    StateCallback {
    /**
     * Leaves target null, so any role that casts target fails until target is assigned.
     */
    constructor() : this(null)

    /**
     * Picks the target by kind: 3 gives a CopyOnWriteArrayList, 15 gives a Vector (the only kind
     * that addRecord and recordAt accept), and any other value gives a PlaybackSession (the kind
     * that create needs).
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> CopyOnWriteArrayList<Any>()
            15 -> Vector<Any>()
            else -> PlaybackSession(7)
        }
    )

    /**
     * Stores the container as target for the descriptor-visitor role, where visitFunction and
     * visitProperty cast it back to DeclarationContainer.
     */
    constructor(container: DeclarationContainer) : this(container as Any)

    /**
     * Keeps the function as the untyped target; no method here casts target to Function1.
     */
    constructor(produceNewData: Function1<*, *>) : this(produceNewData as Any)

    /**
     * Ignores the auth response and builds a new factory over the PlaybackSession in target on
     * every call, so target must be a PlaybackSession.
     */
    override fun create(request: AuthResponse): PlaybackFactory = PlaybackFactoryImpl(target as PlaybackSession, 1)

    /**
     * Reads the Store from the ValueSource in target on each call and wraps it, so each call
     * returns a new StoreHandle.
     */
    override fun get(): Any = StoreHandle((target as ValueSource).get() as Store)

    /**
     * Walks one step up the class hierarchy: it returns the class declarations behind the
     * supertypes of current, after the ClassMapper in target has mapped them.
     */
    override fun neighbors(current: Any?): Iterable<*> {
        val mapper = target as ClassMapper

        // Supertypes whose declaration is not a ClassDecl, or is null, are dropped by mapNotNull,
        // so the result can be shorter than the supertype list or empty.
        return (current as ClassDecl).typeConstructor().supertypes().mapNotNull { supertype ->
            val classDecl = supertype.typeConstructor().declarationDescriptor()?.original() as? ClassDecl
            // Uses the mapped class when mapClass returns one and falls back to the unmapped
            // declaration otherwise, so a class with no mapping still shows up as a neighbor.
            classDecl?.let { mapper.mapClass(it) ?: it }
        }
    }

    /**
     * Constructors, getters and setters all go through visitFunction, so each of them becomes a
     * FunctionRef over the same container.
     */
    override fun visitConstructor(descriptor: ConstructorDecl, data: Unit): Any = visitFunction(descriptor, data)

    /**
     * Only message code 2 is handled and every other code is ignored; for code 2 the bundle must
     * be non-null, and its "events" string (which may be null) goes to the EventEmitter in target.
     */
    override fun onMessage(what: Int, message: Bundle?) {
        when (what) {
            2 -> {
                (target as EventEmitter).onNext(message!!.getString("events"))
            }
        }
    }

    override fun visitPropertyGetter(descriptor: GetterDecl, data: Unit): Any = visitFunction(descriptor, data)

    /**
     * Needs the Vector target from kind 15; with any other target the cast fails.
     */
    fun addRecord(record: Record) {
        @Suppress("UNCHECKED_CAST")
        (target as Vector<Any?>).addElement(record)
    }

    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException when the index is out of range, and
     * the cast fails if the stored element is not a Record.
     */
    fun recordAt(index: Int): Record = (target as Vector<*>).elementAt(index) as Record

    override fun visitFunction(descriptor: FunctionDecl, data: Unit): Any {
        return FunctionRef(target as DeclarationContainer, descriptor)
    }

    /**
     * Reports the two web-message features this listener handles.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Completes the CallFuture in target exceptionally, so whoever waits on it gets the failure;
     * onResponse completes the same future with a normal value.
     */
    override fun onFailure(call: HttpCall, exception: Throwable) {
        (target as CallFuture).completeExceptionally(exception)
    }

    override fun visitPropertySetter(descriptor: SetterDecl, data: Unit): Any = visitFunction(descriptor, data)

    /**
     * Finds the panel that owns the closed menu and closes it. When a submenu closes, the search
     * uses its root menu and the panel is closed as if every menu were closing.
     */
    override fun onMenuClosed(menuv: MenuModel, allMenusAreClosing: Boolean) {
        val d1 = target as WindowDelegate
        var menuv: MenuModel = menuv
        val rootMenu = menuv.rootMenu()
        // True when a submenu closed, because its root is a different object; in that case the
        // root menu becomes the one to look for.
        val targetVisible = rootMenu !== menuv
        if (targetVisible) {
            menuv = rootMenu
        }
        var st: PanelState? = null
        val panels = d1.panels
        val count = panels?.size ?: 0
        // Panels are matched by identity with the menu. If panels is null or empty, or no panel
        // holds the menu, nothing is closed.
        for (i in 0 until count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === menuv) {
                st = candidate
                break
            }
        }

        // For a submenu the delegate is told that the root panel closed before closePanel runs
        // with true; for a root menu the caller's allMenusAreClosing flag goes through unchanged.
        if (st != null) {
            if (targetVisible) {
                d1.notifyPanelClosed(st.featureId, st, rootMenu)

                d1.closePanel(st, true)
            } else {
                d1.closePanel(st, allMenusAreClosing)
            }
        }
    }

    /**
     * Builds a property reference whose class depends on mutability and receiver count. For
     * example, a var that has both a dispatch and an extension receiver gives a count of 2 and so
     * a MutablePropertyRef2, while a top-level val with no receivers gives a PropertyRef0.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Unit): Any {
        val container = target as DeclarationContainer
        // Count of receivers the property takes
        val mask: Int = (
            if (descriptor.dispatchReceiver != null) 1 else 0
        ) + (if (descriptor.extensionReceiver != null) 1 else 0)

        if (descriptor.isVar) {
            return when (mask) {
                0 -> MutablePropertyRef0(container, descriptor)
                1 -> MutablePropertyRef1(container, descriptor)
                2 -> MutablePropertyRef2(container, descriptor)
                else -> throw ts0("Unsupported property: $descriptor")
            }

        } else {
            return when (mask) {
                0 -> PropertyRef0(container, descriptor)
                1 -> PropertyRef1(container, descriptor)
                2 -> PropertyRef2(container, descriptor)
                else -> throw ts0("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * Turns a regular delivery response into an ad resource, loads it, and labels the result with
     * format and platform. The request parameter must be non-null for native and banner responses
     * and for the fallback, and it must match the response kind (NativeAdRequestParam for native,
     * BannerAdRequestParam for banner), or the cast fails.
     */
    fun n(
        deliveryResponse: DeliveryResponse,
        requestParam: y3_2?,
        requestContext: ResponseTimeTracker,
    ): DeliveredAd {
        val adFormat: AdFormat
        val platform: Platform
        val resource: AdResource
        if (deliveryResponse is AlloxNativeResponse) {
            AlloxHelper.logDebug("AlloxNative deliveryResponse:$deliveryResponse")
            val transactionId = deliveryResponse.transactionId
            val nativeBody = deliveryResponse.content.body
            val firstVideoAsset = nativeBody.ad.assets.firstOrNull { it is VideoAsset } as VideoAsset?
            val firstVideoAdm = firstVideoAsset?.video?.adm
            val layout: NativeAdLayout?
            if (firstVideoAdm != null) {
                requestParam as NativeAdRequestParam
                layout = requestParam.layout
            } else {
                layout = (requestParam as NativeAdRequestParam).layout
            }
            // Only the first video asset decides the format: NativeVideo when its id is 11, Native
            // when its id is anything else or when there is no video asset.
            val videoAssetId = (nativeBody.ad.assets.firstOrNull { it is VideoAsset } as VideoAsset?)?.id
            adFormat = if (videoAssetId == null || videoAssetId != 11) AdFormat.Native else AdFormat.NativeVideo
            platform = Platform.Allox
            // A missing layout is logged with the transaction id and thrown as an error, so a
            // native response cannot go on without a layout in the request parameter.
            if (layout == null) {
                val error = MissingValueError(ErrorDescription.XML)
                AlloxHelper.logError("${error.message()} (tid:$transactionId)", null)
                throw ALXException(error)
            }
            val clickAction = EnumCompanion.clickActionOf(deliveryResponse.meta?.type)
            val assets = nativeBody.ad.assets
            // Assets are picked by id, and the first match wins for each: image 5, title 2, data
            // texts 4 and 7, video 11. Any of them can be null when no asset has that id.
            val imageUrl = (assets.firstOrNull { it is ImageAsset && it.id == 5 } as ImageAsset?)?.image?.url
            val videoAsset = assets.firstOrNull { it is VideoAsset && it.id == 11 } as VideoAsset?
            val videoAdm = videoAsset?.video?.adm
            AlloxHelper.logDebug("image: $imageUrl (tid:$transactionId)")
            AlloxHelper.logDebug("videoAdm: $videoAdm (tid:$transactionId)")
            // The display type comes from whether the id-11 video has markup, not from adFormat,
            // so a video asset with id 11 but no adm still gives "native".
            val displayAdType = if (videoAdm != null) "native_video" else "native"
            AlloxHelper.logDebug("displayAdType: $displayAdType (tid:$transactionId)")
            val resources = videoAsset?.video?.resources?.items
            AlloxHelper.logDebug("resources: $resources (tid:$transactionId)")
            val title = (assets.firstOrNull { it is TitleAsset && it.id == 2 } as TitleAsset?)?.title?.text
            val dataText = (assets.firstOrNull { it is DataAsset && it.id == 4 } as DataAsset?)?.data?.value
            val link = nativeBody.ad.link.target.url
            val extraDataText = (assets.firstOrNull { it is DataAsset && it.id == 7 } as DataAsset?)?.data?.value
            resource = NativeAdResource(
                clickAction, title, dataText, imageUrl, videoAdm, extraDataText, link, resources, layout, displayAdType,
            )
        } else if (deliveryResponse is GamNativeResponse) {
            AlloxHelper.logDebug("GAMNative deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Native
            platform = Platform.Gam
            val config = deliveryResponse.config
            val nativeParam = requestParam as NativeAdRequestParam
            // An extras map that has no "adunitid" key, or whose value is null, stops the load
            // with a MissingValueError before any resource is built.
            val adUnitId = config.params.extras["adunitid"] as String?
            if (adUnitId == null) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} (tid:${deliveryResponse.transactionId})", null)
                throw ALXException(error)
            }
            // When the config gives no timeout, 5000 is used; GAM banner and AppLovin requests use
            // the same default.
            val timeout = config.params.timeout ?: 5000
            resource = GAMNativeAdResource(adUnitId, timeout, nativeParam)
        } else if (deliveryResponse is AppLovinNativeResponse) {
            AlloxHelper.logDebug("AppLovinNative deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Native
            platform = Platform.Applovin
            val nativeParam = requestParam as NativeAdRequestParam
            val config = deliveryResponse.config
            val transactionId = deliveryResponse.transactionId
            val params = config.params
            val adUnitId = params.extras["adunitid"] as String?
            if (adUnitId == null) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            // An empty ad unit id is rejected in the same way as a missing one, so AppLovin
            // resources never get "".
            if (adUnitId.length == 0) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            val floorPrices = params.floorPrices
            if (floorPrices == null) {
                val error = MissingValueError(ErrorDescription.FLOOR_PRICES)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            // Only the "USD" entry is read. For example, floorPrices {"USD":"0.5"} passes "0.5"
            // on, while a map without "USD" throws even when other currencies are present.
            val usdFloorPrice = floorPrices["USD"] as String?
            if (usdFloorPrice == null) {
                val error = MissingValueError(ErrorDescription.FLOOR_PRICES)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            val timeout = params.timeout ?: 5000
            resource = AppLovinMaxNativeAdResource(adUnitId, usdFloorPrice, timeout, nativeParam)
        } else if (deliveryResponse is AlloxBannerResponse) {
            AlloxHelper.logDebug("AlloxBanner deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Banner
            platform = Platform.Allox
            val transactionId = deliveryResponse.transactionId
            val clickAction = EnumCompanion.clickActionOf(deliveryResponse.meta?.type)
            val body = deliveryResponse.content.body
            val adm = body.adm
            // Banner markup is required; the video banner branch below has no such check and
            // passes adm on even when it is null.
            if (adm == null) {
                val error = MissingValueError(ErrorDescription.ADM)
                AlloxHelper.logError("${error.message()} (tid:$transactionId)", null)
                throw ALXException(error)
            }
            val trackers = body.trackers
            AlloxHelper.logDebug("convertAlloxBannerAdResource html (tid:$transactionId):$adm")
            resource = HtmlBannerAdResource(clickAction, adm, trackers)
        } else if (deliveryResponse is AlloxBannerVideoResponse) {
            AlloxHelper.logDebug("AlloxBannerVideo deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Video
            platform = Platform.Allox
            val content = deliveryResponse.content
            val clickAction = EnumCompanion.clickActionOf(deliveryResponse.meta?.type)
            val body = content.body
            val adm = body.adm
            val trackers = body.trackers
            AlloxHelper.logDebug("convertAlloxBannerVideoAdResource videoAdm (tid:${deliveryResponse.transactionId}):$adm")
            val resources = content.body.resources?.items
            resource = VideoBannerAdResource(clickAction, adm, trackers, resources)
        } else if (deliveryResponse is AmazonBannerResponse) {
            AlloxHelper.logDebug("AmazonBanner deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Banner
            platform = Platform.Amazon
            val adm = deliveryResponse.content.body.adm
            if (adm == null) {
                val error = MissingValueError(ErrorDescription.ADM)
                AlloxHelper.logError("${error.message()} (tid:${deliveryResponse.transactionId})", null)
                throw ALXException(error)
            }
            resource = AmazonBannerAdResource(adm)
        } else if (deliveryResponse is GamBannerResponse) {
            AlloxHelper.logDebug("GAMBanner deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Banner
            platform = Platform.Gam
            val config = deliveryResponse.config
            val bannerParam = requestParam as BannerAdRequestParam
            val adUnitId = config.params.extras["adunitid"] as String?
            if (adUnitId == null) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} tid:${deliveryResponse.transactionId})", null)
                throw ALXException(error)
            }
            val timeout = config.params.timeout ?: 5000
            resource = GAMBannerAdResource(adUnitId, timeout, bannerParam)
        } else {
            // A response that is none of the listed kinds throws ALXException with no error
            // attached.
            if (deliveryResponse !is AppLovinBannerResponse) {
                throw ALXException()
            }
            AlloxHelper.logDebug("AppLovinBanner deliveryResponse:$deliveryResponse")
            adFormat = AdFormat.Banner
            platform = Platform.Applovin
            val bannerParam = requestParam as BannerAdRequestParam
            val config = deliveryResponse.config
            val transactionId = deliveryResponse.transactionId
            val params = config.params
            val adUnitId = params.extras["adunitid"] as String?
            if (adUnitId == null) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            if (adUnitId.length == 0) {
                val error = MissingValueError(ErrorDescription.AD_UNIT_ID)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            val floorPrices = params.floorPrices
            if (floorPrices == null) {
                val error = MissingValueError(ErrorDescription.FLOOR_PRICES)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            val usdFloorPrice = floorPrices["USD"] as String?
            if (usdFloorPrice == null) {
                val error = MissingValueError(ErrorDescription.FLOOR_PRICES)
                AlloxHelper.logError("${error.message()} tid:$transactionId)", null)
                throw ALXException(error)
            }
            val timeout = params.timeout ?: 5000
            resource = AppLovinMaxBannerAdResource(adUnitId, usdFloorPrice, timeout, bannerParam)
        }

        // The labels are read before loading because the format is derived again from the label
        // string once the load succeeds.
        val displayAdType = adFormat.label
        var displayAdPlatform = platform.label
        // Loads the resource. NoFillError and LoadTimeoutError, and any non-ALX failure, go to o
        // to request the next delivery with the cursor o stored earlier. Any other ALXException is
        // rethrown to the caller.
        val loadedAd: LoadedAd =
            try {
                AdGenerators.load(resource, requestContext)
            } catch (e: ALXException) {
                val error = e.error
                if (error !is NoFillError && error !is LoadTimeoutError) {
                    throw e
                }
                return o(requestContext, requestParam!!)
            } catch (e: Throwable) {
                return o(requestContext, requestParam!!)
            }

        // Maps the label back to a format. For example, "native_video" gives NativeVideo, and any
        // label outside the four listed gives Invalid.
        val format =
            when (displayAdType) {
                "native" -> AdFormat.Native
                "native_video" -> AdFormat.NativeVideo
                "banner" -> AdFormat.Banner
                "video" -> AdFormat.Video
                else -> AdFormat.Invalid
            }
        // Starts from the platform of the response branch; only the GAM native path below can
        // replace it with the platform reported for the loaded ad.
        var resolvedPlatform = AlloxHelper.platformOf(displayAdPlatform)
        val adType: AdType?
        val others: String?
        if (deliveryResponse is GamNativeResponse) {
            // When the inspector is missing or reports nothing, toString gives "null", valueOf
            // throws, the exception is ignored, and resolvedPlatform keeps its branch value.
            val mediationPlatform = AdGenerators.gamInspector?.getPlatform(loadedAd)
            var mappedPlatform: Platform? = null
            try {
                mappedPlatform = Platform.valueOf(mediationPlatform.toString())
            } catch (e: Exception) {
            }
            if (mappedPlatform != null) {
                resolvedPlatform = mappedPlatform
            }
            displayAdPlatform = resolvedPlatform.label
            val otherPlatform = AdGenerators.gamInspector?.getOthers(loadedAd)
            var mappedType: AdType? = null
            // The same fallback applies to the other-type value: a value that is not an AdType
            // name leaves adType and others null.
            try {
                mappedType = AdType.valueOf(otherPlatform.toString())
            } catch (e: Exception) {
            }
            adType = mappedType
            others = mappedType?.label
        } else {
            others = null
            adType = null
        }
        if (deliveryResponse is AppLovinNativeResponse) {
            var mappedPlatform: Platform? = null
            try {
                mappedPlatform = Platform.valueOf("null")
            } catch (e: Exception) {
            }
            if (mappedPlatform != null) {
                resolvedPlatform = mappedPlatform
            }
            displayAdPlatform = resolvedPlatform.label
        }
        return DeliveredAd(
            loadedAd, deliveryResponse, requestContext.placementId, displayAdType, format,
            displayAdPlatform, resolvedPlatform, others, adType,
        )
    }

    /**
     * Requests the next delivery for the placement and sends the reply to the right handler.
     * target must be a k4_2, and the cursor in requestContext is both read and updated.
     */
    fun o(
        requestContext: ResponseTimeTracker,
        requestParam: y3_2,
    ): DeliveredAd {
        // The list of platforms comes from the parameter type; any parameter that is neither
        // native nor banner is logged and rejected before a request is made.
        val displayAdInfos =
            when {
                requestParam is NativeAdRequestParam -> AdGenerators.nativePlatforms
                requestParam is BannerAdRequestParam -> AdGenerators.bannerPlatforms
                else -> {
                    val err = InvalidParamError(ErrorDescription.AD_REQUEST_PARAM)
                    AlloxHelper.logError("${err.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
                    throw ALXException(err)
                }
            }

        val client = target as k4_2
        val deviceInfo = (client.e as DeviceInfoCollector).collect()
        val bannerParam = requestParam as? BannerAdRequestParam
        // Native requests send an empty banner size.
        val bannerSize = if (bannerParam != null) bannerParam.bannerSize else ""
        val placementId = requestContext.placementId
        val trail = requestContext.trail
        val transactionId = requestContext.transactionId
        val adRequest = AdRequestBody(
            placementId, displayAdInfos, transactionId, bannerSize, requestContext.cursor,
            deviceInfo.connectionType, deviceInfo.carrierCode, deviceInfo.applicationId,
            deviceInfo.applicationVersion, deviceInfo.udid,
        )
        // JSON encoding failures become RequestParamEncodeError, ALXException is passed on
        // unchanged, and any other exception is wrapped as UNKNOWN with the original as its cause.
        val deliveryResponse: DeliveryResponse =
            try {
                client.a1(adRequest.toJson().toString(), requestContext)
            } catch (e: JSONException) {
                AlloxHelper.logError("fail to encode RequestParam at request. (pid:$placementId, tid:$transactionId)", null)
                throw ALXException(RequestParamEncodeError())
            } catch (e: ALXException) {
                throw e
            } catch (e: Exception) {
                AlloxHelper.logError("An unknown error has occurred. (pid:$placementId, tid:$transactionId)", null)
                throw ALXException(CommonErrors.UNKNOWN, cause = e)
            }

        // Trail entries from the reply are added before the branch, so they stay in the trail even
        // when the reply is a failure.
        deliveryResponse.trailEntries()?.let { trail.addAll(it) }
        // A delivery moves the cursor on for the next fallback round, and a failure clears it.
        when (deliveryResponse) {
            is AdDeliveryResponse -> {
                requestContext.cursor = deliveryResponse.nextCursor()
            }
            is FailureResult -> {
                requestContext.cursor = null
                // The failure's own entry is added only if the trail already holds something, so
                // it never becomes the first entry.
                deliveryResponse.trailEntry?.takeIf { trail.isNotEmpty() }?.let { trail.add(it) }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // A failure ends the chain with a DeliveredAd that has no loaded ad and Invalid or empty
        // fields; a prebid reply goes to s; any other reply goes to n.
        return if (deliveryResponse is FailureResult) {
            DeliveredAd(
                null, deliveryResponse, requestContext.placementId, "", AdFormat.Invalid,
                "", Platform.Invalid, "", AdType.Invalid,
            )
        } else if (deliveryResponse is PrebidResponse) {
            s(deliveryResponse, requestContext, requestParam, displayAdInfos)
        } else {
            n(deliveryResponse, requestParam, requestContext)
        }
    }

    /**
     * Runs a prebid round for banner placements: it loads Amazon parameters for the prebid entry,
     * sends them as pre_bid_results in a new delivery request, and handles the reply the same way
     * o does.
     */
    fun s(
        prebidResponse: PrebidResponse,
        requestContext: ResponseTimeTracker,
        requestParam: y3_2,
        platforms: List<*>,
    ): DeliveredAd {
        val isBanner = requestParam is BannerAdRequestParam
        val bannerParam = if (isBanner) requestParam as BannerAdRequestParam else null
        // Native parameters are rejected here, so a prebid reply only works for banner requests.
        if (bannerParam == null) {
            val error = InvalidParamError(ErrorDescription.BANNER_AD_REQUEST_PARAM)
            AlloxHelper.logError("${error.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            throw ALXException(error)
        }
        // Uses the first prebid entry whose platform is 7; if no entry matches, a
        // MissingValueError is thrown.
        val entry = prebidResponse.prebid.entries.firstOrNull { it.platform == 7 }
        if (entry == null) {
            val error = MissingValueError(ErrorDescription.PREBIDS)
            AlloxHelper.logError("${error.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            throw ALXException(error)
        }
        val dc = entry.server.dc
        // The entry must carry a "UUID" string extra, which loadAmazonParams uses.
        val uuid = entry.extras["UUID"] as String?
        if (uuid == null) {
            val error = MissingValueError(ErrorDescription.UUID)
            AlloxHelper.logError("${error.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            throw ALXException(error)
        }
        val sizeParam = if (isBanner) requestParam as BannerAdRequestParam else null
        if (sizeParam == null) {
            val error = InvalidParamError(ErrorDescription.BANNER_SIZE)
            AlloxHelper.logError("${error.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            throw ALXException(error)
        }
        val bannerSize = sizeParam.bannerSize
        val timeout = entry.timeout ?: 5000
        var amazonParams: AmazonParams?
        var hasAd: Boolean
        // A failed parameter load is logged and reported as has_ad false instead of being thrown,
        // so the second request is still sent.
        try {
            amazonParams = AdGenerators.loadAmazonParams(uuid, bannerSize, timeout, requestContext)
            hasAd = true
        } catch (e: Exception) {
            AlloxHelper.logError("loadAmazonParams failed. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            hasAd = false
            amazonParams = null
        }

        val client = target as k4_2
        val deviceInfo = (client.e as DeviceInfoCollector).collect()
        val trail = requestContext.trail
        val cpm = amazonParams?.amznSlots
        val adRequest = AdRequestBody(
            requestContext.placementId, platforms, requestContext.transactionId, bannerParam.bannerSize,
            requestContext.cursor, deviceInfo.connectionType, deviceInfo.carrierCode,
            deviceInfo.applicationId, deviceInfo.applicationVersion, deviceInfo.udid,
        )
        // One result is built with cpm set to the slots value; both cpm and the platform result
        // read the slots value, so they match.
        val preBidResults = listOf(
            PreBidResult(ServerExts(dc), hasAd, cpm, PlatformResult(amazonParams?.amznB, amazonParams?.amznH, cpm)),
        )
        val requestJson = adRequest.toJson()
        // Each result becomes a JSON object with fixed pf 7 and cpm_type 4. cpm and
        // platform_result are added only when has_ad is true, so a failed load sends only pf,
        // server_exts, has_ad and cpm_type. org.json drops keys whose value is null.
        val preBidJson = preBidResults.map { result ->
            val resultJson = JSONObject()
            resultJson.put("pf", 7)
            val serverExtsJson = JSONObject()
            serverExtsJson.put("dc", result.serverExts.dc)
            resultJson.put("server_exts", serverExtsJson)
            val resultHasAd = result.hasAd
            resultJson.put("has_ad", resultHasAd)
            resultJson.put("cpm_type", 4)
            if (resultHasAd) {
                resultJson.put("cpm", result.cpm)
                val platformResult = result.platformResult
                val platformResultJson = JSONObject()
                platformResultJson.put("amzn_b", platformResult.amznB)
                platformResultJson.put("amzn_h", platformResult.amznH)
                platformResultJson.put("amznslots", platformResult.amznSlots)
                resultJson.put("platform_result", platformResultJson)
            }
            resultJson
        }
        // The prebid results are added to the same request body that o would send, under
        // pre_bid_results.
        requestJson.put("pre_bid_results", JSONArray(preBidJson))
        val requestBody = requestJson.toString()
        // Unlike o, this step has no separate JSONException branch, so encoding failures at this
        // point fall into UNKNOWN.
        val deliveryResponse: DeliveryResponse =
            try {
                client.a1(requestBody, requestContext)
            } catch (e: ALXException) {
                throw e
            } catch (e: Exception) {
                AlloxHelper.logError("An unknown error has occurred. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
                throw ALXException(CommonErrors.UNKNOWN, cause = e)
            }

        deliveryResponse.trailEntries()?.let { trail.addAll(it) }
        when (deliveryResponse) {
            is AdDeliveryResponse -> {
                requestContext.cursor = deliveryResponse.nextCursor()
            }
            is FailureResult -> {
                requestContext.cursor = null
                deliveryResponse.trailEntry?.takeIf { trail.isNotEmpty() }?.let { trail.add(it) }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Another prebid reply starts another round of s with the same platform list, so rounds
        // keep going until a delivery or a failure comes back.
        return if (deliveryResponse is FailureResult) {
            DeliveredAd(
                null, deliveryResponse, requestContext.placementId, "", AdFormat.Invalid,
                "", Platform.Invalid, "", AdType.Invalid,
            )
        } else if (deliveryResponse is PrebidResponse) {
            s(deliveryResponse, requestContext, requestParam, platforms)
        } else {
            n(deliveryResponse, requestParam, requestContext)
        }
    }

    /**
     * Turns a raw web message into a MessageData and hands it to the MessageHandler in target,
     * together with the message's ports and a reply proxy.
     */
    override fun onPostMessage(
        webview: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        val boundaryInterface =
            BoundaryCasts.castTo(
                WebMessageBoundaryInterface::class.java,
                message,
            ) as WebMessageBoundaryInterface

        val ports: MutableList<PortAdapter> = ArrayList()
        // Every port of the message is wrapped, but the ports list is not passed on to the
        // handler.
        for (handler in boundaryInterface.ports) {
            val port = PortAdapter()
            port.boundary =
                BoundaryCasts.castTo(
                    WebMessagePortBoundaryInterface::class.java,
                    handler,
                ) as WebMessagePortBoundaryInterface
            ports.add(port)
        }

        // When payloads are supported, only payload types 0 (string) and 1 (array buffer) give
        // data; any other type gives null, and the message is then dropped without calling target.
        // Without payload support, the older string data is used.
        val wrapper: MessageData? =
            if (FeatureSupport.messagePayload.isSupported()) {
                val messagePayloadAdapter = BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface::class.java, boundaryInterface.messagePayload) as WebMessagePayloadBoundaryInterface
                when (messagePayloadAdapter.type) {
                    0 -> MessageData(messagePayloadAdapter.asString)
                    1 -> MessageData(messagePayloadAdapter.asArrayBuffer)
                    else -> null
                }
            } else {
                @Suppress("deprecation")
                MessageData(boundaryInterface.data)
            }
        wrapper?.let {
            val replyProxyAdapter: IsomorphicObjectBoundaryInterface =
                BoundaryCasts.castTo(
                    JsReplyProxyBoundaryInterface::class.java,
                    replyProxy,
                ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer links the reply proxy to a single peer object, so repeated messages
            // that share a proxy reuse that peer instead of making a new one.
            val peer = replyProxyAdapter.getOrCreatePeer(IndexedCallable(replyProxyAdapter, 8)) as ReplyProxy
            (target as MessageHandler).onPostMessage(webview, it, sourceOrigin, isMainFrame, peer)
        }
    }

    companion object {
        /**
         * Starts a load with the callback. When both checks read true, the load runs as a
         * SwitchRunnable on the background executor and this method returns at once; otherwise
         * ho_2 is built and run on the calling thread.
         */
        @JvmStatic
        fun h(
            context: Context,
            request: LoadRequest,
            callback: LoadCallback,
        ) {
            ff_2.a(context)
            if (fg_2.j.o() as Boolean) {
                val flag: bf_2 = ff_2.T9
                if (FlagRegistry.instance.reader.read(flag) as Boolean) {
                    AdExecutors.background.execute(
                        SwitchRunnable(9, context, request, callback, false),
                    )
                    return
                }
            }
            ho_2(0, context, request.request).s(callback)
        }
    }

    /**
     * Handles an uncaught exception: it logs it, queues the work on the controller's common
     * worker, and blocks until that work ends. The controller lock makes concurrent crashes wait
     * one after another.
     */
    fun p(settings: gf_2, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            Threads.checkThread()

            val currentTimeMillis = System.currentTimeMillis()
            val queue = controller.workers.common
            val callable = UncaughtExceptionCallable(controller, currentTimeMillis, e, thread, settings)
            // The task built from the current tail replaces the tail while queue.lock is held, so
            // the next task is built on this one and no other submitter can swap the tail in
            // between.
            val task: Task<*> =
                synchronized(queue.lock) {
                    val next = queue.tail.h(queue.executor, SwitchContinuation(callable, 29))
                    queue.tail = next
                    next
                }
            // A timeout or other failure while waiting is only logged; it is never rethrown, so
            // the crashing thread always returns from this method.
            try {
                TaskAwaiter.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (failure: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure)
            }
        }
    }

    /**
     * Forwards the open only for a root menu with the action bar enabled and the window not
     * destroyed, and always returns true.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val d1 = target as WindowDelegate
        if (menu === menu.rootMenu() && d1.actionBarEnabled) {
            val cb: Window.Callback? = d1.window.callback
            if (cb != null && !d1.destroyed) {
                cb.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun onResponse(
        call: HttpCall,
        data: HttpResponse,
    ) {
        (target as CallFuture).complete(data)
    }

    /**
     * Runs an appear or persist animation for a list item. The holder is made non-recyclable while
     * it animates, and T runs only when the animator reports work pending.
     */
    fun q(
        v: ItemHolder,
        preInfo: LayoutInfo?,
        postInfo: LayoutInfo?,
    ) {
        val d1 = target as RecyclerView

        v.setRecyclable(false)
        val animator = d1.x0 as MoveAnimator
        val runPendingAnimations: Boolean

        // Moves the item when its position changed. For example, a pre of (0,0) and a post of
        // (0,120) animate a move; the same position, or no preInfo, fades the item in instead. A
        // non-null preInfo needs a non-null postInfo.
        if (preInfo != null && (preInfo.left != postInfo!!.left || preInfo.top != postInfo.top)) {
            runPendingAnimations = animator.animateMove(
                v, preInfo.left, preInfo.top,
                postInfo.left, postInfo.top
            )
        } else {
            // A fade-in starts at alpha 0 after any running animation is reset, and is queued as a
            // pending addition.
            animator.resetAnimation(v)
            v.itemView.alpha = 0f
            animator.pendingAdditions.add(v)
            runPendingAnimations = true
        }
        if (runPendingAnimations) {
            d1.T()
        }
    }

    /**
     * Runs a disappear animation. The holder is handed to d1 first and then made non-recyclable,
     * and a missing postInfo falls back to the view's current left and top.
     */
    fun r(
        v: ItemHolder,
        preInfo: LayoutInfo,
        postInfo: LayoutInfo?,
    ) {
        val d1 = target as RecyclerView
        d1.i.m(v)
        d1.f(v)
        v.setRecyclable(false)
        val animation = d1.x0 as MoveAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val view = v.itemView
        val newLeft = if (postInfo == null) view.left else postInfo.left
        val newTop = if (postInfo == null) view.top else postInfo.top
        val change: Boolean

        // An item that still exists and moved is laid out at its new place, keeping its width and
        // height, and then animated from the old spot. For example, old (0,0) and new (0,80) lay
        // it out at top 80 and animate the offset. A removed or unmoved item is queued for
        // removal.
        if (!v.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            view.layout(newLeft, newTop, view.width + newLeft, view.height + newTop)
            change = animation.animateMove(v, oldLeft, oldTop, newLeft, newTop)
        } else {
            animation.resetAnimation(v)
            animation.pendingRemovals.add(v)
            change = true
        }
        if (change) {
            d1.T()
        }
    }

    /**
     * Passes every received bundle, null included, to the AnalyticsLogger in target with origin
     * "clx" and name "_ae".
     */
    override fun onEvent(bundle: Bundle?) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }
}
