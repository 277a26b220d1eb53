/*
 * Bundles many small, unrelated actions into one no-argument callable. The integer kind picks a
 * branch in invoke, which casts receiver and argument to the types that branch expects and returns
 * its result: Unit, a Boolean, a View, a packed Long or another value. The instance keeps no
 * mutable state of its own, so each call depends only on the three constructor values and what
 * they reference. Several branches launch coroutines and return at once without waiting for them,
 * and two branches change shared collections while holding a lock.
 */
package app.coroutine

import android.net.ConnectivityManager
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import ads.nativelayout.AdRenderer
import app.adplatform.AdEvent
import app.adrequest.AdSlot
import app.adresponse.AdResponse
import ad.response.AppLovinBanner
import ad.response.GAMBanner
import app.adsdk.AlloxSdk
import app.analytics.DefaultEventParameter
import app.analytics2.AnalyticsService
import app.coroutines.SportsGenreLoader
import app.coroutines.SportsSubTabViewModel
import app.displayplatform.DisplayAdPlatform
import ads.source.types.Advertisement
import app.feed.Button
import app.keyword.ui.KeywordWithSelectState
import display.keys.AdvertisementCacheKey
import app.playservices.GoogleApiAvailabilityHelper
import app.dispatch3.SplashUiState
import app.timeline2.FollowTimelineViewModel
import content.model.Keyword2
import app.ui.usertab.SelectableUserTab
import app.ui.usertab.TabKind
import app.ui2.FollowCoroutine
import app.widget.BadgeKind
import app.widget.RankKind
import app.widget.WeatherKind

import com.google.android.gms.internal.ads.DeliveredAd
import com.google.android.gms.internal.pal.BannerLoadedListener
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedKeyword
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedRegion
import com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import com.ixvano.android.dmenunews.ui.feature.intro.IntroFragment
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment

import animation.sheet.p6_2
import animation.sheet.v4_2
import animation.sheet.y3_2
import animation.sheet.z3_2

import java.util.LinkedHashSet

import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Each kind expects a specific receiver type and argument type. Passing any other pairing makes
 * the cast in invoke throw ClassCastException.
 */
class CaseDispatcher(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Fixes kind 19, with the scope as receiver and the sheet state as argument, which is the
     * order branch 19 casts them in.
     */
    constructor(sheetState: y3_2, scope: CoroutineScope) : this(19, scope, sheetState)

    /**
     * Fixes kind 0 and stores the block as the argument, which branch 0 launches inside the scope.
     */
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(0, scope, block as o30.i_2)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val scope = receiver as CoroutineScope
            // UNDISPATCHED runs the coroutine in the calling thread until its first suspension, so
            // its opening work happens before invoke returns.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = InvokeBlockCoroutine(argument as Function1<*, *>, null),
            )
            Unit
        }

        1 -> {
            val selectionManager = receiver as a1.w1_2
            val containerSize = ((argument as j1.z0_2<*>).value as v3.l).a
            val dragPosition = selectionManager.i()
            // Packed unspecified offset, kept when no center can be computed.
            var center = 9205357640488583168L
            if (dragPosition != null) {
                val dragOffset = dragPosition.a
                val transformedText = selectionManager.m()
                if (transformedText != null && transformedText.e.length != 0) {
                    val handle = selectionManager.q.value as p0.b0_2?
                    val handleCase = if (handle == null) -1 else a1.z1_2.`$SwitchMap$p0$b0_2`[handle.ordinal]
                    if (handleCase != -1) {
                        val packedOffset: Long
                        // Cases 1 and 2 take the high 32 bits of n().b and case 3 takes the low 32
                        // bits. Any other case throws.
                        if (handleCase != 1 && handleCase != 2) {
                            if (handleCase != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            packedOffset = selectionManager.n().b and 0xffffffffL
                        } else {
                            packedOffset = selectionManager.n().b shr 32
                        }
                        val rawOffset = packedOffset.toInt()
                        val fieldState = selectionManager.d
                        if (fieldState != null) {
                            val layoutResult = fieldState.d()
                            if (layoutResult != null) {
                                val currentState = selectionManager.d
                                if (currentState != null) {
                                    val text = currentState.a.a
                                    if (text != null) {
                                        selectionManager.b.b(rawOffset)
                                        // The raw offset is clamped to the text length, so an
                                        // offset past the end still finds the last line. For
                                        // example, 50 in a 30-character text becomes 30.
                                        val offset = rawOffset.coerceIn(0, text.e.length)
                                        // Current X coordinate of the drag handle.
                                        val dragX = Float.fromBits((layoutResult.d(dragOffset) shr 32).toInt())
                                        val textLayout = layoutResult.a
                                        val paragraph = textLayout.b
                                        val line = paragraph.d(offset)
                                        val lineLeft = textLayout.d(line)
                                        val lineRight = textLayout.e(line)
                                        // The line's bounds may come in either order, so min and
                                        // max are used. For example, with dragX 350 and a line
                                        // spanning 0 to 220, centerX is 220.
                                        val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                        // Skip when the drag is more than half the container width away from the line.
                                        if (v3.l.a(containerSize, 0L) ||
                                            !(abs(dragX - centerX) > (containerSize shr 32).toInt() / 2)
                                        ) {
                                            // Vertical center of the focused line.
                                            val lineTop = paragraph.f(line)
                                            // Midpoint of the line's vertical span. For example,
                                            // lineTop 40 and paragraph.b(line) 80 give centerY 60.
                                            val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                            // centerX's float bits go in the high 32 bits and
                                            // centerY's go in the low 32 bits. This is the same
                                            // layout that was read for dragX.
                                            center = (centerX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            d2.b_2(center)
        }

        2 -> {
            val viewCache = receiver as j1.y2_2<*>
            val advertisement = argument as Advertisement
            // Matches on both prId against adId and cacheId. The first match in map iteration
            // order wins, and the result is null when nothing matches.
            val entry = (viewCache.value as Map<*, *>).entries.firstOrNull {
                (it.key as AdvertisementCacheKey).prId == advertisement.adId &&
                    (it.key as AdvertisementCacheKey).cacheId == advertisement.cacheId
            }
            entry?.value as View?
        }

        3 -> {
            (receiver as (Button) -> Unit).invoke(argument as Button)
            Unit
        }

        4 -> {
            (receiver as (Keyword2) -> Unit).invoke(argument as Keyword2)
            Unit
        }

        5 -> {
            val fragment = receiver as SplashFragment
            val uiState = (argument as j1.y2_2<*>).value as SplashUiState
            // No dialog is shown when the helper returns null.
            val dialog = GoogleApiAvailabilityHelper.errorDialog(uiState.googlePlayServiceAvailableStatusCode, fragment)
            dialog?.show()
            // update applies the copy atomically. It clears the status code while keeping the
            // other fields of the state.
            fragment.splashViewModel.shouldNavigate.update {
                it.copy(googlePlayServiceAvailableStatusCode = null)
            }
            Unit
        }

        6 -> {
            val node = receiver as b0.o_2
            val drawScope = argument as x2.h0_2
            // Recomputes h0 from c0.a, using drawScope.d.c(), the layout direction and the scope
            // itself.
            node.h0 = node.c0.a(drawScope.d.c(), drawScope.layoutDirection, drawScope)
            Unit
        }

        7 -> {
            (receiver as x30.h0_2).d = x2.l.h(argument as b0.p0_2, v2.d1_2.a)
            Unit
        }

        8 -> {
            val timeline = argument as FollowTimelineViewModel
            (receiver as CoroutineScope).launch(block = FollowCoroutine(timeline, null, 0))
            Unit
        }

        9 -> {
            val viewModel = argument as SportsSubTabViewModel
            (receiver as CoroutineScope).launch(block = SportsGenreLoader(viewModel, null, 1))
            Unit
        }

        10 -> {
            (receiver as (SportsSubTabListData.SportsSubtabItem) -> Unit).invoke(argument as SportsSubTabListData.SportsSubtabItem)
            Unit
        }

        11 -> {
            val left = receiver as v1.r_2<*>
            val right = argument as List<*>
            // Compares only the sizes, not the elements. Two lists of equal length give true even
            // if their contents differ.
            left.size == right.size
        }

        12 -> {
            val action = argument as () -> Any?
            when (receiver as WeatherKind?) {
                WeatherKind.WEATHER_NONE -> Unit
                else -> {
                    action.invoke()
                    Unit
                }
            }
        }

        13 -> {
            val action = argument as () -> Any?
            when (receiver as BadgeKind?) {
                BadgeKind.NONE -> Unit
                else -> {
                    action.invoke()
                    Unit
                }
            }
        }

        14 -> {
            val action = argument as () -> Any?
            when (receiver as RankKind?) {
                RankKind.RANK_NONE -> Unit
                else -> {
                    action.invoke()
                    Unit
                }
            }
        }

        15 -> {
            val bannerAdView = receiver as ALXBannerAdView
            val adRenderer = argument as AdRenderer
            // The message is built but not logged.
            "banner content load success (pid:${bannerAdView.requestContext.pid}, tid:${bannerAdView.requestContext.tid})"
            // The renderer is stored first, because the platform write-back below reads it through
            // bannerAdView.response.
            bannerAdView.response = adRenderer
            val ad: DeliveredAd = adRenderer.ad
            val deliveryResponse = ad.v as AdResponse?
            val adSlot = ad.e as AdSlot?
            if (deliveryResponse is GAMBanner) {
                val platform = AlloxSdk.platformResolver?.getPlatform(adSlot)
                // valueOf throws for any name that is not a constant, and the catch turns that
                // into null. A missing platformResolver gives a null platform, whose toString goes
                // through the same path.
                val displayAdPlatform = try {
                    DisplayAdPlatform.valueOf(platform.toString())
                } catch (e: Exception) {
                    null
                }
                // Only GAM and AppLovin responses assign mDisplayAdPlatform. Any other response
                // type leaves its previous value unchanged.
                bannerAdView.mDisplayAdPlatform = displayAdPlatform?.platformName
            } else if (deliveryResponse is AppLovinBanner) {
                val displayAdPlatform = try {
                    DisplayAdPlatform.valueOf("null")
                } catch (e: Exception) {
                    null
                }
                bannerAdView.mDisplayAdPlatform = displayAdPlatform?.platformName
            }
            val response = bannerAdView.response
            if (response != null) {
                // Copies the resolved name back onto the delivered ad through
                // DisplayAdPlatform.from.
                response.ad.T = DisplayAdPlatform.from(bannerAdView.mDisplayAdPlatform)
            }
            // The LOAD_AD event is recorded before the listener is resumed, so it is logged even
            // when no listener is set.
            bannerAdView.requestContext.addEvents(listOf(AdEvent.LOAD_AD))
            val listener = bannerAdView.onLoadedListener
            if (listener != null) {
                val loadCallback = listener as BannerLoadedListener
                (loadCallback.continuation as m30.d_2).g(i30.r_2(loadCallback.bannerView as ALXBannerAdView))
            }
            Unit
        }

        16 -> {
            val fragment: Fragment = receiver as IntroFragment
            val content = argument as y2.h1_2
            val lifecycleOwner = fragment.viewLifecycleOwner
            // Uses the view lifecycle's scope, so the coroutine is cancelled when the fragment's
            // view is destroyed. viewLifecycleOwner throws if no view exists yet.
            lifecycleOwner.lifecycleScope.launch(block = SuspendCaseDispatcher(fragment, content, null, 25))
            Unit
        }

        17 -> {
            val tab = argument as SelectableUserTab
            (receiver as (SelectableUserTab) -> Unit).invoke(tab)
            Unit
        }

        18 -> {
            val analyticsService = receiver as AnalyticsService
            // Ordinal 0 maps to the keyword parameter and ordinal 1 to the region parameter. Any
            // further TabKind constant throws.
            val screenName = when ((argument as TabKind).ordinal) {
                0 -> SettingTabAddedKeyword
                1 -> SettingTabAddedRegion
                else -> throw NoWhenBranchMatchedException()
            }
            analyticsService.track(
                EventTransition(
                    type = screenName,
                    eventParameter = DefaultEventParameter,
                    touchDestination = Click,
                )
            )
            // Returns false even after tracking the event.
            false
        }

        19 -> {
            val state = argument as y3_2
            val scope = receiver as CoroutineScope
            // The coroutine launches only when state.d.b accepts PartiallyExpanded. The branch
            // returns true either way.
            if (state.d.b.invoke(z3_2.PartiallyExpanded) as Boolean) {
                scope.launch(block = g1.b2_2(state, null, 7))
            }
            true
        }

        20 -> {
            val newState = receiver as v4_2
            val holder = argument as g1.z0_2
            // When newState equals holder.a, nothing happens. Otherwise holder.b is passed to
            // g0_2.u with a kind-13 dispatcher, and then holder.c is notified if present.
            if (newState != holder.a) {
                kotlin.collections.g0_2.u(holder.b, UnaryCaseDispatcher(newState, 13))
                holder.c?.c()
            }
            Unit
        }

        21 -> {
            val key = receiver as NetworkCallbackKey
            val connectivityManager = argument as ConnectivityManager
            // The shared set is changed under ga.h_2.b. Because of this, removing the last key and
            // tearing down the callback cannot interleave with another caller using the same lock.
            synchronized(ga.h_2.b) {
                val callbacks = ga.h_2.c
                callbacks.remove(key)
                // Only the removal that empties the set unregisters the shared callback and resets
                // d to null and e to false.
                if (callbacks.isEmpty()) {
                    ca.x_2.e().a(
                        ga.i_2.a,
                        "NetworkRequestConstraintController unregister shared callback"
                    )
                    connectivityManager.unregisterNetworkCallback(ga.h_2.a)
                    ga.h_2.d = null
                    ga.h_2.e = false
                }
            }
            Unit
        }

        22 -> {
            val item = argument as KeywordWithSelectState
            (receiver as (KeywordWithSelectState) -> Unit).invoke(item)
            Unit
        }

        23 -> {
            val accessibilityManager = argument as AccessibilityManager
            (receiver as h1.j0_2).e(accessibilityManager)
            Unit
        }

        24 -> {
            val sheetValue = argument as p6_2
            (receiver as CoroutineScope).launch(block = h1.s_2(sheetValue, null, 0))
            // Launches without waiting and returns true at once.
            true
        }

        25 -> {
            val serialName = receiver as String
            val serializer = argument as h70.d_2<*>
            // Passes the name, j70.c_2.w, an empty array of type-parameter descriptors and h70.c_2
            // built from the serializer to k80.b_2.i. That call's result is returned.
            k80.b_2.i(serialName, j70.c_2.w, arrayOf<SerialDescriptor>(), h70.c_2(serializer, 0))
        }

        26 -> {
            val controller = receiver as ha.b_2
            val listener = argument as ha.a_2
            val tracker = controller.a
            synchronized(tracker.c) {
                // tracker.f() runs only when this call actually removed the listener and left the
                // set empty. Removing a listener that is not present changes nothing.
                if ((tracker.d as LinkedHashSet<Any?>).remove(listener) && (tracker.d as LinkedHashSet<Any?>).isEmpty()) {
                    tracker.f()
                }
            }
            Unit
        }

        27 -> {
            val watcher = receiver as ob.v_2
            val action = argument as j1.u1_2
            // The action runs only while the counter in watcher.d reads 0.
            if ((watcher.d as r1.a_2).get() == 0) {
                action.invoke()
            }
            Unit
        }

        28 -> {
            val set = receiver as w.f0_2<*>
            val observer = argument as j1.y_2
            val elements = set.b
            val metadata = set.a
            // lastIndex is metadata.size - 2. When metadata has fewer than two entries, no slot is
            // visited.
            val lastIndex = metadata.size - 2
            // Each metadata long packs eight slot bytes; a byte below 0x80 marks an occupied slot.
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slots = metadata[index]
                    // A group whose mask test matches the pattern is skipped without visiting any
                    // of its slots.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every group before lastIndex and 7 for the group at
                        // lastIndex. For example, with metadata size 3, lastIndex is 1, group 0
                        // visits 8 slots and group 1 visits 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                // The element index is group times 8 plus slot. For example, group
                                // 2, slot 3 reads element 19.
                                observer.A(elements[(index shl 3) + slot])
                            }
                            slots = slots shr 8
                        }
                        // Only the final group yields a count below 8, so the loop stops after it.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            Unit
        }

        else -> {
            // Every kind outside 0 to 28, including negative values, ends up here. It calls k0.c1
            // with r0_2.c() between the two casts.
            k0.c1(receiver as u1.g_2, kotlin.collections.r0_2.c(), argument as u1.d_2)
        }
    }
}
