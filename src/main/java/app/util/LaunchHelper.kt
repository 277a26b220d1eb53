/*
 * Holds one class that implements many small interfaces, most with fixed or empty answers, plus an
 * initializer and a set of static helpers in its companion object. The initializer stores config
 * and a log sink in SetupRegistry, runs three setup tasks on their own threads, waits for all of
 * them, and then writes the extractor and retriever type lists based on which SetupRegistry
 * controllers are non-null. The static helpers launch an intent or a launcher overlay through
 * AdUtils and report to optional callbacks, finish a pending OCSP request under its lock, turn
 * strings into Paths, build a gradient with packed bounds, and build a push Bundle.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import adconfig.AdConfig
import adlog.AdLog
import adutil.AdDebugLog
import adutil.AdUtils

import com.google.android.gms.internal.ads.ff_2
import com.ixvano.android.ocsplib.exception.OcspRequestException

import config.AppConfig

import di.ServiceLocator

import dynamite.VersionPolicy
import dynamite.Versions

import dynamiteresult.SelectionResult

import events.EventConsumer

import extractor.DummyTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput

import filesystem.Buffer
import filesystem.Path

import graphics.LinearGradient

import imagecache.ImageCache

import java.io.File
import java.io.IOException
import java.util.Optional

import javax.net.ssl.SSLSocket

import lifecycle.Lifecycle
import lifecycle.LifecycleListener

import logging.Logger

import logsink.LogSink

import ocsp.OcspRequestRegistry
import ocsp.PendingRequest

import ocspresponse.OcspResponse

import outcome.BasicOutcome
import outcome.OutcomeFactory
import outcome.Payload
import outcome.Source

import overlay.LaunchCallback
import overlay.LaunchListener
import overlay.LauncherIntentInfo

import pager.PageIndex
import pager.PagerPosition

import pathparsing.PathParser

import platform.AndroidSocketAdapter
import platform.SocketAdapter
import platform.SocketAdapterFactory

import pool.Resetter

import provider.OptionalProvider

import push.PushData

import news.genre.PushType

import result.Outcome

import saveable.Saver
import saveable.SaverScope

import settings.SettingsStore

import setup.SetupRegistry
import setup.SetupTask

import threads.ThreadStarter

import time.Clock

import usecase.SetupUseCase

import user.UserType

import video.MediaInitializer

import visibility.VisibilityProvider

/**
 * Only toString reads variant, and only the value 15 changes its output.
 */
class LaunchHelper(@JvmField val variant: Int) : SocketAdapterFactory, Clock, VersionPolicy, ImageCache, Lifecycle,
    Resetter<MutableList<Any?>>, VisibilityProvider, EventConsumer<Any?>, Saver<PagerPosition, List<Any?>>,
    MediaInitializer<AssetFileDescriptor>, OutcomeFactory, OptionalProvider, ExtractorOutput {

    /**
     * The use case argument is ignored, so every instance built this way has variant 9 and the
     * default toString.
     */
    constructor(setupUseCase: SetupUseCase) : this(9)

    /**
     * Config and log sink are stored before any setup thread starts. The join loop blocks the
     * caller until all three threads end. If a join is interrupted, the exception propagates and
     * the type lists are left unwritten.
     */
    fun initialize(context:Context,userType:UserType){

        val settingsStore: SettingsStore = ServiceLocator.settingsStore()
        SetupRegistry.config = AppConfig(settingsStore.settings)
        val logSink = LogSink(0)
        LogSink.info("setup completed.")
        SetupRegistry.logSink = logSink
        val firstSetupThread = ThreadStarter.start(SetupTask(context, 0))
        val secondSetupThread = ThreadStarter.start(SetupTask(context, 1))
        val userSetupThread = ThreadStarter.start(SetupTask(context, userType))

        val list = mutableListOf<Thread>()
        list.add(firstSetupThread)
        list.add(secondSetupThread)
        list.add(userSetupThread)
        for (t in list) {
            t.join()
        }
        LogSink.debug("setup end")

        // Runs only after every setup thread has joined, so the controller null checks come after
        // setup has finished. With both controllers present the lists become [1, 9] and [4, 5, 7,
        // 8]; with neither they are [1] and [4, 5].
        val mediaExtractorList = mutableListOf<Int>()
        mediaExtractorList.add(1)
        if(SetupRegistry.extendedController!=null){
            //可能であれば追加
            mediaExtractorList.add(9)
        }
        SetupRegistry.extractorTypes = mediaExtractorList
        val mediaRetrieverList = mutableListOf<Int>()
        mediaRetrieverList.add(4)
        mediaRetrieverList.add(5)
        // The vendor check comes first, so 7 always comes before 8 when both are added.
        if(SetupRegistry.vendorController!=null){
            //可能であれば追加
            mediaRetrieverList.add(7)
        }

        if(SetupRegistry.extendedController!=null){
            //可能であれば追加
            mediaRetrieverList.add(8)
        }
        SetupRegistry.retrieverTypes = mediaRetrieverList
    }

    /**
     * Seek maps, tracks and consumed events are all discarded by these empty bodies.
     */
    override fun seekMap(seekMap: SeekMap) {}

    /**
     * Same result as create(Source.DEFAULT, null).
     */
    override fun createDefault(): Outcome {
        return BasicOutcome(Source.DEFAULT, null)
    }

    override fun accept(value: Any?) {}

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // Matches by class name prefix, case-sensitively, so any socket class in that package
        // counts, with no instanceof check.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun SaverScope.save(value: PagerPosition): List<Any?>? {
        // Order matters: restore reads the page index from slot 0 and the offset from slot 1. A
        // non-integral offset is truncated, so an offset of 2.7 is saved as 2.
        return listOf(value.page.index(), (value.offset.value as Number).toInt())
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener is started at once and no reference is kept, which is why removeListener
        // has nothing to undo.
        listener.onStart()
    }

    override fun create(source: Source?, payload: Payload?): Outcome {
        return BasicOutcome(source, payload)
    }

    @Throws(NoSuchMethodException::class)
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var possibleClass: Class<*> = socketClass
        // walk up the hierarchy until the OpenSSL implementation class is found
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return AndroidSocketAdapter(possibleClass)
    }

    override fun restore(value: List<Any?>): PagerPosition? {
        // Expects the two Int entries written by save; fewer entries or other types throw instead
        // of returning null.
        val page = value[0] as Int
        val offset = value[1] as Int
        return PagerPosition(PageIndex(page), offset)
    }

    /**
     * Always false, like isEnabled, so callers never see this as visible or enabled.
     */
    override fun isVisible(): Boolean {
        return false
    }

    override fun find(context: Context): Optional<Any> {
        return Optional.empty()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun endTracks() {}

    override fun reset(obj: MutableList<Any?>) {
        // Empties the list in place so the same instance can be reused.
        obj.clear()
    }

    override fun elapsedRealtime(): Long {
        // SystemClock.elapsedRealtime counts from boot and keeps counting during deep sleep, so it
        // suits interval timing across sleep.
        return SystemClock.elapsedRealtime()
    }

    override fun track(id: Int, type: Int): TrackOutput {
        // Each call returns a new DummyTrackOutput, whatever the id and type.
        return DummyTrackOutput()
    }

    override fun toString(): String {
        return when (variant) {
            15 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: AssetFileDescriptor) {
        // Passing start offset and length limits reading to that region of the descriptor, as
        // needed when the data sits inside a larger file.
        extractor.setDataSource(data.fileDescriptor, data.startOffset, data.length)
    }

    override fun selectModule(context: Context, moduleId: String, versions: Versions): SelectionResult {
        // Selection is -1 for a local version, 1 for a remote one, and otherwise left as
        // SelectionResult sets it. With local 0 and remote 12, the result has remoteVersion 12 and
        // selection 1. With local 5, remote is never queried.
        val result = SelectionResult()
        // a non-zero local version is chosen before the remote one is queried
        result.localVersion = versions.getLocalVersion(context, moduleId)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }

    override fun getBitmap(url: String): Bitmap? {
        // Nothing is cached: getBitmap always returns null and putBitmap drops its input.
        return null
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: AssetFileDescriptor) {
        // Same offset and length handling as initializeExtractor, for metadata reads.
        retriever.setDataSource(data.fileDescriptor, data.startOffset, data.length)
    }

    override fun putBitmap(url: String, bitmap: Bitmap) {}

    companion object {
        @JvmField
        var instance: LaunchHelper? = null

        @JvmStatic
        fun launchIntent(context: Context, intent: Intent, adapter:LaunchListener?, callbackCallback: LaunchCallback?, useFirstPackage: Boolean): Boolean {
            return if (useFirstPackage) {
                val uri = intent.data

                val result: Int = try {
                    val code = AdUtils.launchFirstPackage(context, uri)
                    adapter?.onLaunched()
                    code
                } catch (t: ActivityNotFoundException) {
                    AdLog.warn(t.message)
                    6
                }

                callbackCallback?.reportResultCode(result)
                result == 5
            } else {
                try {
                    // toURI logs the full intent, including extras and flags.
                    AdDebugLog.verbose("Launching an intent: " + intent.toURI())
                    AdUtils.startIntent(context, intent)
                    adapter?.onLaunched()
                    callbackCallback?.reportLaunched(true)
                    true
                } catch (t: ActivityNotFoundException) {
                    AdLog.warn(t.message)
                    callbackCallback?.reportLaunched(false)
                    false
                }
            }
        }


        @JvmStatic
        fun openLauncherOverlay(
            context: Context,
            launcherOverlay: LauncherIntentInfo?,
            icon: LaunchListener?,
            callback: LaunchCallback?,
        ): Boolean {
            // Returns before any callback, so a null overlay reports nothing to the callback.
            if (launcherOverlay == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            }
            val packageName = launcherOverlay.packageName
            val mimeType = launcherOverlay.mimeType
            val useFirstPackage = launcherOverlay.useFirstPackage

            val componentName = launcherOverlay.componentName
            val url = launcherOverlay.url
            ff_2.a(context)

            val intentObj = launcherOverlay.intent
            if (intentObj != null) {
                return launchIntent(context, intentObj, icon, callback, useFirstPackage)
            } else {

                val intent: Intent
                // Covers both null and empty url; no intent is launched and no callback is called.
                if (TextUtils.isEmpty(url)) {
                    //urlが空文字の場合は起動しない
                    AdLog.warn("Open GMSG did not contain a URL.")
                    return false
                } else {
                    intent = Intent()

                    // Intent.setData clears any type, so each branch leaves a known type: the
                    // given mimeType or none.
                    if (!TextUtils.isEmpty(mimeType)) {
                        intent.setDataAndType(Uri.parse(url), mimeType)
                    } else {
                        intent.data = Uri.parse(url)
                    }

                    intent.action = "android.intent.action.VIEW"

                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName)
                    }

                    // component is given as "package/class"
                    if (!TextUtils.isEmpty(componentName)) {
                        // limit 2 keeps any later slash in the class part: "com.example/.Main"
                        // gives package "com.example" and class ".Main". Text with no slash yields
                        // one part and aborts the launch.
                        val split = componentName.split("/", limit = 2)
                        if (split.size < 2) {
                            AdLog.warn("Could not parse component name from open GMSG: $componentName")
                            return false
                        }
                        intent.setClassName(split[0], split[1])
                    }

                    val flags = launcherOverlay.intentFlags
                    if (!TextUtils.isEmpty(flags)) {

                        // Parsed as decimal, so "268435456" works but a hex form like "0x10000000"
                        // fails. Failures become 0, and adding 0 changes no flags.
                        val n: Int = try {
                            Integer.parseInt(flags)
                        } catch (parseError: NumberFormatException) {
                            AdLog.warn("Could not parse intent flags.")
                            0
                        }

                        intent.addFlags(n)
                    }

                    // W3 takes precedence: when it is true, the V3 custom-tabs preparation is
                    // skipped entirely.
                    if (AdConfig.instance.flags.get(ff_2.W3) as Boolean) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                    } else {
                        if (AdConfig.instance.flags.get(ff_2.V3) as Boolean) {
                            AdUtils.prepareCustomTabsIntent(context,intent)
                        }
                    }

                    // Carries the overlay's useFirstPackage setting into the shared launch logic.
                    return launchIntent(context, intent, icon, callback, useFirstPackage)
                }
            }
        }


        @JvmStatic
        fun completeRequest(requestId: Int, response: OcspResponse?, e: OcspRequestException?) {
            OcspRequestRegistry.trace(requestId)
            val requests = OcspRequestRegistry.requests
            val ocspResponse = synchronized(requests) {
                requests[requestId] as PendingRequest?
            }
            if (ocspResponse == null) {
                OcspRequestRegistry.trace(requestId)
                return
            }

            synchronized(ocspResponse.lock) {
                val remaining = --ocspResponse.remaining
                ocspResponse.result = response
                ocspResponse.ocspRequestException = e
                // a failed attempt only wakes the waiter once no attempts remain
                if (response == null && remaining > 0) {
                    if (e != null) {
                        OcspRequestRegistry.trace(requestId)
                        e.message
                    }
                } else {
                    // notify must be called while holding the monitor, which the synchronized
                    // block guarantees; it wakes one waiter.
                    OcspRequestRegistry.trace(requestId)
                    (ocspResponse.lock as java.lang.Object).notify()
                }
            }
        }

        @JvmStatic
        fun fileToUrl(file:File):Path{
            // Uses the file's path string as the text to parse.
            return parseHttpUrl(file.toString())
        }

        @JvmStatic
        fun parseHttpUrl(url:String):Path{
           // The string is written as UTF-8 into a fresh Buffer before PathParser reads it.
           return  Buffer().also{it.writeUtf8(url)}.let{ PathParser.toPath(it, false)}
        }

        // start (0, 0) and end (0, +infinity), each packed as two float bit patterns
        @JvmStatic
        fun zeroBounds(arrangement: List<*>): LinearGradient {
            // x is shifted into the high 32 bits and y is masked into the low 32, so a sign bit in
            // y cannot spill into x. The end packs to 0x000000007f800000.
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return LinearGradient(arrangement, start, end)
        }


        @JvmStatic
        fun buildPushBundle(data: PushData): Bundle {
            // Any exception discards the partly filled bundle and returns an empty one.
            return try {
                val body :String = data.body
                val articleId :String? = data.articleId
                val deliveryNo :String? = data.deliveryNo
                var pushType :String = data.pushType
                val overridePushType :String = data.overridePushType
                val layoutType :String = data.layoutType
                val url :String? = data.url
                Logger.debug()

                val bundle = Bundle()
                Logger.debug()

                // A non-empty override wins; otherwise the data's own type; if that is also empty,
                // URGENT's value. Example: override "" and type "" give PushType.URGENT.value.
                if(overridePushType.isEmpty()){
                    if(pushType.isEmpty()){
                        pushType = PushType.URGENT.value
                    }
                } else {
                    pushType = overridePushType
                }
                Logger.debug()
                // This value is replaced later by the mapped push type under the same key.
                bundle.putString("push_type", pushType)
                bundle.putString("body", body)
                bundle.putString("delivery_no", deliveryNo)
                Logger.debug()

                // Only emptiness matters: any non-empty layoutType becomes "normal", and the
                // original text is not stored.
                val firebaseLayoutType: String = if(layoutType.isEmpty()){
                    "none"
                } else {
                    "normal"
                }
                bundle.putString("layout_type",firebaseLayoutType)

                Logger.debug()

                // A non-empty articleId wins. Otherwise the news_id query parameter of url is
                // used, so a URL whose query is news_id=42 gives "42". An empty result adds no
                // article_id key.
                articleId?.takeIf { it.isNotEmpty() }?.let {
                    bundle.putString("article_id",it)
                } ?: run{
                    //articleId
                    val urlId = if(url!=null && url.isNotEmpty()){
                        try {
                            // getQueryParameter throws on opaque URIs such as mailto forms; the
                            // catch turns that into no id.
                            val uri = Uri.parse(url)
                            uri.getQueryParameter("news_id")
                        } catch (e:Exception){
                            Logger.error()
                            null
                        }
                    } else {
                        null
                    }
                    urlId?.takeIf { it.isNotEmpty() }?.let{
                        bundle.putString("article_id",it)
                    }
                }
                Logger.debug()



                //pushTypeの変更
                val firebasePushType =
                    if(pushType=="push_keyword"){
                        "app_announce"
                    } else {
                        pushType
                    }

                //firebasePushType
                bundle.putString("push_type", firebasePushType)
                Logger.debug()


                bundle.size()
                Logger.debug()
                // Holds push_type, body, delivery_no and layout_type, plus article_id when one was
                // found.
                bundle
            } catch (e: Exception) {
                Logger.error()
                Bundle()
            }
        }


    }


}
