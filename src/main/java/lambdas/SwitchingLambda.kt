/*
 * Packs many small callbacks into one Function0: invoke picks a branch by caseId, casts the two
 * stored values, captured and param, to whatever that branch needs, runs it and returns its
 * result, most often Unit. Neither value changes after construction, so an instance runs the same
 * branch on the same inputs every time. The secondary constructors only reorder arguments or pin a
 * caseId, so the constructor used decides which branch runs. Values of the wrong types fail with
 * ClassCastException when invoked, not when the lambda is built.
 */
package lambdas

import actiontypes.CloseTap
import actiontypes.LinkTap
import actiontypes.NamedScreen
import actiontypes.SearchTap
import addata.AdData
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import articles.ArticleShareItem
import binding.PlayerBinding
import cards.CardAction
import cards.CardItem
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreen
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import coroutinescope.LaunchScope
import coroutinescope.Launcher
import descriptorbuild.DescriptorBuilder
import enumserial.EnumDescriptorImpl
import enumserial.EnumSerializerImpl
import feed.FeedItem
import filters.FilterItem
import filters.FilterSet
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import jsonnaming.NamingSupport
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException
import layoutkeys.RangeKeyIndexMap
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListStateHolder
import logging.Logger
import measurement.MeasurementRepository
import navigation.BackStackEntry
import navigation.FragmentNav
import navlogging.NavLog
import news.NewsItem
import playerviews.PlayerViewHolder
import rangestate.RangeState
import region.LocationTask
import region.RegionAction
import region.RegionItem
import releasetasks.ReleaseTask
import richtext.LinkRange
import richtext.LinkTarget
import richtext.StyledText
import richtext.TextRanges
import richtext.UrlLink
import runnables.WrappedRunnable
import app.article.LoadedState
import screens.ScreenUiState
import screens.ScreenViewModel
import screens.VideoSection
import serialkinds.EnumSerialKind
import serialkinds.SerialKinds
import settings.SettingItem
import statehold.ReadableState
import statehold.WritableState
import storedelegate.StoreDelegate
import storefiles.StoreFiles
import textinput.TextInputValue
import textlinks.TextTransformHolder
import textlinks.TextTransformScope
import topics.TopicItem
import tracking.AnalyticsClient
import uriopen.UriOpener
import workcontrol.WorkController
import workcontrol.WorkScheduling
import worktasks.TransactionBody
import java.util.UUID

/**
 * Lambda that switches on [caseId].
 * @param captured explicitly captured variables.
 */
class SwitchingLambda(
    val caseId: Int,
    val captured: Any?,
    val param: Any?
) : Function0<Any?> {

    /**
     * Takes the same values in a different order; flag is not stored and has no effect on invoke.
     */
    constructor(param: Any?, captured: Any?, flag: Boolean, caseId: Int) : this(caseId, captured, param)

    /**
     * Always builds case 21, with the navigator as captured and the fragment as param; entry and
     * navLog are accepted but dropped.
     */
    constructor(entry: BackStackEntry?, navigator: FragmentNav?, navLog: NavLog?, fragment: Fragment?) :
        this(21, navigator, fragment)

    /**
     * Always builds case 20, with the link range as captured and the opener as param; holder is
     * not kept.
     */
    constructor(holder: TextTransformHolder?, linkRange: LinkRange?, uriOpener: UriOpener?) :
        this(20, linkRange, uriOpener)

    /**
     * Any caseId outside 0 to 28 falls to the else branch, which treats captured as a CardAction
     * callback.
     */
    override fun invoke(): Any? = when (caseId) {
        0   -> (captured as Context).getSharedPreferences(param as String?, 0)
        1   -> (captured as Regex).b(param as CharSequence)
        2   -> {
    val contentState = captured as ReadableState
    val listState = param as ListStateHolder
    val content = contentState.value as ListIntervalContent
    // The key index map covers only the range nearest the scroll position at the moment of this
    // call, so a later scroll needs a fresh invocation.
    val keyIndexMap = RangeKeyIndexMap((listState.scrollPosition.nearestRange as RangeState).value as IntRange, content)
    ListItemProvider(listState, content, keyIndexMap)
}
        3   -> {
    val context = captured as Context?
    val delegate = param as StoreDelegate
    // Throws NullPointerException if no context was captured; the store file is named after the
    // delegate.
    StoreFiles.create(context!!, delegate.name)
}
        4   -> {
    val cls = captured as EnumSerializerImpl; val enumName = param as String
    // Reuses an overridden descriptor when one is set; otherwise it builds one sized to the
    // constant count and adds each constant's name in array order, so constants A, B, C become
    // elements 0, 1 and 2.
    cls.overriddenDescriptor as EnumDescriptorImpl? ?: EnumDescriptorImpl(enumName, (cls.values as Array<Enum<*>>).size).also { obj ->

        for (en in cls.values as Array<Enum<*>>) { obj.addElement(en.name, false) }

    }
}
        5   -> DescriptorBuilder.build(
    param as String,
    EnumSerialKind.INSTANCE,
    arrayOf<SerialDescriptor>(),
    kotlin.collections.a_2(captured as EnumSerializerImpl, 4)
)
        6   -> {
    val stringValue = param as UUID
    (captured as WorkController).let { model ->
        val workDatabase = model.workDatabase
        // The work for this id runs inside one database transaction, and scheduling starts only
        // after that call returns.
        workDatabase.runInTransaction(WrappedRunnable(TransactionBody(4, model, stringValue), 6))
    WorkScheduling.schedule(model.configuration, model.workDatabase, model.schedulers)
    }
    Unit
}
        // Forwards param to the captured callback; cases 14, 16, 23, 25, 26, 28 and the else
        // branch do the same with their own item types.
        7   -> (captured as (FeedItem?) -> Unit).invoke(param as FeedItem?)
        8   -> {
    val descriptor = captured as SerialDescriptor
    val json = param as JsonFormat
    val map = LinkedHashMap<String, Int>()
    NamingSupport.prepare(descriptor, json)
    val elementsCount = descriptor.elementsCount
    // maps each alternative JSON name to the index of its element
    for (i in 0 until elementsCount) {
        // Only the first AlternativeNames annotation of each element is read; elements without one
        // add nothing.
        val names = descriptor.getElementAnnotations(i).filterIsInstance<AlternativeNames>().firstOrNull()?.names
        if (names != null) {
            for (name in names) {
                val kindName = if (descriptor.kind == SerialKinds.ENUM) "enum value" else "property"
                // A name already claimed, by another element or earlier by the same one, aborts
                // the whole build: element 0 listing a and element 1 listing a again throws on
                // element 1.
                if (map.containsKey(name)) {
                    throw JsonException(
                        "The suggested name '$name' for $kindName ${descriptor.getElementName(i)} is already one of the names for " +
                            "$kindName ${descriptor.getElementName(map.getValue(name))} in $descriptor"
                    )
                }
                map[name] = i
            }
        }
    }
    // With no alternative names at all, an empty map is returned instead of the built one.
    if (map.isEmpty()) emptyMap<String, Int>() else map
}
        9   -> {
    val activity = captured as ALXQuanoNexVideoActivity
    val data = param as AdData
    Logger.log("expand: ctaButton onClick")
    // With no listener set, only the log line is written.
    activity.ctaListener?.onCtaClick(data)
    Unit
}
        10  -> {
    val data = param as ArticleShareItem; val ctx = captured as Context
    val article = data.article
    val media = article.media
    val url = article.url
    // Nothing is shared unless both the media name and the URL are non-empty; the text is then the
    // name, a space and the URL, so name Daily and URL u give Daily u.
    if (media.name.length > 0 && url.length > 0) {
        val text = article.media.name + " " + url
        val intent = Intent().setAction("android.intent.action.SEND")
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
        intent.addFlags(524288)
        // walks the wrapped contexts to find the hosting activity
        var current: Context? = ctx
        var activity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        // If the wrapper chain ends without an activity, the calling-activity extras are left out
        // and the share still goes ahead.
        if (activity != null) {
            val componentName = activity.componentName
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        intent.setType("text/plain")
        intent.putExtra("android.intent.extra.TEXT", text as CharSequence)
        intent.setAction("android.intent.action.SEND")
        intent.removeExtra("android.intent.extra.STREAM")
        intent.setClipData(null)
        // Clears bit 0 of the flags and keeps every other bit.
        intent.setFlags(intent.flags and 1.inv())
        ctx.startActivity(Intent.createChooser(intent, null))
    }
    Unit
}
        11  -> {
    val vm = captured as ScreenViewModel; val argActivity = param as Activity
    // The closing state is reset before the event is sent and the activity finishes.
    vm.closingState.updateState(null, false)
    val value = vm.uiState.value as ScreenUiState?
    val screenName: ScreenName = if (value is LoadedState) ScreenUiState.screenNameOf(value) else DefaultScreen
    val tracker = vm.tracker
    tracker.analytics.send(EventTransition(
        screenName = screenName, actionType = CloseTap, userAction = UserAction.Click))
    argActivity.finish()
    Unit
}
        12  -> {
    val function = captured as (() -> Any?)?
    val activity = param as Activity?
    if (function != null) {
        function.invoke()
    } else if (activity != null) {
        activity.finish()
    }
    Unit
}
        13  -> {
    val function = captured as () -> Any?
    val listener = param as VideoSection
    // The captured function runs before the playback check, whatever the playback state.
    function.invoke()
    val playback = listener.playback
    // 3 is the playback state in which the pending release task runs
    if ((playback?.state ?: 0) == 3 && playback != null) {
        val cover = playback.binding as PlayerBinding?
        if (cover != null) {
            ((cover.viewHolder as PlayerViewHolder).releaseTask as ReleaseTask?)?.run()
        }
    }
    Unit
}
        14  -> (captured as (SettingItem?) -> Unit).invoke(param as SettingItem?)
        15  -> {
    val analytics = captured as AnalyticsClient
    val argMediaActivity = param as MediaActivity
    analytics.send(EventTransition(
        screenName = SettingTabMediaTop, nextScreen = SettingTabMediaSearch, actionType = SearchTap,
        userAction = UserAction.Click))
    argMediaActivity.startActivity(Intent(argMediaActivity, SearchMediaActivity::class.java))
    Unit
}
        16  -> (captured as (NewsItem?) -> Unit).invoke(param as NewsItem?)
        17  -> {
    val vm = captured as AnalyticsClient; val nextScreenName = param as String
    vm.send(
EventTransition(
    screenName = NamedScreen(nextScreenName),
    actionType = LinkTap,
    userAction = UserAction.Click))
    false
}
        18  -> {
    val state = captured as TextInputValue; val dst = param as WritableState
    // Only a difference in selection or composition triggers a write, so a value that differs only
    // in other fields is not copied into dst.
    if (!TextRanges.areEqual(state.selection, (dst.value as TextInputValue).selection) ||
        state.composition != (dst.value as TextInputValue).composition) {
        dst.value = state
    }
    Unit
}
        19  -> {
    val holder = captured as TextTransformHolder?
    var result = param as StyledText?
    if (holder != null) {
        val transforms = holder.transforms
        val upstream: StyledText?
        if (transforms.isEmpty()) {
            upstream = holder.text
        } else {
            val scope = TextTransformScope(holder.text)
            // Transforms run in list order on one shared scope, so each one sees the text left by
            // the one before.
            for (index in 0 until transforms.size) {
                (transforms[index] as (TextTransformScope) -> Any?).invoke(scope)
            }
            upstream = scope.text
        }
        // The result is stored back into the holder, so the next call starts from it.
        holder.text = upstream
        // A null result keeps param as the return value; a null holder also returns param
        // unchanged.
        if (upstream != null) {
            result = upstream
        }
    }
    result
}
        20  -> {
    val linkRange = captured as LinkRange; val uriOpener = param as UriOpener
    val link = linkRange.item as LinkTarget
    // Only URL links are opened; other link targets do nothing.
    if (link is UrlLink) {
        try {
            val url = link.url
            try {
                uriOpener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (ex: ActivityNotFoundException) {
                // The missing-handler error is rewrapped and then caught by the outer handler, so
                // a URL no app can open ends without any error.
                throw IllegalArgumentException("Can't open $url.", ex)
            }
        } catch (ex: IllegalArgumentException) {
        }
    }
    Unit
}
        21  -> {
    val fragmentNavigator = captured as FragmentNav; val fragment = param as Fragment
    // Every transition still in progress is marked complete, not only those tied to this fragment.
    for (entry in fragmentNavigator.navState.transitionsInProgress.value as Iterable<BackStackEntry>) {
        if (NavLog.isLoggable()) {
Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
}
fragmentNavigator.markComplete(entry)
    }
    Unit
}
        // True when the filter set does not include the item.
        22  -> !(captured as FilterSet).includes(param as FilterItem)
        23  -> (captured as (TopicItem?) -> Unit).invoke(param as TopicItem?)
        24  -> {
    // The cast only checks the captured type; the tracking call itself is made on the class, not
    // on this instance.
    captured as MeasurementRepository
    val url = param as String
    // The error line is logged only when sending returns true.
    if (MeasurementRepository.sendTracking(url, null)) Logger.log("(vast:Error) tracking url:" + url)
    Unit
}
        25  -> (captured as (CardItem?) -> Unit).invoke(param as CardItem?)
        26  -> (captured as (RegionItem?) -> Unit).invoke(param as RegionItem?)
        27  -> {
    val vm = captured as LaunchScope; val argLocationActivity = param as LocationsActivity
    // Starts a location task for the activity in the captured scope and returns without waiting
    // for it.
    Launcher.launch(vm, block = LocationTask(argLocationActivity, null, 1))
    Unit
}
        28  -> (captured as (RegionAction?) -> Unit).invoke(param as RegionAction?)
        else -> (captured as (CardAction?) -> Unit).invoke(param as CardAction?)
    }
}
