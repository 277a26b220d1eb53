/*
 * Packs many unrelated small actions into one Function0, chosen by opcode, casting receiver and
 * argument to whatever types that opcode expects. The cases cover paging refresh, native ad render
 * events, text-classification intents, image banner views, finding an object in a slot table,
 * analytics events, connection settings updates, feed and tab list state, and genre counting. Most
 * cases return Unit, but some return a view, a Boolean, a count or an id. A wrong receiver or
 * argument type throws ClassCastException, and any opcode not listed runs the region-screen
 * branch.
 */
package app.news.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.textclassifier.TextClassification
import android.widget.ImageView
import android.widget.LinearLayout
import ap.AdEvent
import app.ui.CallbackCoroutine
import bo.AdType
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AreaRegionsDestination
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreen
import com.ixvano.android.dmenunews.analytics.parameter.Screen
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import app.ranking.GenreTab
import app.ranking.GenreTabEvent
import app.analytics2.AnalyticsService
import app.state.c2_2
import app.state.l2_2
import java.io.IOException
import app.support.t1_2
import analytics.event.EventTap
import app.screen.AreaRegionsLabel
import app.screen.DialogLabel
import app.screen.GenreScreen
import app.screen.MenuLabel
import kotlin.collections.CollectionsKt
import kotlin.collections.k0_2
import ads.nativelayout.NativeViewReadyNotifier
import app.setting.SearchListItem
import advertisement.ImageBanner
import advertisement.ImageBannerClickListener
import app.genre.ui.MenuEntry
import x30.h0_2
import ads.source.types.DialogAction
import ads.source.types.DialogResult
import app.tabs3.FeedDialogFragment
import app.tabs3.FeedItem
import app.tabs3.FeedItemFilter
import app.tabs3.FeedItemState
import app.tabs3.FeedMenuItem
import app.home.TabListController
import app.home.TabListCoroutine
import app.home.TabListState
import app.dashboard.GenreCoroutine
import app.dashboard.GenreViewModel

/**
 * opcode is fixed at construction; receiver and argument are untyped and only take on meaning in
 * the case that reads them.
 */
class SwitchedFunction0(
    val opcode: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Expression cases such as 9, 21 to 24 and 26 to 28 drop their call result and fall
        // through to the final return Unit.
        when (opcode) {
            0 -> {
                val activity = receiver as SearchNewsActivity
                val followService = argument as s8.b_2
                SearchNewsActivity.getPagingItems(activity).f()
                followService.f()
                return Unit
            }
            1 -> {
                val nativeViewReadyToDraw = receiver as NativeViewReadyNotifier
                val invokeDidNativeViewReadyToDraw = argument as Function0<*>
                val adSession = nativeViewReadyToDraw.ad
                val adEvents = nativeViewReadyToDraw.eventRecorder
                val nativeAdRender = adSession.R as AdType?
                if (nativeAdRender == AdType.Native || nativeAdRender == AdType.NativeVideo) {
                    adEvents.record(kotlin.collections.b0_2.h(arrayOf(AdEvent.RENDER_AD, AdEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED)))
                    invokeDidNativeViewReadyToDraw.invoke()
                } else {
                    adEvents.record(kotlin.collections.a0_2.c(AdEvent.RENDER_AD))
                    invokeDidNativeViewReadyToDraw.invoke()
                }
                return Unit
            }
            2 -> {
                val onItemSelected = receiver as Function1<SearchListItem, Unit>
                val model = argument as SearchListItem
                onItemSelected.invoke(model)
                return Unit
            }
            3 -> {
                val toggled = receiver as h0_2
                val invoke = argument as Function0<*>
                // The callback's result, of whatever type, replaces toggled.d.
                toggled.d = invoke.invoke()
                return Unit
            }
            4 -> {
                val baz = da.u_2.S((receiver as w0.d_2).o0((argument as Function0<*>).invoke() as v2.w_2))
                return v3.j_2(baz)
            }
            5 -> {
                val input1 = receiver as s0.d_2
                val input2 = argument as s0.g_2
                input1.d.invoke(input2)
                return Unit
            }
            6 -> {
                val context = receiver as Context
                val classification = argument as TextClassification
                val category =
                    PendingIntent.getActivity(context, classification.text?.hashCode() ?: 0, classification.intent, 67108864 or 134217728)
                // From API level 34 the PendingIntent is handed to u0.n_2.a instead of being sent
                // directly with send().
                if (Build.VERSION.SDK_INT >= 34) u0.n_2.a(category) else category.send()
                return Unit
            }
            7 -> {
                val context = receiver as Context
                val model = argument as ImageBanner
                val imageView = ImageView(context)
                val url = model.imageUrl
                // The image loads only for a non-empty imageUrl; with a null or empty one the view
                // stays blank but still gets the click listener.
                if (!url.isNullOrEmpty()) {
                    val imageUrl = model.imageUrl
                    oa.a_2.a(imageView.context).b(za.h_2(imageView.context).apply {
                        this.c = imageUrl
                        d = bb.a_2(imageView)
                        c()
                    }.a())
                }
                imageView.setOnClickListener(ImageBannerClickListener(model, context, 1))
                val linearLayout = LinearLayout(context)
                linearLayout.addView(imageView, LinearLayout.LayoutParams(-1, -1))
                // The wrapper is returned with the tag "dummy" and the ImageView as its only
                // child.
                linearLayout.tag = "dummy"
                return linearLayout
            }
            8 -> {
                // Returns a w1.a_2 built from a path to the given object, or from k0_2.d when
                // nothing matches.
                val view = receiver as w1.e_2
                val node = argument
                val semanticsOwner = view.d
                val table = semanticsOwner.c
                val nodes = table.f()
                var found: w1.i_2? = null
                // Finds the group whose node, or one of whose slots, holds the given object
                try {
                    var i = 0
                    search@ while (i < table.e) {
                        if (nodes.l(i)) {
                            val groupNode = nodes.n(i)
                            // Matching is by identity, either directly or through the a field of a
                            // c2_2 wrapper, so an equal but distinct object is not found.
                            if (groupNode === node || (groupNode as? c2_2)?.a === node) {
                                found = w1.i_2(i, null)
                                break@search
                            }
                        }
                        val elements = nodes.b
                        val offset = l2_2.c(elements, i)
                        val next = i + 1
                        // The slot count is the next group's entry at elements[next * 5 + 4], or
                        // nodes.e for the last group, minus this group's offset; with an offset of
                        // 10 and a next entry of 14, slots 0 to 3 are checked.
                        val c2 = (if (next < nodes.c) elements[(next * 5) + 4] else nodes.e) - offset
                        var foo = 0
                        while (foo < c2) {
                            val i1 = nodes.h(i, foo)
                            if (i1 !== node && (i1 as? c2_2)?.a !== node) {
                                foo++
                            } else {
                                // A slot hit records both group and slot, for example w1.i_2(3,
                                // 2), while a group hit leaves the slot null; either hit leaves
                                // both loops through break@search.
                                found = w1.i_2(i, foo)
                                break@search
                            }
                        }
                        i = next
                    }
                } finally {
                    // Because this is in finally, nodes.c() runs after a match, after a full scan
                    // and on an exception.
                    nodes.c()
                }
                val path = if (found != null) {
                    val list1 = table.f()
                    val list2 = try {
                        // A second handle from table.f() is used and released the same way before
                        // the result is joined with semanticsOwner.G() through CollectionsKt.X.
                        t1_2.P(list1, found.a, found.b)
                    } finally {
                        list1.c()
                    }
                    CollectionsKt.X(list2, semanticsOwner.G() as Iterable<*>)
                } else {
                    k0_2.d
                }
                return w1.a_2(path)
            }
            9 -> (receiver as Function1<MenuEntry, Unit>).invoke(argument as MenuEntry)
            10 -> {
                val baz = receiver as AnalyticsService
                val input = argument as Screen
                // Sends a click transition with MenuLabel for the given screen, then returns false
                // rather than Unit.
                baz.send(EventTransition(input, null, null, MenuLabel, null, null, null, null, null, null, null, UserAction.Click))
                return false
            }
            11 -> {
                val consideredState = receiver as x70.n_2
                val windowUpdateMetric = argument as x70.v_2
                try {
                    consideredState.d.b(windowUpdateMetric)
                    return Unit
                } catch (e: IOException) {
                    // On IOException the connection's i value goes into the logged message, and
                    // windowUpdateMetric.c is then called with PROTOCOL_ERROR; an IOException from
                    // that second call is swallowed, so the case still returns Unit.
                    a80.d_2.a.h(4, "Http2Connection.Listener failure for ${consideredState.i}", e)
                    try {
                        windowUpdateMetric.c(x70.a_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                    return Unit
                }
            }
            12 -> {
                val kt = receiver as a60.l
                val old = argument as x70.z_2
                // unhandled carries the merged settings out of the locked block and into the
                // queued opcode 13, which reads its d field later.
                val unhandled = h0_2(0)
                val connection = kt.i as x70.n_2
                // Merges the settings, acknowledges them and widens the send window of open streams
                synchronized(connection.h0) {
                    // The h0 lock stays held across this inner connection lock and the h0.b write
                    // that follows, but that write runs after the connection lock is released.
                    val result = synchronized(connection) {
                        val etc = connection.c0
                        val amp = x70.z_2()
                        // amp receives the current c0 first and then old, both through b().
                        amp.b(etc)
                        amp.b(old)
                        unhandled.d = amp
                        // delta is the change in a() between the merged and current settings;
                        // 65535 before and 131071 after gives 65536.
                        val delta = amp.a().toLong() - etc.a()
                        // Streams are copied to an array only when delta is non-zero and
                        // connection.e has entries, so an unchanged value skips the stream pass.
                        val snapshot = if (delta != 0L && connection.e.isNotEmpty()) {
                            delta to connection.e.values.toTypedArray()
                        } else delta to null
                        connection.c0 = unhandled.d as x70.z_2
                        // Opcode 13 is queued under the connection's i value plus " onSettings"
                        // and later passes the merged settings to connection.d.a.
                        t70.c_2.c(connection.U, connection.i + " onSettings", SwitchedFunction0(13, connection, unhandled))
                        snapshot
                    }
                    try {
                        connection.h0.b(unhandled.d as x70.z_2)
                    } catch (e: IOException) {
                        // An IOException from h0.b fails the connection with PROTOCOL_ERROR as
                        // both codes.
                        connection.b(x70.a_2.PROTOCOL_ERROR, x70.a_2.PROTOCOL_ERROR, e)
                    }
                    result
                }.also {
                    val delta = it.first
                    val streams = it.second
                    if (streams != null) {
                        for (stream in streams) {
                            // Stream locks are taken only after both connection locks are
                            // released; each stream's e moves by delta, which can be negative, and
                            // waiting threads are woken only when delta is positive.
                            synchronized(stream) {
                                stream.e += delta
                                if (delta > 0L) {
                                    (stream as java.lang.Object).notifyAll()
                                }
                            }
                        }
                    }

                    return Unit
                }
            }
            14 -> {
                val bar = receiver as FeedItem
                val model = argument as FeedItemState
                // Choosing the current item again does nothing; otherwise g0_2.u is applied to
                // items with a FeedItemFilter for bar, and scope's c() is called only if scope is
                // set.
                if (bar != model.current) {
                    kotlin.collections.g0_2.u(model.items, FeedItemFilter(bar, 1))
                    model.scope?.c()
                    return Unit
                }
                return Unit
            }
            13 -> {
                val connection = receiver as x70.n_2
                val settingsRef = argument as h0_2
                connection.d.a(connection, settingsRef.d as x70.z_2)
                return Unit
            }
            15 -> {
                val from = receiver as FeedDialogFragment
                val to = argument as Screen?
                val service = from.analyticsService
                // A null screen falls back to DefaultScreen, and from.Z(false, false) is called
                // after the tap event is sent.
                service.send(EventTap(to ?: DefaultScreen, DialogLabel, null, UserAction.Click))
                from.Z(false, false)
                return Unit
            }
            16 -> {
                val onClickList = receiver as Function1<FeedMenuItem, Unit>
                val model = argument as FeedMenuItem
                onClickList.invoke(model)
                return Unit
            }
            17 -> {
                val listState = receiver as TabListState
                val key = argument as String
                // Returns the Boolean that addedKeys.add reports for this key.
                return listState.addedKeys.add(key)
            }
            18 -> {
                val controller = receiver as TabListController
                val launchScope = argument as x60.z_2
                // Two TabListCoroutine values go to x60.b0_2.w: selector 8 on the controller's
                // backgroundScope with e70.d_2.i, then selector 0 on the launchScope passed as
                // argument.
                x60.b0_2.w(controller.backgroundScope, e70.d_2.i, null, TabListCoroutine(controller, null, 8), 2)
                x60.b0_2.w(launchScope, null, null, TabListCoroutine(controller, null, 0), 3)
                return Unit
            }
            19 -> {
                val listState = receiver as TabListState
                val item = argument as l0.b_2
                // A null from CollectionsKt.N gives a null id rather than an exception.
                val imageModel = CollectionsKt.N(item.p(), listState.items) as GenreTab?
                return imageModel?.genre?.id
            }
            20 -> {
                val runnable = receiver as Function0<*>
                val result = argument as Function1<Boolean, Unit>
                // result receives true only after runnable returns; if runnable throws, result is
                // never called.
                runnable.invoke()
                result.invoke(true)
                return Unit
            }
            21 -> (receiver as Function1<DialogAction, Unit>).invoke(argument as DialogAction)
            22 -> (receiver as Function1<DialogResult, Unit>).invoke(argument as DialogResult)
            23 -> x60.b0_2.w(receiver as x60.z_2, null, null, CallbackCoroutine(argument as Function0<*>, null, 3), 3)
            24 -> x60.b0_2.w(receiver as x60.z_2, null, null, GenreCoroutine(argument as GenreViewModel, null, 0), 3)
            25 -> {
                val withViewable = receiver as GenreTab
                val y = argument as GenreViewModel
                // Both names read y.genre.id, so at most one of the three id checks can match and
                // the count stays between 0 and 2; a highlighted tab with the id genre_region
                // gives 2, and an unhighlighted genre_top tab gives 1.
                var count = if (withViewable.highlighted) 1 else 0
                val screenTypeName = y.genre.id
                val genreTypeName = y.genre.id
                if (screenTypeName == "genre_top") {
                    count++
                }
                if (genreTypeName == "genre_region") {
                    count++
                }
                return if (genreTypeName == "feature_24") count + 1 else count
            }
            // Only the tab's genre is forwarded, not the tab itself.
            26 -> (receiver as Function1<Any?, Unit>).invoke((argument as GenreTab).genre)
            27 -> (receiver as Function1<GenreTabEvent, Unit>).invoke(argument as GenreTabEvent)
            28 -> (receiver as z60.i_2).m(argument)
            else -> {
                // Every opcode not matched above lands here: it sends a click transition from the
                // genre_region screen to AreaRegionsDestination and starts AreaRegionsActivity
                // from the Context passed as argument.
                val analyticsService = receiver as AnalyticsService
                val _screenName = argument as Context
                analyticsService.send(
                    EventTransition(GenreScreen("genre_region"), AreaRegionsDestination, null, AreaRegionsLabel, null, null, null, null, null, null, null, UserAction.Click)
                )
                val intent = Intent(_screenName, AreaRegionsActivity::class.java)
                _screenName.startActivity(intent)
                return Unit
            }
        }
        return Unit
    }
}
