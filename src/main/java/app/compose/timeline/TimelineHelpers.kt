/*
 * Draws the timeline screens by driving the Compose Composer by hand. Each function opens a
 * restart group and packs its arguments into three-bit slots of a changed word. It then either
 * skips to the group end or emits its body, and last registers a restart lambda built from its
 * arguments. renderTimelineTabBar resolves a HomeViewModel and hands shared states to a top bar
 * lambda and a scaffold lambda. renderTimelineContent calls renderTimelineTabs only for
 * TimelineLoaded, and renderKeywordTabs calls renderRecommendedKeywords under an expanded keyword.
 * renderGenreTab picks a paging list view from the load state, and refreshPagingSuspend refreshes
 * a SportsSubTabViewModel with its LazyPagingItems.
 */
@file:OptIn(InternalComposeApi::class)

package app.compose.timeline

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.dispatch3.SplashUiState
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.ts0
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.o3_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreenName
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.TimelineScreenName
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SubKeyword
import app.coroutines.SportsSubTabViewModel
import app.ranking.UserTab
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.links.ScreenNameResolver
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.ui.compose.ComposeNodes
import androidx.compose.runtime.internal.rememberComposableLambda
import app.analytics2.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import actions.IndexedActionDispatch
import app.coroutines.TabContentRender
import app.dispatch3.ComposeLambda
import app.home.ScreenContentLambda
import app.home.SettingsContentRenderer
import app.home.SportsPagerContent
import androidx.compose.foundation.pager.PagerScope
import app.home.SubTabContent
import app.tabs3.TextFieldLambda
import app.tabs3.TextLambda
import app.ui.compose.ComposeSlotLambda
import app.dispatch3.SplashContentLambda
import app.dispatch3.SplashNavigationCoroutine
import app.ui.compose.ComposeCalls
import app.state.y2_2
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.layout.MeasurePolicy
import app.home.HomeViewModel
import app.home.TimelineLoaded
import app.home.TimelineLoading
import app.terms3.TermsScreen
import app.ui.search.AdsTabContent
import app.ui.search.PullRefreshContent
import app.ui.search.RefreshableTab
import app.ui.search.TabSelector
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.Color
import app.home.TrackedClickAction
import app.home.DispatchAction
import app.home.TabEntryProvider
import app.home.TutorialScaffoldContent
import app.region3.SuspendTask
import app.coroutines.TimelineResumeEffect
import app.coroutines.LazyColumnContent
import app.coroutines.ClickEventFactory
import app.coroutines.ClickTrackingAction
import app.coroutines.ResumeEffectDispatcher
import app.coroutines.BooleanCallbackRunner
import app.coroutines.ProviderLambda
import app.ui2.ForwardingCallback
import app.ui2.FollowEventHandler
import app.ui.StateValueSupplier
import app.ui.compose.PointerInputHandlerLambda
import app.ranking.ui.MultiLambda
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.input.pointer.pointerInput
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.CoroutineActions
import app.dispatch7.SuspendActionLambda
import app.ui.compose.FlowMeasurePolicy
import app.ui.KeywordClickAction
import app.ranking.ui.StateSetterLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.collections.immutable.ImmutableList
/**
 * The app's compiled-shape composables R8 gathered into one holder (timeline tab bar, tabs, content, top bar,
 * icons, genre tab, splash navigation) and the paging refresh helper.
 */
abstract class TimelineHelpers {
    companion object {
        /**
         * Emits one call to g1.c5_2.a with the modifier passed through h0.f_2.t and a remembered
         * composable lambda built from TermsScreen. The two boolean states are created once, start
         * false, and stay the same objects on later passes, so a value set on them lasts until
         * this call leaves the composition.
         */
        @JvmStatic
        fun renderIcon(modifier: Modifier, composer: Composer, changed: Int) {
            // The restart group opened here must be closed by endRestartGroup on both the skip
            // path and the draw path, or the group structure of the composition breaks.
            composer.startRestartGroup(661118394)
            // Only modifier has a slot (bits 1–3). The body is skipped when changed and 3 equals 2
            // (bit 0 clear, slot low bit set) and composer.skipping returns true.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // ThemeLocals.logger must provide an AnalyticsService or the cast throws
                // ClassCastException; the logger is captured by the TermsScreen lambda.
                val logger = composer.consume(ThemeLocals.logger) as AnalyticsService
                // Each remembered value sits in its own replace group, so its slot keeps the same
                // position on every pass whatever else runs.
                composer.startReplaceGroup(-1411533362)
                var cachedFirst = composer.rememberedValue()
                val empty = Composer.Empty
                // An empty slot, Composer.Empty, is the only case that creates the state; later runs get
                // back the stored object through composer.rememberedValue().
                if (cachedFirst === empty) {
                    cachedFirst = mutableStateOf(false)
                    composer.updateRememberedValue(cachedFirst)
                }
                val firstState = cachedFirst as MutableState<Any?>
                composer.endReplaceGroup()
                // Built the same way as the first state. TermsScreen receives secondState before
                // firstState, the reverse of the order they are created in.
                composer.startReplaceGroup(-1411531410)
                var cachedSecond = composer.rememberedValue()
                if (cachedSecond === empty) {
                    cachedSecond = mutableStateOf(false)
                    composer.updateRememberedValue(cachedSecond)
                }
                val secondState = cachedSecond as MutableState<Any?>
                composer.endReplaceGroup()
                // rememberComposableLambda keeps one lambda object under its key and swaps in the
                // current TermsScreen block on later passes, so the content is not a new object on
                // each recomposition.
                g1.c5_2.a(h0.f_2.t(modifier), null, 0L, 0L, 0.0f, 0.0f, null,
                    ComposeCalls.value(composer) { rememberComposableLambda(1433611029, true, TermsScreen(logger, secondState, firstState, 1)) },
                    composer, 12582912, 126)
            }
            // endRestartGroup returns null when nothing can restart this group. Otherwise
            // updateScope stores IndexedActionDispatch, built from modifier and the caller's
            // original changed rather than from any recomputed flags.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(IndexedActionDispatch(modifier, changed, 5) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a painter from iconRes through ComposeCalls.Icon. iconRes is always compared.
         * contentDescription and modifier are compared only when their slots in changed are 0. The
         * tint slot is forced to 6 (0xc00), so a new tint alone never makes the body run.
         */
        @JvmStatic
        fun renderTintedIcon(iconRes: Int, contentDescription: String, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
            // tintColor is a var because the draw path overwrites it and the restart lambda
            // captures whatever it holds at the end. After a draw, that is Color.Unspecified's
            // value; after a skip, it is the tint argument.
            var tintColor = tint
            composer.startRestartGroup(-1118800989)
            // iconRes is compared even when the caller already filled its slot; its 4 (differs) or
            // 2 (equal) is ORed over changed.
            var dirty = (if (composer.changed(iconRes)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0xc00
            // 0x493 picks bit 0 and bits 1, 4, 7 and 10, the low bit of each slot. 1170 is 0x492,
            // so skipping needs bit 0 clear and every slot at 2 or 6. Example: a new iconRes gives
            // slot 1 the value 4, bit 1 is clear, and the icon is drawn again.
            if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The tint argument is replaced before drawing, so ComposeCalls.Icon always
                // receives Color.Unspecified.value.toLong().
                tintColor = Color.Unspecified.value.toLong()
                // The flags keep contentDescription's and modifier's slots where they are (0x70
                // and 0x380) and add the fixed bits 8 and 0xc00.
                ComposeCalls.Icon(ComposeCalls.value(composer) { painterResource(iconRes) }, contentDescription, modifier, tintColor, composer,
                    (dirtyAll and 0x70) or 8 or (dirtyAll and 0x380) or 0xc00, 0)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TextLambda(iconRes, contentDescription, modifier, tintColor, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Uses the same slot scheme as renderTintedIcon plus a defaults mask. A defaulted
         * argument's slot is forced to 6 and never compared. A supplied alpha is always compared,
         * and a supplied contentScale only when its slot in changed is 0. The image is drawn with
         * Image(painterResource(iconRes), ...) inside ComposeCalls.call.
         */
        @JvmStatic
        fun renderSizedIcon(
            iconRes: Int,
            contentDescription: String,
            modifier: Modifier,
            alpha: Float,
            contentScale: ContentScale?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var actualAlpha = alpha
            composer.startRestartGroup(650894891)
            var dirty = (if (composer.changed(iconRes)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // A supplied alpha is compared even if the caller already filled its slot:
            // composer.changed(alpha) yields 2048 when it differs and 1024 when equal.
            val alphaDefault = defaults and 8
            dirty = if (alphaDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.changed(alpha)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            // All three branches copy contentScale and differ only in how slot 5 is filled. It
            // gets 0x6000 for a default, 16384 or 8192 from composer.changed when the caller left
            // the slot at 0, or the caller's own bits otherwise.
            var actualContentScale: ContentScale?
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
                actualContentScale = contentScale
            } else if ((changed and 0x6000) == 0) {
                actualContentScale = contentScale
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            } else {
                actualContentScale = contentScale
            }
            // 0x2493 adds bit 13 (slot 5) to the mask used by renderTintedIcon, and 9362 is
            // 0x2492. Example: a supplied alpha that differs sets slot 4 to 2048, bit 10 is clear,
            // and the image is drawn again.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Bit 8 of defaults means alpha was not supplied, and 1.0f replaces it. Bit 0x10
                // does the same for contentScale with ContentScale.Fit. Their slots were forced to 6 above
                // (0xc00 and 0x6000), so a defaulted argument never reads as 4. Example: defaults
                // = 0x18 draws with alpha 1.0f and ContentScale.Fit, whatever values were passed.
                actualAlpha = if (alphaDefault != 0) 1.0f else actualAlpha
                if (scaleDefault != 0) {
                    actualContentScale = ContentScale.Fit
                }
                ComposeCalls.call(composer) {
                    // Precondition: when bit 0x10 of defaults is clear, contentScale must not be
                    // null, since the !! assertion throws NullPointerException.
                    Image(painterResource(iconRes), contentDescription, modifier, contentScale = actualContentScale!!, alpha = actualAlpha)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda receives actualAlpha and actualContentScale, which already
                // hold the defaults after a draw, together with the unchanged defaults mask, so a
                // restart resolves the same defaults again.
                restartScope.updateScope(TextFieldLambda(iconRes, contentDescription, modifier, actualAlpha, actualContentScale, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out keyword chips under one layout node measured by FlowMeasurePolicy. When a chip
         * is expanded and has sub keywords, it adds a tinted triangle and a
         * renderRecommendedKeywords row. Three remembered objects tie the parts together: a
         * selected index and an expanded index, both starting null, and an Animatable for the
         * triangle. Each chip receives contains, which is true when its id appears among userTabs'
         * tab ids.
         */
        @JvmStatic
        fun renderKeywordTabs(items: r60.b_2, userTabs: r60.b_2, onClick: Function3<Any?, Any?, Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1480845785)
            // Bit 8 of the items slot chooses identity over equality. With that bit set, items is
            // compared by changedInstance; otherwise it is compared by changed. The comparison
            // runs only when the caller left the slot at 0.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(userTabs)) 32 else 16)
            }
            // onClick is compared by identity. modifier's slot is forced to 6 (0xc00), so a new
            // modifier alone never makes the body run.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) or 0xc00
            val actualModifier: Modifier?
            if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                // On skip, the modifier argument is kept for the restart lambda.
                actualModifier = modifier
            } else {
                composer.startReplaceGroup(-1707052632)
                // selectedIndexState and expandedIndexState start as null and are read below as
                // Int?. A null expanded index adds no triangle and no recommended row.
                var cachedSelected = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedSelected === empty) {
                    cachedSelected = mutableStateOf(null)
                    composer.updateRememberedValue(cachedSelected)
                }
                val selectedIndexState = cachedSelected as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1707050456)
                var cachedExpanded = composer.rememberedValue()
                if (cachedExpanded === empty) {
                    cachedExpanded = mutableStateOf(null)
                    composer.updateRememberedValue(cachedExpanded)
                }
                val expandedIndexState = cachedExpanded as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1707046628)
                var cachedOffset = composer.rememberedValue()
                if (cachedOffset === empty) {
                    // The Animatable is created once and kept, so the
                    // changedInstance(triangleOffset) checks below see the same object on later
                    // passes and do not rebuild their lambdas on its account.
                    cachedOffset = Animatable(0.0f)
                    composer.updateRememberedValue(cachedOffset)
                }
                val triangleOffset = cachedOffset as Animatable<Float, AnimationVector1D>
                composer.endReplaceGroup()
                // flowState is fetched on every pass and passed to e_2.Q together with each chip's
                // layoutId modifier.
                val flowState = ob.l.F0(composer)
                composer.startReplaceGroup(-1707041513)
                val itemsChanged = dirtyAll and 0xe
                // itemsInvalid is 1 when the items slot reads 4 or, with bit 3 set, when
                // composer.changedInstance(items) is true. Together with a userTabs slot of 32, it forces a new
                // select effect.
                val itemsInvalid = if (itemsChanged != 4 && ((dirtyAll and 8) == 0 || !composer.changedInstance(items))) 0 else 1
                val userTabsChanged = dirtyAll and 0x70
                // keysInvalid is nonzero when the items or the userTabs slot reads as changed (32
                // for userTabs). Only then, or on an empty slot, is CoroutineActions rebuilt from
                // the current items, userTabs and selectedIndexState.
                val keysInvalid = itemsInvalid or (if (userTabsChanged == 32) 1 else 0)
                var cachedSelectEffect = composer.rememberedValue()
                if (keysInvalid != 0 || cachedSelectEffect === empty) {
                    val effect = CoroutineActions(items, userTabs, selectedIndexState, null, 15)
                    composer.updateRememberedValue(effect)
                    cachedSelectEffect = effect
                }
                composer.endReplaceGroup()
                // A LaunchedEffect keyed on Unit starts its block when it enters the composition
                // and is not restarted by later passes. A block rebuilt above therefore does not
                // replace the one already running.
                ComposeCalls.call(composer) { LaunchedEffect(Unit, cachedSelectEffect as suspend CoroutineScope.() -> Unit) }
                // Reading selectedIndexState here subscribes this scope to it, and each new value
                // becomes the key of the next effect.
                val selectedIndex = selectedIndexState.value as Int?
                composer.startReplaceGroup(-1707031769)
                val offsetChanged = composer.changedInstance(triangleOffset)
                var cachedOffsetEffect = composer.rememberedValue()
                // SuspendActionLambda gets the Animatable and both index states. Because the
                // effect's key is selectedIndex, every change of selection cancels the running
                // block and launches the one stored now.
                if (offsetChanged || cachedOffsetEffect === empty) {
                    val effect = SuspendActionLambda(triangleOffset, expandedIndexState, selectedIndexState, null, 18)
                    composer.updateRememberedValue(effect)
                    cachedOffsetEffect = effect
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(selectedIndex, cachedOffsetEffect as suspend CoroutineScope.() -> Unit) }
                composer.startReplaceGroup(-1706904224)
                // This is the same test as itemsInvalid, written as a Boolean: the items slot is
                // 4, or bit 8 is set and the instance differs.
                val itemsKeyChanged = itemsChanged == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(items)
                val policyInvalid = composer.changedInstance(triangleOffset) or itemsKeyChanged
                var cachedPolicy = composer.rememberedValue()
                if (policyInvalid || cachedPolicy === empty) {
                    // The policy holds items as ImmutableList and the two index states as
                    // MutableState<Int?>. items must implement ImmutableList or the cast throws
                    // ClassCastException. The policy is rebuilt only when the Animatable's
                    // identity or items changes.
                    cachedPolicy = FlowMeasurePolicy(items as ImmutableList<*>, triangleOffset, selectedIndexState as MutableState<Int?>, expandedIndexState as MutableState<Int?>)
                    composer.updateRememberedValue(cachedPolicy)
                }
                val measurePolicy = cachedPolicy as MeasurePolicy
                composer.endReplaceGroup()
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rootModifier = Modifier
                actualModifier = rootModifier
                val materialized = ComposeNodes.materialize(composer, rootModifier)
                val constructor = ComposeNodes.constructor()
                // Node emission keeps a fixed order: startReusableNode, then createNode while
                // inserting or useNode when reusing, then setLayoutNode with policy, locals, key
                // hash and materialized modifier. endNode closes it after the loop and the
                // triangle part, and everything emitted in between becomes this node's children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, measurePolicy, localMap, compositeKeyHash, materialized)
                // The chip loop runs inside one replace group, so a different number of items
                // changes only this group's contents and not the slots after it.
                composer.startReplaceGroup(82055353)
                (items as Iterable<*>).forEachIndexed { index, element ->
                    val item = element as KeywordItem
                    val label = a4_2.F(item.name, composer)
                    // userTabIds is rebuilt for every item, so the work grows with items times
                    // userTabs. Example: user tabs with ids a and b and an item with id b give
                    // contains true; an item with id c gives false.
                    val userTabIds = (userTabs as Iterable<*>).map { (it as UserTab).tab.id }
                    val contains = userTabIds.contains(item.id)
                    // Each chip's layoutId is item_ followed by its index (item_0, item_1, ...),
                    // distinct from the triangle and recommend ids used below.
                    val itemModifier = com.bumptech.glide.e_2.Q(Modifier.layoutId("item_$index"), flowState)
                    composer.startReplaceGroup(1828926648)
                    // The click lambda is rebuilt when onClick's slot is 4 (256 in 0x380), the
                    // index or item instance differs, or userTabs' slot is 4 (32).
                    // KeywordClickAction then holds onClick, index, item, userTabs and both index
                    // states.
                    val clickInvalid = ((dirtyAll and 0x380) == 256) or composer.changed(index) or composer.changedInstance(item) or (userTabsChanged == 32)
                    var cachedClick = composer.rememberedValue()
                    if (clickInvalid || cachedClick === empty) {
                        val click = KeywordClickAction(onClick, index, item, userTabs, expandedIndexState, selectedIndexState)
                        composer.updateRememberedValue(click)
                        cachedClick = click
                    }
                    composer.endReplaceGroup()
                    a4_2.e(contains, itemModifier, label, cachedClick as Function0<*>, composer, 0, 0)
                }
                composer.endReplaceGroup()
                val expandedIndex = expandedIndexState.value as Int?
                composer.startReplaceGroup(82105929)
                // Only a non-null expandedIndex adds more children, and it must refer to an
                // element of items.
                if (expandedIndex != null) {
                    val item = items.get(expandedIndex) as KeywordItem
                    composer.startReplaceGroup(82110596)
                    // When subKeywords is null or empty, nothing more is added, but the replace
                    // group still opens and closes, so the slot layout is the same either way.
                    if (!(item.subKeywords as Collection<*>?).isNullOrEmpty()) {
                        val painter = ComposeCalls.value(composer) { painterResource(R.drawable.ic_triangle_nurturing) }
                        // The triangle is tinted with keywordBackground through BlendMode.SrcIn,
                        // the same color renderRecommendedKeywords paints behind its column.
                        val triangleColor = (composer.consume(ThemeLocals.colors) as AppColors).keywordBackground
                        val colorFilter = ColorFilter.tint(triangleColor, BlendMode.SrcIn)
                        val triangleModifier = h0.f_2.v(Modifier.layoutId("triangle"), 0f, 0.5f)
                        composer.startReplaceGroup(1828993222)
                        val triangleInvalid = composer.changedInstance(triangleOffset)
                        var cachedTriangle = composer.rememberedValue()
                        if (triangleInvalid || cachedTriangle === empty) {
                            // Both graphicsLayer blocks come from the same Animatable, with second
                            // arguments 1 and 2, and are rebuilt only when its identity changes.
                            cachedTriangle = g1.e2_2(triangleOffset, 1)
                            composer.updateRememberedValue(cachedTriangle)
                        }
                        composer.endReplaceGroup()
                        ComposeCalls.call(composer) { Image(painter, null, triangleModifier.graphicsLayer(cachedTriangle as GraphicsLayerScope.() -> Unit), colorFilter = colorFilter) }
                        val subKeywords = item.subKeywords
                        val recommended = if (subKeywords != null) com.bumptech.glide.e_2.P(subKeywords as Iterable<*>) else null
                        val recommendModifier = Modifier.layoutId("recommend").padding(0.dp, 0.dp, 0.dp, 8.dp)
                        composer.startReplaceGroup(1829011590)
                        val recommendInvalid = composer.changedInstance(triangleOffset)
                        var cachedRecommend = composer.rememberedValue()
                        if (recommendInvalid || cachedRecommend === empty) {
                            cachedRecommend = g1.e2_2(triangleOffset, 2)
                            composer.updateRememberedValue(cachedRecommend)
                        }
                        composer.endReplaceGroup()
                        // dirtyAll and 0x3f0 keeps the userTabs slot (0x70) and the onClick slot
                        // (0x380), which sit in the same positions in renderRecommendedKeywords,
                        // and zeroes items and modifier so that function compares them itself.
                        // Example: items 2, userTabs 4, onClick 2 and modifier 6 give 0xca2, so
                        // the callee gets 0xa0.
                        renderRecommendedKeywords(recommended, userTabs, onClick,
                            recommendModifier.graphicsLayer(cachedRecommend as GraphicsLayerScope.() -> Unit), composer, dirtyAll and 0x3f0)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // ComposeSlotLambda's last argument is 0 here and 1 in renderRecommendedKeywords.
                restartScope.updateScope(ComposeSlotLambda(items, userTabs, onClick, actualModifier, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Builds the top bar and the timeline scaffold from a HomeViewModel. It remembers an
         * expanded flag, a screen name starting at DefaultScreenName and a nullable position. The
         * same three state objects go to both composable lambdas given to fh.b_2.c, so bar and
         * scaffold read one set of values. Three hooks run alongside: a LaunchedEffect keyed on
         * the screen name, a callback given to k20.c_2.j with Lifecycle.Event.ON_RESUME, and a
         * Unit-keyed LaunchedEffect that holds sortClickEvent, onClickSort and context.
         */
        @JvmStatic
        fun renderTimelineTabBar(
            isSelectedSameTab: Boolean,
            resetSelectedSameTab: () -> Unit,
            homeTabScreenChanged: (ScreenName) -> Unit,
            onClickTabSetting: () -> Unit,
            onClickLogo: () -> Unit,
            onClickSetting: () -> Unit,
            onClickSearch: () -> Unit,
            onClickSort: () -> Unit,
            modifier: Modifier?,
            viewModel: HomeViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-624839985)
            // Slot layout: isSelectedSameTab is slot 1, the seven callbacks are slots 2 to 8 (16
            // or 32 up to 4194304 or 8388608), modifier is slot 9 and viewModel is slot 10. Each
            // slot is compared only when the caller left it at 0.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(isSelectedSameTab)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(resetSelectedSameTab)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(homeTabScreenChanged)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickTabSetting)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickLogo)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickSetting)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickSearch)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickSort)) 8388608 else 4194304)
            }
            // 0x6000000 sets the modifier slot to 6. When bits 28 and 29 of changed are clear,
            // 0x10000000 also sets the viewModel slot to 2. Neither is compared, so only
            // isSelectedSameTab and the callbacks can make the body run.
            val dirtyWithDefaults = if ((0x30000000 and changed) == 0) 0x16000000 or dirty else 0x6000000 or dirty
            val actualModifier: Modifier?
            val actualViewModel: HomeViewModel?
            if ((0x12492493 and dirtyWithDefaults) == 306783378 && composer.skipping) {
                // The skip test masks bit 0 and the low bit of all ten slots with 0x12492493;
                // 306783378 is 0x12492492, so every slot must read 2 or 6.
                composer.skipToGroupEnd()
                actualModifier = modifier
                actualViewModel = viewModel
            } else {
                composer.startDefaults()
                val dirtyResolved: Int
                val homeViewModel: HomeViewModel
                // With bit 0 of changed set and composer.defaultsInvalid false, the passed viewModel and
                // modifier are used as they are. Otherwise the view model is resolved from the
                // current ViewModelStoreOwner, which must exist or an IllegalStateException is
                // thrown, and the modifier becomes Modifier.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    homeViewModel = viewModel as HomeViewModel
                    // 0x8fffffff clears bits 28 to 30, the viewModel slot. Afterwards only the
                    // homeTabScreenChanged slot (0x380) and the onClickSort slot (0x1c00000) are
                    // read from dirtyResolved.
                    dirtyResolved = dirtyWithDefaults and 0x8fffffff.toInt()
                    actualModifier = modifier
                } else {
                    val owner = ComposeCalls.value(composer) { LocalViewModelStoreOwner.current }
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val resolutionScope = wm.l.t(owner, composer)
                    // Creation extras come from the owner when it is a HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    // The view model is obtained for HomeViewModel from owner, resolutionScope and
                    // extras through k80.b_2.b0. The result is cast, so any other type throws
                    // ClassCastException.
                    homeViewModel = k80.b_2.b0(x30.i0_2.a.b(HomeViewModel::class.java), owner, null, resolutionScope, extras, composer) as HomeViewModel
                    dirtyResolved = dirtyWithDefaults and 0x8fffffff.toInt()
                    actualModifier = Modifier
                }
                composer.endDefaults()
                // collectAsStateWithLifecycle collects uiState only while the lifecycle is at
                // least STARTED and exposes the latest value as State, which goes to the scaffold
                // lambda.
                val uiState = ComposeCalls.value(composer) { homeViewModel.uiState.collectAsStateWithLifecycle() }
                val sortClickEvent = homeViewModel.sortClickEvent
                val tabScrollState = ComposeCalls.value(composer) { rememberScrollState() }
                composer.startReplaceGroup(963821912)
                var cachedExpanded = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedExpanded === empty) {
                    cachedExpanded = mutableStateOf(false)
                    composer.updateRememberedValue(cachedExpanded)
                }
                val expandedState = cachedExpanded as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(963824008)
                var cachedScreenName = composer.rememberedValue()
                if (cachedScreenName === empty) {
                    cachedScreenName = mutableStateOf(DefaultScreenName)
                    composer.updateRememberedValue(cachedScreenName)
                }
                val screenNameState = cachedScreenName as MutableState<Any?>
                composer.endReplaceGroup()
                val logger = composer.consume(ThemeLocals.logger) as AnalyticsService
                val context = composer.consume(LocalContext) as Context
                // The coroutine scope has no replace group of its own and is created only when the
                // slot is empty. Every callback built from it below therefore shares one scope
                // while this call stays in the composition.
                var cachedCoroutineScope = composer.rememberedValue()
                if (cachedCoroutineScope === empty) {
                    cachedCoroutineScope = ComposeNodes.coroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(cachedCoroutineScope)
                }
                val coroutineScope = cachedCoroutineScope as CoroutineScope
                // A new StartActivityForResult contract is made on every pass. The result callback
                // is rebuilt when the scope or view model identity changes, and the launcher goes
                // to the scaffold lambda.
                val contract = ActivityResultContracts.StartActivityForResult()
                composer.startReplaceGroup(963838990)
                val resultInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(homeViewModel)
                var cachedResult = composer.rememberedValue()
                if (resultInvalid || cachedResult === empty) {
                    cachedResult = p0.o0_2(21, coroutineScope, homeViewModel)
                    composer.updateRememberedValue(cachedResult)
                }
                composer.endReplaceGroup()
                val authLauncher = ComposeCalls.value(composer) { rememberLauncherForActivityResult(contract, cachedResult as (ActivityResult) -> Unit) }
                val expanded = expandedState.value as Boolean
                composer.startReplaceGroup(963844362)
                // composer.changed(expanded) compares the Boolean value, not the state object.
                // Each flip, for example false to true, rebuilds StateSetterLambda(expandedState,
                // 9) even though it wraps the same state.
                val expandedChanged = composer.changed(expanded)
                var cachedExpandedSetter = composer.rememberedValue()
                if (expandedChanged || cachedExpandedSetter === empty) {
                    cachedExpandedSetter = StateSetterLambda(expandedState, 9)
                    composer.updateRememberedValue(cachedExpandedSetter)
                }
                val expandedSetter = cachedExpandedSetter as Function1<*, *>
                composer.endReplaceGroup()
                val screenName = screenNameState.value as ScreenName
                composer.startReplaceGroup(963849108)
                // The screen name follows the same pattern: any new ScreenName, compared with
                // equals, rebuilds StateSetterLambda(screenNameState, 11).
                val screenNameChanged = composer.changed(screenName)
                var cachedScreenNameSetter = composer.rememberedValue()
                if (screenNameChanged || cachedScreenNameSetter === empty) {
                    cachedScreenNameSetter = StateSetterLambda(screenNameState, 11)
                    composer.updateRememberedValue(cachedScreenNameSetter)
                }
                val screenNameSetter = cachedScreenNameSetter as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(963854336)
                // homeViewModel is compared with changed in two separate groups because each group
                // keeps its own slot. A view model that differs by equals rebuilds both the u1.j_2
                // and the u0.p_2 callbacks.
                val viewModelChanged = composer.changed(homeViewModel)
                var cachedViewModelAction = composer.rememberedValue()
                if (viewModelChanged || cachedViewModelAction === empty) {
                    cachedViewModelAction = u1.j_2(homeViewModel, 10)
                    composer.updateRememberedValue(cachedViewModelAction)
                }
                val viewModelAction = cachedViewModelAction as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(963861272)
                val viewModelChangedAgain = composer.changed(homeViewModel)
                var cachedViewModelCallback = composer.rememberedValue()
                if (viewModelChangedAgain || cachedViewModelCallback === empty) {
                    cachedViewModelCallback = u0.p_2(homeViewModel, 9)
                    composer.updateRememberedValue(cachedViewModelCallback)
                }
                val viewModelCallback = cachedViewModelCallback as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(963868862)
                var cachedPosition = composer.rememberedValue()
                if (cachedPosition === empty) {
                    cachedPosition = mutableStateOf(null)
                    composer.updateRememberedValue(cachedPosition)
                }
                val positionState = cachedPosition as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(963870942)
                var cachedSportsTabs = composer.rememberedValue()
                if (cachedSportsTabs === empty) {
                    // The sports sub tab list is read from the repository once, when the slot is
                    // empty, and is kept while this call stays in the composition. The cast
                    // requires remoteConfigRepository to be a RemoteConfigRepository.
                    cachedSportsTabs = (homeViewModel.remoteConfigRepository as app.callbacks2.RemoteConfigRepository).getSportsSubTabList()
                    composer.updateRememberedValue(cachedSportsTabs)
                }
                val data = cachedSportsTabs as SportsSubTabListData
                composer.endReplaceGroup()
                val currentScreenName = screenNameState.value as ScreenName
                composer.startReplaceGroup(963873517)
                // The screen effect is rebuilt only when homeTabScreenChanged's slot is 4 (256 in
                // 0x380). Its key is currentScreenName, so every new screen name restarts it with
                // homeTabScreenChanged and screenNameState.
                val screenChangedInvalid = if ((dirtyResolved and 0x380) == 256) 1 else 0
                var cachedScreenEffect = composer.rememberedValue()
                if (screenChangedInvalid != 0 || cachedScreenEffect === empty) {
                    cachedScreenEffect = lx.p_2(homeTabScreenChanged, screenNameState, null, 2)
                    composer.updateRememberedValue(cachedScreenEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(currentScreenName, cachedScreenEffect as suspend CoroutineScope.() -> Unit) }
                // k20.c_2.j is given ON_RESUME and a callback built from the view model and the
                // scope. The callback is rebuilt whenever either identity changes.
                val resumeEvent = Lifecycle.Event.ON_RESUME
                composer.startReplaceGroup(963877042)
                val resumeInvalid = composer.changedInstance(homeViewModel) or composer.changedInstance(coroutineScope)
                var cachedResume = composer.rememberedValue()
                if (resumeInvalid || cachedResume === empty) {
                    cachedResume = sx.f_2(18, homeViewModel, coroutineScope)
                    composer.updateRememberedValue(cachedResume)
                }
                composer.endReplaceGroup()
                k20.c_2.j(resumeEvent, null, cachedResume as Function0<*>, composer, 6)
                composer.startReplaceGroup(963882060)
                // The sort effect is rebuilt when sortClickEvent's identity, onClickSort's slot (4
                // reads 8388608 in 0x1c00000) or the context changes. With key Unit, though, the
                // running block stays the one launched first.
                val sortInvalid = composer.changedInstance(sortClickEvent) or ((0x1c00000 and dirtyResolved) == 8388608) or composer.changedInstance(context)
                var cachedSortEffect = composer.rememberedValue()
                if (sortInvalid || cachedSortEffect === empty) {
                    cachedSortEffect = SuspendActionLambda(sortClickEvent, onClickSort, context, null, 12)
                    composer.updateRememberedValue(cachedSortEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(Unit, cachedSortEffect as suspend CoroutineScope.() -> Unit) }
                // Three replaceable groups open here and close in reverse: the innermost after the
                // page holder, the middle after saveInputs and the outermost after the navigator.
                // A fourth opens and closes around the init lambda between them.
                composer.startReplaceableGroup(1940877299)
                composer.startReplaceableGroup(-955586446)
                composer.startReplaceableGroup(-492369756)
                var cachedPageHolder = composer.rememberedValue()
                if (cachedPageHolder === empty) {
                    // The holder is created once with Int.MAX_VALUE and is the only element of
                    // saveInputs. The init lambda ay.u_2 is rebuilt when the holder compares
                    // different.
                    cachedPageHolder = p70.j_2(Int.MAX_VALUE)
                    composer.updateRememberedValue(cachedPageHolder)
                }
                composer.endReplaceGroup()
                val pageHolder = cachedPageHolder as p70.j_2
                val saveInputs = arrayOf<Any?>(pageHolder)
                composer.endReplaceGroup()
                val saver = am.b_2(25)
                composer.startReplaceableGroup(1157296644)
                val holderChanged = composer.changed(pageHolder)
                var cachedInit = composer.rememberedValue()
                if (holderChanged || cachedInit === empty) {
                    cachedInit = ay.u_2(pageHolder, 13)
                    composer.updateRememberedValue(cachedInit)
                }
                composer.endReplaceGroup()
                // u1.m.e receives saveInputs, the saver am.b_2(25) and the init lambda. Its result
                // must be a p70.g_2 or the cast throws.
                val navigator = u1.m.e(saveInputs, saver, cachedInit as Function0<*>, composer, 8, 4) as p70.g_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(963985969)
                var cachedSemantics = composer.rememberedValue()
                if (cachedSemantics === empty) {
                    // The semantics block is built once by xv.b0_2(5). It is applied with
                    // mergeDescendants false on top of the given modifier, or on Modifier when
                    // none was given.
                    cachedSemantics = xv.b0_2(5)
                    composer.updateRememberedValue(cachedSemantics)
                }
                composer.endReplaceGroup()
                actualViewModel = homeViewModel
                // The top bar lambda gets logger, the click callbacks and the three shared states.
                // The scaffold lambda gets the view model, scroll state, setters, callbacks,
                // sports data, authLauncher, context, uiState and the same shared states.
                fh.b_2.c((actualModifier ?: Modifier).semantics(false, cachedSemantics as SemanticsPropertyReceiver.() -> Unit), navigator, false, null,
                    ComposeCalls.value(composer) { rememberComposableLambda(-628814987, true,
                        xw.y_2(logger, onClickLogo, onClickSetting, onClickSearch, onClickSort, expandedState, screenNameState, positionState)) },
                    ComposeCalls.value(composer) { rememberComposableLambda(-902389270, true,
                        TutorialScaffoldContent(homeViewModel, tabScrollState, onClickTabSetting, expandedSetter, screenNameSetter, viewModelAction,
                            viewModelCallback, isSelectedSameTab, resetSelectedSameTab, data, authLauncher, context, expandedState,
                            uiState, screenNameState, positionState)) },
                    composer, 1769856)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // After a draw, actualModifier and actualViewModel hold the resolved values; after
                // a skip, they hold the passed ones. Either way, the restart lambda is built from
                // them and the original changed.
                restartScope.updateScope(SettingsContentRenderer(isSelectedSameTab, resetSelectedSameTab, homeTabScreenChanged, onClickTabSetting, onClickLogo,
                    onClickSetting, onClickSearch, onClickSort, actualModifier, actualViewModel, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Wraps the timeline in a Box. For TimelineLoaded it passes nearly every argument to
         * renderTimelineTabs, creates a RequestPermission launcher and, when
         * showNotificationPromotion is set, shows the notification promotion. The change flags are
         * spread over three words: dirty holds the first ten parameters, dirty1 holds uiState
         * through authLauncher, and dirty2 holds context through the keyword callbacks, with
         * modifier fixed at 6 (0x6000).
         */
        @JvmStatic
        fun renderTimelineContent(
            timelineTabScrollState: b0.d2_2,
            onClickTabSetting: () -> Unit,
            onRefresh: (Any?) -> Unit,
            onCurrentScreenChanged: (ScreenName) -> Unit,
            currentScreenName: ScreenName,
            onNotificationPromotionDialogDismiss: () -> Unit,
            onNotificationPermissionRequestFinished: (Any?) -> Unit,
            isPagingSameTab: Boolean,
            isSelectedSameTab: Boolean,
            resetSelectedSameTab: () -> Unit,
            uiState: TimelineUiState,
            tabSettingBounds: d2.c_2?,
            data: SportsSubTabListData,
            turnOffTutorialTabOrder: () -> Unit,
            turnOffTutorialLoginPromotion: () -> Unit,
            getTutorialLoginText: () -> Any?,
            onClickAuth: Function3<Any?, Any?, Any?, Any?>,
            updateUiStateLoginDialog: () -> Unit,
            turnOffDAccountLoginDialog: () -> Unit,
            authLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            context: Context,
            onClickKeywordRecommendClose: () -> Unit,
            onClickKeywordRecommendNeverDisplayed: () -> Unit,
            onClickKeywordRecommendKeyword: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(462651325)
            // Every comparison here runs whatever bits the caller passed. The first word ORs in
            // changed, while dirty1 and dirty2 are built from the comparisons alone.
            var dirty = changed or (if (composer.changed(timelineTabScrollState)) 4 else 2)
            dirty = dirty or (if (composer.changedInstance(onClickTabSetting)) 32 else 16)
            dirty = dirty or (if (composer.changedInstance(onRefresh)) 256 else 128)
            // currentScreenName would be slot 5 (0xe000) but is never compared. The skip mask
            // 0x12490493 leaves out its bit 13, so a new screen name alone never makes the body
            // run; the value only goes to the restart lambda.
            dirty = dirty or (if (composer.changedInstance(onCurrentScreenChanged)) 2048 else 1024)
            dirty = dirty or (if (composer.changedInstance(onNotificationPromotionDialogDismiss)) 131072 else 65536)
            dirty = dirty or (if (composer.changedInstance(onNotificationPermissionRequestFinished)) 1048576 else 524288)
            dirty = dirty or (if (composer.changed(isPagingSameTab)) 8388608 else 4194304)
            dirty = dirty or (if (composer.changed(isSelectedSameTab)) 67108864 else 33554432)
            dirty = dirty or (if (composer.changedInstance(resetSelectedSameTab)) 536870912 else 268435456)
            val dirty1 = 0x40000200 or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changed(tabSettingBounds)) 32 else 16) or
                (if (composer.changedInstance(data)) 256 else 128) or
                (if (composer.changedInstance(turnOffTutorialTabOrder)) 2048 else 1024) or
                (if (composer.changedInstance(turnOffTutorialLoginPromotion)) 16384 else 8192) or
                (if (composer.changedInstance(getTutorialLoginText)) 131072 else 65536) or
                (if (composer.changedInstance(onClickAuth)) 1048576 else 524288) or
                (if (composer.changedInstance(updateUiStateLoginDialog)) 8388608 else 4194304) or
                (if (composer.changedInstance(turnOffDAccountLoginDialog)) 67108864 else 33554432) or
                (if (composer.changedInstance(authLauncher)) 536870912 else 268435456)
            val dirty2 = (if (composer.changedInstance(context)) 4 else 2) or (if (composer.changedInstance(onClickKeywordRecommendClose)) 32 else 16) or
                (if (composer.changedInstance(onClickKeywordRecommendNeverDisplayed)) 256 else 128) or
                (if (composer.changedInstance(onClickKeywordRecommendKeyword)) 2048 else 1024) or 0x6000
            val actualModifier: Modifier?
            if ((dirty and 0x12490493) == 306775186 && (dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x2493) == 9362 && composer.skipping) {
                // The body is skipped only when all three words pass their masks, each requiring
                // slot values 2 or 6, and the composer reports skipping.
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                // The Box is emitted for every uiState, so this call always produces exactly one
                // node whichever branch runs inside it.
                val boxPolicy = ComposeNodes.boxPolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rootModifier = Modifier
                val materialized = ComposeNodes.materialize(composer, rootModifier)
                val constructor = ComposeNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, boxPolicy, localMap, compositeKeyHash, materialized)
                // Only TimelineLoaded draws content. TimelineLoading opens and closes an empty
                // group, and any other uiState type ends in NoWhenBranchMatchedException.
                if (uiState is TimelineLoaded) {
                    composer.startReplaceGroup(1351071802)
                    val currentTabId = uiState.currentTabId
                    // The flags are moved into renderTimelineTabs' parameter order. Example:
                    // isPagingSameTab is slot 8 here (0x1c00000) and slot 6 there (0x70000), so
                    // dirty shr 6 turns a changed 8388608 into 131072. onClickTabSetting moves
                    // from slot 2 to slot 5 by shl 9 (32 becomes 16384), and the scroll state
                    // moves from slot 1 to slot 2 by shl 3.
                    val shifted = dirty shr 6
                    val shifted1 = dirty1 shl 21
                    val shifted2 = dirty2 shl 21
                    // The second word shifts dirty1 right by 9, turning turnOffTutorialTabOrder
                    // (slot 4) into slot 1 and authLauncher (slot 10) into slot 7. Context and the
                    // close and never-displayed callbacks come from dirty2 shl 21 as slots 8 to
                    // 10. The third word takes the keyword callback from dirty2's slot 4, so 2048
                    // becomes 4.
                    renderTimelineTabs(uiState, timelineTabScrollState, onRefresh, onCurrentScreenChanged, onClickTabSetting,
                        isPagingSameTab, isSelectedSameTab, resetSelectedSameTab, tabSettingBounds, data, turnOffTutorialTabOrder,
                        turnOffTutorialLoginPromotion, getTutorialLoginText, onClickAuth, updateUiStateLoginDialog,
                        turnOffDAccountLoginDialog, authLauncher, context, onClickKeywordRecommendClose,
                        onClickKeywordRecommendNeverDisplayed, onClickKeywordRecommendKeyword, null, composer,
                        ((dirty shl 3) and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 9) and 0xe000) or
                            (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                            (shifted1 and 0xe000000) or 0x40000000 or (shifted1 and 0x70000000),
                        ((dirty1 shr 9) and 0x3ffffe) or (shifted2 and 0x1c00000) or (shifted2 and 0xe000000) or (shifted2 and 0x70000000),
                        (dirty2 shr 9) and 0xe)
                    val permissionContract = ActivityResultContracts.RequestPermission()
                    composer.startReplaceGroup(-1341841715)
                    val permissionChanged = dirty and 0x380000
                    var cachedPermissionResult = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The permission result callback is rebuilt only when
                    // onNotificationPermissionRequestFinished's slot is 4, which reads 1048576 in
                    // 0x380000.
                    if (permissionChanged == 1048576 || cachedPermissionResult === empty) {
                        cachedPermissionResult = ForwardingCallback(onNotificationPermissionRequestFinished, 21)
                        composer.updateRememberedValue(cachedPermissionResult)
                    }
                    composer.endReplaceGroup()
                    // rememberLauncherForActivityResult keeps one launcher for the
                    // RequestPermission contract, whose result is a Boolean, and uses the callback
                    // remembered just above.
                    val permissionLauncher = ComposeCalls.value(composer) { rememberLauncherForActivityResult(permissionContract, cachedPermissionResult as (Boolean) -> Unit) }
                    if (uiState.showNotificationPromotion) {
                        // The current tab is the first UserTab whose tab.id equals currentTabId.
                        // With no match, the name is null and an empty string goes to the
                        // resolver, and a null result from ScreenNameResolver.resolve falls back
                        // to DefaultScreenName.
                        val currentTab = uiState.tabs.firstOrNull { (it as UserTab).tab.id == currentTabId } as UserTab?
                        val tabName = currentTab?.name
                        val screenName = ScreenNameResolver.resolve(currentTabId, tabName ?: "", TimelineScreenName)
                            ?: DefaultScreenName
                        composer.startReplaceGroup(-1341810939)
                        var cachedPermissionFinished = composer.rememberedValue()
                        // A second ForwardingCallback over the same function, with 22 instead of
                        // 21, is kept in its own group under the same rebuild rule.
                        if (permissionChanged == 1048576 || cachedPermissionFinished === empty) {
                            cachedPermissionFinished = ForwardingCallback(onNotificationPermissionRequestFinished, 22)
                            composer.updateRememberedValue(cachedPermissionFinished)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1341806560)
                        // onNotificationPromotionDialogDismiss is slot 6, so a changed value reads
                        // 131072 in 0x70000.
                        val dismissInvalid = (dirty and 0x70000) == 131072
                        var cachedDismiss = composer.rememberedValue()
                        if (dismissInvalid || cachedDismiss === empty) {
                            cachedDismiss = q70.r_2(12, onNotificationPromotionDialogDismiss)
                            composer.updateRememberedValue(cachedDismiss)
                        }
                        composer.endReplaceGroup()
                        android.support.v4.media.session.b_2.f(screenName, permissionLauncher, cachedPermissionFinished as Function1<*, *>,
                            cachedDismiss as Function0<*>, null, composer, 64)
                    }
                    composer.endReplaceGroup()
                } else {
                    if (uiState !is TimelineLoading) {
                        composer.startReplaceGroup(-1341891537)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-1341787418)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                actualModifier = rootModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SubTabContent(timelineTabScrollState, onClickTabSetting, onRefresh, onCurrentScreenChanged,
                    currentScreenName, onNotificationPromotionDialogDismiss, onNotificationPermissionRequestFinished,
                    isPagingSameTab, isSelectedSameTab, resetSelectedSameTab, uiState, tabSettingBounds, data, turnOffTutorialTabOrder,
                    turnOffTutorialLoginPromotion, getTutorialLoginText, onClickAuth, updateUiStateLoginDialog,
                    turnOffDAccountLoginDialog, authLauncher, context, onClickKeywordRecommendClose,
                    onClickKeywordRecommendNeverDisplayed, onClickKeywordRecommendKeyword, actualModifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Puts a4_2.d, which receives the click callbacks, onPositioned and isRefreshing, in a
         * Box, followed by a 2 dp LinearProgressIndicator. changed and composer come first in the
         * parameter list. The slots follow another order: isRefreshing 1, onClickLogo 2, onRefresh
         * 3, onClickSetting 4, onClickSearch 5, onClickSort 6, onPositioned 7 and modifier 8.
         */
        @JvmStatic
        fun renderTopBar(
            changed: Int,
            composer: Composer,
            onClickLogo: () -> Unit,
            onRefresh: () -> Unit,
            onClickSetting: () -> Unit,
            onClickSearch: () -> Unit,
            onClickSort: () -> Unit,
            onPositioned: (Any?) -> Unit,
            modifier: Modifier?,
            isRefreshing: Boolean
        ) {
            composer.startRestartGroup(-1598160523)
            // onPositioned is not compared; its slot bits come only from changed. The skip test
            // needs bit 19 (524288), so the body can be skipped only when the caller set that
            // slot. modifier's slot is forced to 6 (0xc00000).
            val dirty = changed or (if (composer.changed(isRefreshing)) 4 else 2) or (if (composer.changedInstance(onClickLogo)) 32 else 16) or
                (if (composer.changedInstance(onRefresh)) 256 else 128) or (if (composer.changedInstance(onClickSetting)) 2048 else 1024) or
                (if (composer.changedInstance(onClickSearch)) 16384 else 8192) or (if (composer.changedInstance(onClickSort)) 131072 else 65536) or 0xc00000
            val actualModifier: Modifier?
            if ((0x492493 and dirty) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                val boxPolicy = ComposeNodes.boxPolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rootModifier = Modifier
                val materialized = ComposeNodes.materialize(composer, rootModifier)
                val constructor = ComposeNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, boxPolicy, localMap, compositeKeyHash, materialized)
                val shifted = dirty shr 6
                a4_2.d(((dirty shl 18) and 0x380000) or (((dirty shr 3) and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (0xe000 and (dirty shl 3)) or 0x30000), composer,
                    onClickLogo, onRefresh, onClickSearch, onClickSort, onClickSetting, onPositioned, null, isRefreshing)
                composer.startReplaceGroup(-2090735914)
                // The progress bar exists only while isRefreshing is true; thickness 2 is passed
                // both to padding and to height.
                if (isRefreshing) {
                    val thickness = 2f
                    ComposeCalls.call(composer) {
                        // The indicator has a 2 dp top padding, a 2 dp height, the full width and
                        // a transparent track. It is the Box's last child, so it draws above the
                        // bar.
                        LinearProgressIndicator(rootModifier.padding(0.dp, thickness.dp, 0.dp, 0.dp).height(thickness.dp).then(Modifier.fillMaxWidth()),
                            trackColor = Color.Transparent)
                    }
                }
                composer.endReplaceGroup()
                composer.endNode()
                actualModifier = rootModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(mx.m(changed, onClickLogo, onRefresh, onClickSetting, onClickSearch, onClickSort, onPositioned,
                    actualModifier, isRefreshing) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a tab row and a horizontal pager for a loaded timeline inside a Column, then
         * overlays the tab order tutorial, login promotion, account login dialog and keyword
         * recommendation as uiState asks. The pager content receives the remembered tab id,
         * previous tab id, screen name and page-changed states. A derived state combines them with
         * uiState into the current ScreenName. The effects after the layout are keyed on drag
         * state, current page, page from pagerState.p(), screen name, current tab id and Unit.
         */
        @JvmStatic
        fun renderTimelineTabs(
            uiState: TimelineLoaded,
            timelineTabScrollState: b0.d2_2,
            onRefresh: (Any?) -> Unit,
            onCurrentScreenChanged: (ScreenName) -> Unit,
            onClickTabSetting: () -> Unit,
            isPagingSameTab: Boolean,
            isSelectedSameTab: Boolean,
            resetSelectedSameTab: () -> Unit,
            tabSettingBounds: d2.c_2?,
            data: SportsSubTabListData,
            turnOffTutorialTabOrder: () -> Unit,
            turnOffTutorialLoginPromotion: () -> Unit,
            getTutorialLoginText: () -> Any?,
            onClickAuth: Function3<Any?, Any?, Any?, Any?>,
            updateUiStateLoginDialog: () -> Unit,
            turnOffDAccountLoginDialog: () -> Unit,
            authLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            context: Context,
            onClickKeywordRecommendClose: () -> Unit,
            onClickKeywordRecommendNeverDisplayed: () -> Unit,
            onClickKeywordRecommendKeyword: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int
        ) {
            composer.startRestartGroup(1358094418)
            // uiState is slot 1. timelineTabScrollState, slot 2, is never compared, and its bit
            // (0x10) is left out of the skip mask 0x12492483. The body does not use it; it only
            // goes to the restart lambda.
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(uiState)) 4 else 2) else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRefresh)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCurrentScreenChanged)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClickTabSetting)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(isPagingSameTab)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(isSelectedSameTab)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(resetSelectedSameTab)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(tabSettingBounds)) 67108864 else 33554432)
            }
            val dirtyFirst = if ((changed and 0x30000000) == 0) {
                // Bit 30 (0x40000000) chooses identity for data: with the bit set, data is
                // compared by changedInstance, otherwise by changed. renderTimelineContent always
                // sets this bit in the first word it passes.
                dirty or (if (if ((changed and 0x40000000) == 0) composer.changed(data) else composer.changedInstance(data)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(turnOffTutorialTabOrder)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(turnOffTutorialLoginPromotion)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(getTutorialLoginText)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClickAuth)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(updateUiStateLoginDialog)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(turnOffDAccountLoginDialog)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(authLauncher)) 1048576 else 524288)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(context)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClickKeywordRecommendClose)) 67108864 else 33554432)
            }
            val dirtySecond = if ((changed1 and 0x30000000) == 0) {
                dirty1 or (if (composer.changedInstance(onClickKeywordRecommendNeverDisplayed)) 536870912 else 268435456)
            } else {
                dirty1
            }
            // ORing 0x30 puts modifier's slot at 6, so modifier is never compared.
            val dirtyThird = (if ((changed2 and 6) == 0) changed2 or (if (composer.changedInstance(onClickKeywordRecommendKeyword)) 4 else 2) else changed2) or 0x30
            val actualModifier: Modifier?
            if ((dirtyFirst and 0x12492483) == 306783362 && (0x12492493 and dirtySecond) == 306783378 && (dirtyThird and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                // One logger serves the tab click handler, the tutorial, the login promotion, the
                // keyword callbacks and the page effect.
                val logger = composer.consume(ThemeLocals.logger) as AnalyticsService
                composer.startReplaceGroup(-1544780745)
                // uiStateChanged is 4 when uiState differed by equals. That value rebuilds the
                // page count, display tabs, page key and most effects below.
                val uiStateChanged = dirtyFirst and 0xe
                var cachedPageCount = composer.rememberedValue()
                val empty = Composer.Empty
                // TabEntryProvider(uiState, 0) is handed to rememberPagerState as its page count
                // lambda and is rebuilt with each new uiState.
                if (uiStateChanged == 4 || cachedPageCount === empty) {
                    cachedPageCount = TabEntryProvider(uiState, 0)
                    composer.updateRememberedValue(cachedPageCount)
                }
                composer.endReplaceGroup()
                // rememberPagerState starts at page 0 with offset 0 and reads the page count
                // through the remembered lambda whenever it needs it.
                val pagerState = ComposeCalls.value(composer) { rememberPagerState(0, 0f, cachedPageCount as () -> Int) }
                val currentPageHolder = pagerState.d
                val selectedTabEvent = uiState.selectedTabEvent
                val tabs = uiState.tabs
                // rememberUpdatedState keeps one State per value and updates it on each pass.
                // Effects that hold these states read the latest selected tab event, resume event
                // and scroll request without being restarted.
                val selectedTabEventState = ComposeCalls.value(composer) { rememberUpdatedState(selectedTabEvent) }
                val resumeEventState = ComposeCalls.value(composer) { rememberUpdatedState(uiState.resumeEvent) }
                val scrollRequestState = ComposeCalls.value(composer) { rememberUpdatedState(uiState.scrollRequest) }
                composer.startReplaceGroup(-1544771778)
                var cachedTabId = composer.rememberedValue()
                if (cachedTabId === empty) {
                    // The two tab id states start as empty strings and the screen name starts at
                    // TimelineScreenName. All three are created once and shared with the pager
                    // content and the effects.
                    cachedTabId = mutableStateOf("")
                    composer.updateRememberedValue(cachedTabId)
                }
                val screenTabIdState = cachedTabId as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1544769890)
                var cachedPreviousTabId = composer.rememberedValue()
                if (cachedPreviousTabId === empty) {
                    cachedPreviousTabId = mutableStateOf("")
                    composer.updateRememberedValue(cachedPreviousTabId)
                }
                val previousTabIdState = cachedPreviousTabId as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1544767928)
                var cachedScreenName = composer.rememberedValue()
                if (cachedScreenName === empty) {
                    cachedScreenName = mutableStateOf(TimelineScreenName)
                    composer.updateRememberedValue(cachedScreenName)
                }
                val screenNameState = cachedScreenName as MutableState<Any?>
                composer.endReplaceGroup()
                // screenTabIdState must hold a String; the cast throws if it ever holds another
                // type.
                val screenTabId = screenTabIdState.value as String
                composer.startReplaceGroup(-1544764294)
                // The derived screen name is recreated when the tab id value or tabs change, not
                // when the state objects change. Between rebuilds, derivedStateOf recomputes from
                // uiState and the states it reads.
                val screenNameInvalid = composer.changed(screenTabId) or composer.changed(tabs)
                var cachedCurrentScreenName = composer.rememberedValue()
                if (screenNameInvalid || cachedCurrentScreenName === empty) {
                    cachedCurrentScreenName = derivedStateOf(ay.l0_2(uiState, screenTabIdState, screenNameState, 29) as () -> Any?)
                    composer.updateRememberedValue(cachedCurrentScreenName)
                }
                val currentScreenNameState = cachedCurrentScreenName as y2_2
                composer.endReplaceGroup()
                val interactionSource = pagerState.r
                // isDraggedState is stored without a replace group of its own. The interaction
                // effect gets it together with the pager's interaction source and is relaunched
                // when that source changes.
                var cachedDragged = composer.rememberedValue()
                if (cachedDragged === empty) {
                    cachedDragged = mutableStateOf(false)
                    composer.updateRememberedValue(cachedDragged)
                }
                val isDraggedState = cachedDragged as MutableState<Any?>
                val interactionChanged = composer.changed(interactionSource)
                var cachedInteraction = composer.rememberedValue()
                if (interactionChanged || cachedInteraction === empty) {
                    cachedInteraction = f0.e_2(interactionSource, isDraggedState, null, 0)
                    composer.updateRememberedValue(cachedInteraction)
                }
                ComposeCalls.call(composer) { LaunchedEffect(interactionSource, cachedInteraction as suspend CoroutineScope.() -> Unit) }
                composer.startReplaceGroup(-1544748351)
                var cachedWasDragged = composer.rememberedValue()
                if (cachedWasDragged === empty) {
                    cachedWasDragged = mutableStateOf(false)
                    composer.updateRememberedValue(cachedWasDragged)
                }
                val wasDraggedState = cachedWasDragged as MutableState<Any?>
                composer.endReplaceGroup()
                val settingTabTitle = ComposeCalls.value(composer) { stringResource(R.string.setting_tab_title) }
                composer.startReplaceGroup(-1544744364)
                var cachedDisplayTabs = composer.rememberedValue()
                // The display tabs are derived from uiState and the setting tab title and rebuilt
                // only with a new uiState, so the title in use is the one read when the derived
                // state was built.
                if (uiStateChanged == 4 || cachedDisplayTabs === empty) {
                    cachedDisplayTabs = derivedStateOf(sx.f_2(17, uiState, settingTabTitle) as () -> Any?)
                    composer.updateRememberedValue(cachedDisplayTabs)
                }
                val displayTabsState = cachedDisplayTabs as y2_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1544739225)
                var cachedTabSettingPosition = composer.rememberedValue()
                if (cachedTabSettingPosition === empty) {
                    cachedTabSettingPosition = mutableStateOf(null)
                    composer.updateRememberedValue(cachedTabSettingPosition)
                }
                val tabSettingPositionState = cachedTabSettingPosition as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1544736447)
                var cachedPageChanged = composer.rememberedValue()
                if (cachedPageChanged === empty) {
                    cachedPageChanged = mutableStateOf(false)
                    composer.updateRememberedValue(cachedPageChanged)
                }
                val pageChangedState = cachedPageChanged as MutableState<Any?>
                composer.endReplaceGroup()
                // Two nodes nest here: a Box holding the Column and the overlays, and a Column
                // holding the tab row and pager. The Column closes after the pager, and the Box
                // closes after the keyword recommendation. Both use the same node constructor.
                val boxPolicy = ComposeNodes.boxPolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val rootModifier = Modifier
                val boxMaterialized = ComposeNodes.materialize(composer, rootModifier)
                val constructor = ComposeNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, boxPolicy, boxLocals, boxHash, boxMaterialized)
                // fillMaxSize is used for the Column and, wrapped by e_2.w, for the pager.
                val fillMaxSize = Modifier.fillMaxSize()
                val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ComposeNodes.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, columnPolicy, columnLocals, columnHash, columnMaterialized)
                var cachedCoroutineScope = composer.rememberedValue()
                if (cachedCoroutineScope === empty) {
                    cachedCoroutineScope = ComposeNodes.coroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(cachedCoroutineScope)
                }
                val coroutineScope = cachedCoroutineScope as CoroutineScope
                // displayTabs is read from the derived state, so this scope recomposes when the
                // derived value changes.
                val displayTabs = displayTabsState.value as r60.e_2
                val fixedTabs = uiState.fixedTabs
                val currentPage = (currentPageHolder.v as j1.f1_2).g()
                val tabRowModifier = com.bumptech.glide.e_2.w(rootModifier)
                composer.startReplaceGroup(-1076134515)
                val tabClickStateChanged = composer.changed(displayTabsState) or composer.changedInstance(logger) or composer.changed(currentScreenNameState)
                val tabSettingChanged = dirtyFirst and 0xe000
                // The tab click handler is rebuilt when the derived states or logger change,
                // onClickTabSetting's slot is 4 (16384 in 0xe000), the scope or pager state
                // differs, or uiState changed.
                val tabClickInvalid = tabClickStateChanged or (tabSettingChanged == 16384) or composer.changedInstance(coroutineScope) or
                    composer.changed(pagerState) or (uiStateChanged == 4)
                var cachedTabClick = composer.rememberedValue()
                if (tabClickInvalid || cachedTabClick === empty) {
                    cachedTabClick = FollowEventHandler(logger, onClickTabSetting, coroutineScope, displayTabsState, currentScreenNameState, pagerState, uiState)
                    composer.updateRememberedValue(cachedTabClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1076069324)
                var cachedSettingClick = composer.rememberedValue()
                if (tabSettingChanged == 16384 || cachedSettingClick === empty) {
                    cachedSettingClick = a1.b2_2(21, onClickTabSetting)
                    composer.updateRememberedValue(cachedSettingClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1076067404)
                var cachedPositionSetter = composer.rememberedValue()
                // The position setter is built once around tabSettingPositionState, the same state
                // the tab order tutorial test reads further down.
                if (cachedPositionSetter === empty) {
                    cachedPositionSetter = StateSetterLambda(tabSettingPositionState, 10)
                    composer.updateRememberedValue(cachedPositionSetter)
                }
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.o(displayTabs, fixedTabs, currentPage, tabRowModifier, cachedTabClick as Function1<*, *>,
                    cachedSettingClick as Function1<*, *>, cachedPositionSetter as Function1<*, *>, composer, 1572864)
                val topCenter = x1.c_2.U
                val pagerModifier = com.bumptech.glide.e_2.w(fillMaxSize)
                composer.startReplaceGroup(-1076054249)
                var cachedPageKey = composer.rememberedValue()
                if (uiStateChanged == 4 || cachedPageKey === empty) {
                    cachedPageKey = u0.p_2(uiState, 8)
                    composer.updateRememberedValue(cachedPageKey)
                }
                composer.endReplaceGroup()
                // The pager gets the page key lambda, rebuilt with uiState, the pagerState and a
                // content lambda kept by rememberComposableLambda. The content's states are the
                // same objects the derived screen name reads.
                eb.c_2.e(0.0f, 1, 1597440, 15276, null, null, null, null, composer, cachedPageKey as Function1<*, *>, null,
                    pagerState, null,
                    ComposeCalls.value(composer) {
                        val pageContent = SportsPagerContent(uiState, data, onRefresh, isPagingSameTab, isSelectedSameTab, resetSelectedSameTab,
                            screenTabIdState as MutableState<String>, previousTabIdState as MutableState<String>, screenNameState, pageChangedState)
                        // The adapter hands pageContent.apply the PagerScope receiver and the page
                        // index, matching the PagerScope.(Int) shape the pager expects.
                        val pageLambda: @Composable PagerScope.(Int) -> Unit = { page -> pageContent.apply(this, page) }
                        rememberComposableLambda(967950735, true, pageLambda)
                    },
                    topCenter, pagerModifier, false)
                composer.endNode()
                val tabSettingPosition = tabSettingPositionState.value as d2.c_2?
                composer.startReplaceGroup(-1684315061)
                // The tab order tutorial needs all three: the flag, a tab setting position and
                // tabSettingBounds. Its flags take turnOffTutorialTabOrder from dirtySecond and
                // move tabSettingBounds from slot 9 to slot 5, for example 67108864 shr 12 =
                // 16384.
                if (uiState.showTabOrderTutorial && tabSettingPosition != null && tabSettingBounds != null) {
                    com.bumptech.glide.e_2.q(turnOffTutorialTabOrder, logger, currentScreenNameState.value as ScreenName,
                        tabSettingPosition, tabSettingBounds, null, composer,
                        (dirtySecond and 0xe) or ((dirtyFirst shr 12) and 0xe000))
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1684298128)
                if (uiState.showLoginPromotion && !uiState.isLoggedIn) {
                    composer.startReplaceGroup(-1684290397)
                    var cachedAuthClick = composer.rememberedValue()
                    // onClickAuth is slot 4 of the second word, so a changed value reads 2048 in
                    // 0x1c00.
                    if ((dirtySecond and 0x1c00) == 2048 || cachedAuthClick === empty) {
                        cachedAuthClick = a1.e2_2(onClickAuth, 9)
                        composer.updateRememberedValue(cachedAuthClick)
                    }
                    val onClickLogin = cachedAuthClick as Function3<Any?, Any?, Any?, Any?>
                    composer.endReplaceGroup()
                    // The flags keep turnOffTutorialLoginPromotion's slot as it is (0x70) and move
                    // getTutorialLoginText from slot 3 to slot 1 with shr 6, following the
                    // callee's argument order.
                    com.bumptech.glide.e_2.p(getTutorialLoginText, turnOffTutorialLoginPromotion, onClickLogin, logger,
                        currentScreenNameState.value as ScreenName, null, composer,
                        (dirtySecond and 0x70) or ((dirtySecond shr 6) and 0xe))
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1684280022)
                if (uiState.showDAccountLoginDialog) {
                    val screenName = currentScreenNameState.value as ScreenName
                    composer.startReplaceGroup(-1684275205)
                    // The login action is rebuilt when updateUiStateLoginDialog's slot is 4 (16384
                    // in 0xe000) or when the launcher or context instance changes.
                    val loginInvalid = ((dirtySecond and 0xe000) == 16384) or composer.changedInstance(authLauncher) or composer.changedInstance(context)
                    var cachedLogin = composer.rememberedValue()
                    if (loginInvalid || cachedLogin === empty) {
                        cachedLogin = DispatchAction(updateUiStateLoginDialog, authLauncher, context, 0)
                        composer.updateRememberedValue(cachedLogin)
                    }
                    composer.endReplaceGroup()
                    // The flags move turnOffDAccountLoginDialog from slot 6 to slot 2 with shr 12;
                    // a changed 131072 becomes 32.
                    com.bumptech.glide.c_2.b((dirtySecond shr 12) and 0x70, screenName, composer, turnOffDAccountLoginDialog,
                        cachedLogin as Function0<*>, null)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1684263140)
                // keywordRecommend is read twice. The non-null assertion relies on the null test
                // just above and on no change in between.
                if (uiState.keywordRecommend != null) {
                    val recommendTabs = com.bumptech.glide.e_2.M(tabs)
                    val keywordRecommend = uiState.keywordRecommend!!
                    val screenName = currentScreenNameState.value as ScreenName
                    composer.startReplaceGroup(-1684253444)
                    // close is rebuilt when its slot 9 is 4 (67108864), never-displayed when slot
                    // 10 is 4 (536870912), and the keyword click when slot 1 of the third word is
                    // 4. All three are also rebuilt with a new logger or derived screen name.
                    val closeInvalid = composer.changedInstance(logger) or composer.changed(currentScreenNameState) or ((0xe000000 and dirtySecond) == 67108864)
                    var cachedClose = composer.rememberedValue()
                    if (closeInvalid || cachedClose === empty) {
                        cachedClose = TrackedClickAction(logger, onClickKeywordRecommendClose, currentScreenNameState, 1)
                        composer.updateRememberedValue(cachedClose)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1684238842)
                    val neverInvalid = composer.changedInstance(logger) or composer.changed(currentScreenNameState) or
                        ((0x70000000 and dirtySecond) == 536870912)
                    var cachedNever = composer.rememberedValue()
                    if (neverInvalid || cachedNever === empty) {
                        cachedNever = TrackedClickAction(logger, onClickKeywordRecommendNeverDisplayed, currentScreenNameState, 0)
                        composer.updateRememberedValue(cachedNever)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1684223795)
                    val keywordInvalid = composer.changed(recommendTabs) or composer.changedInstance(logger) or composer.changed(currentScreenNameState) or
                        ((dirtyThird and 0xe) == 4)
                    var cachedKeyword = composer.rememberedValue()
                    if (keywordInvalid || cachedKeyword === empty) {
                        val keywordClick = dx.m0_2(recommendTabs, logger, onClickKeywordRecommendKeyword, currentScreenNameState, 22)
                        composer.updateRememberedValue(keywordClick)
                        cachedKeyword = keywordClick
                    }
                    composer.endReplaceGroup()
                    wm.l.d(keywordRecommend, screenName, recommendTabs, cachedClose as Function0<*>, cachedNever as Function0<*>,
                        cachedKeyword as Function2<*, *, *>, null, composer, 8)
                }
                composer.endReplaceGroup()
                composer.endNode()
                // The effects follow the closed Box and emit no layout. The DisposableEffect keyed
                // on the lifecycle owner disposes its old block and runs the current one when the
                // owner changes.
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                composer.startReplaceGroup(-1544419672)
                val resumeChanged = composer.changed(resumeEventState)
                var cachedObserver = composer.rememberedValue()
                if (resumeChanged || cachedObserver === empty) {
                    cachedObserver = StateSetterLambda(resumeEventState, 8)
                    composer.updateRememberedValue(cachedObserver)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { DisposableEffect(lifecycleOwner, cachedObserver as DisposableEffectScope.() -> DisposableEffectResult) }
                composer.startReplaceGroup(-1544417241)
                val draggedChanged = composer.changed(isDraggedState)
                var cachedDraggedEffect = composer.rememberedValue()
                if (draggedChanged || cachedDraggedEffect === empty) {
                    // The key is the remembered isDraggedState object, not its value, so this
                    // effect is launched once and is not restarted when dragging starts or stops.
                    cachedDraggedEffect = SuspendTask(isDraggedState, wasDraggedState, null, 17)
                    composer.updateRememberedValue(cachedDraggedEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(isDraggedState, cachedDraggedEffect as suspend CoroutineScope.() -> Unit) }
                // The DisposableEffect keyed on tabs and the current page disposes and reruns
                // FollowEventHandler whenever either changes. That handler holds uiState,
                // pagerState, logger and the tab id, dragged, previous tab id and page-changed
                // states.
                val currentPageKey = (currentPageHolder.v as j1.f1_2).g()
                composer.startReplaceGroup(-1544409185)
                val pageInvalid = (uiStateChanged == 4) or composer.changed(pagerState) or composer.changedInstance(logger)
                var cachedPageEffect = composer.rememberedValue()
                if (pageInvalid || cachedPageEffect === empty) {
                    val pageEffect = FollowEventHandler(uiState, pagerState, logger, screenTabIdState, wasDraggedState, previousTabIdState, pageChangedState)
                    composer.updateRememberedValue(pageEffect)
                    cachedPageEffect = pageEffect
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { DisposableEffect(tabs, currentPageKey, cachedPageEffect as DisposableEffectScope.() -> DisposableEffectResult) }
                // settledPage and targetPage both come from pagerState.p(), so the two effects
                // keyed on them see the same page value.
                val settledPage = pagerState.p()
                composer.startReplaceGroup(-1544351247)
                val settledInvalid = composer.changed(pagerState) or (uiStateChanged == 4)
                var cachedSettledEffect = composer.rememberedValue()
                if (settledInvalid || cachedSettledEffect === empty) {
                    cachedSettledEffect = MultiLambda(pagerState, uiState, previousTabIdState, 9)
                    composer.updateRememberedValue(cachedSettledEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { DisposableEffect(tabs, settledPage, cachedSettledEffect as DisposableEffectScope.() -> DisposableEffectResult) }
                val targetPage = pagerState.p()
                composer.startReplaceGroup(-1544338493)
                // The select effect holds selectedTabEventState, whose value updates without a
                // restart. It restarts when targetPage or tabs change and is rebuilt with a new
                // uiState or pagerState.
                val selectInvalid = (uiStateChanged == 4) or composer.changed(pagerState) or composer.changed(selectedTabEventState)
                var cachedSelectEffect = composer.rememberedValue()
                if (selectInvalid || cachedSelectEffect === empty) {
                    cachedSelectEffect = SuspendActionLambda(uiState, pagerState, selectedTabEventState, null, 13)
                    composer.updateRememberedValue(cachedSelectEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(targetPage, tabs, cachedSelectEffect as suspend CoroutineScope.() -> Unit) }
                val currentScreenName = currentScreenNameState.value as ScreenName
                composer.startReplaceGroup(-1544328136)
                // onCurrentScreenChanged is slot 4, read as 2048 in 0x1c00 when changed. The
                // effect restarts on every new currentScreenName.
                val screenInvalid = ((dirtyFirst and 0x1c00) == 2048) or composer.changed(currentScreenNameState)
                var cachedScreenEffect = composer.rememberedValue()
                if (screenInvalid || cachedScreenEffect === empty) {
                    cachedScreenEffect = dx.MutableState<Any?>(onCurrentScreenChanged, currentScreenNameState, null, 27)
                    composer.updateRememberedValue(cachedScreenEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(currentScreenName, cachedScreenEffect as suspend CoroutineScope.() -> Unit) }
                val currentTabId = uiState.currentTabId
                composer.startReplaceGroup(-1544324305)
                val tabInvalid = composer.changed(pagerState) or (uiStateChanged == 4)
                var cachedTabEffect = composer.rememberedValue()
                if (tabInvalid || cachedTabEffect === empty) {
                    cachedTabEffect = SuspendTask(uiState, pagerState, null, 18)
                    composer.updateRememberedValue(cachedTabEffect)
                }
                composer.endReplaceGroup()
                // The effect is keyed on currentTabId, so a new current tab id from uiState
                // relaunches the block that holds uiState and pagerState.
                ComposeCalls.call(composer) { LaunchedEffect(currentTabId, cachedTabEffect as suspend CoroutineScope.() -> Unit) }
                composer.startReplaceGroup(-1544301669)
                val scrollInvalid = composer.changed(scrollRequestState) or composer.changed(pagerState)
                var cachedScrollEffect = composer.rememberedValue()
                if (scrollInvalid || cachedScrollEffect === empty) {
                    cachedScrollEffect = SuspendTask(scrollRequestState, pagerState, null, 19)
                    composer.updateRememberedValue(cachedScrollEffect)
                }
                composer.endReplaceGroup()
                // The effect is keyed on Unit and launched once. It holds scrollRequestState,
                // whose value follows uiState.scrollRequest on every pass.
                ComposeCalls.call(composer) { LaunchedEffect(Unit, cachedScrollEffect as suspend CoroutineScope.() -> Unit) }
                actualModifier = rootModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ScreenContentLambda(uiState, timelineTabScrollState, onRefresh, onCurrentScreenChanged, onClickTabSetting,
                    isPagingSameTab, isSelectedSameTab, resetSelectedSameTab, tabSettingBounds, data, turnOffTutorialTabOrder,
                    turnOffTutorialLoginPromotion, getTutorialLoginText, onClickAuth, updateUiStateLoginDialog,
                    turnOffDAccountLoginDialog, authLauncher, context, onClickKeywordRecommendClose,
                    onClickKeywordRecommendNeverDisplayed, onClickKeywordRecommendKeyword, actualModifier, changed, changed1, changed2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a column on the keywordBackground color with a caption title, an 8 dp spacer and a
         * horizontally scrolling row of sub keyword chips spaced 8 dp apart. Each chip gets
         * contains, true when its id is among userTabs' tab ids, and a click lambda holding
         * onClick, its index and its keyword. A null items still draws the title and an empty row.
         */
        @JvmStatic
        fun renderRecommendedKeywords(items: r60.b_2?, userTabs: r60.b_2, onClick: Function3<Any?, Any?, Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-430436913)
            // items is compared by instance when bit 8 of changed is set, else by equals.
            // renderKeywordTabs clears this whole slot, so calls from there compare with equals.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(userTabs)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // The skip test covers bit 0 and the four slots, so a new modifier also makes the body
            // run.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val scrollState = ComposeCalls.value(composer) { rememberScrollState() }
                val flowState = ob.l.F0(composer)
                composer.startReplaceGroup(-172131232)
                val scrollChanged = composer.changed(scrollState)
                var cachedScrollEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (scrollChanged || cachedScrollEffect === empty) {
                    // The scroll effect is keyed on items, so each new sub keyword list relaunches
                    // it with the same scrollState.
                    cachedScrollEffect = mw.u_2(scrollState, null, 23)
                    composer.updateRememberedValue(cachedScrollEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(items, cachedScrollEffect as suspend CoroutineScope.() -> Unit) }
                val colorsLocal = ThemeLocals.colors
                // The background is applied before the 12 dp vertical padding, so the color also
                // fills the padded area.
                val columnModifier = modifier.background((composer.consume(colorsLocal) as AppColors).keywordBackground, RectangleShape).padding(horizontal = 0.dp, vertical = 12.dp)
                val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ComposeNodes.materialize(composer, columnModifier)
                val constructor = ComposeNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, columnPolicy, columnLocals, columnHash, columnMaterialized)
                val title = ComposeCalls.value(composer) { stringResource(R.string.nurturing_keyword_promotion_recommend) }
                val textStyle = (composer.consume(ThemeLocals.typography) as AppTypography).caption
                val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary
                val baseModifier = Modifier
                // The same 20 dp is the title's start padding and the row's horizontal padding, so
                // the first chip lines up with the title.
                val horizontalPadding = 20f
                ComposeCalls.Text(title, baseModifier.padding(horizontalPadding.dp, 0.dp, 0.dp, 0.dp), textColor.value.toLong(), 0L, null, 0L, null, 0,
                    0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064)
                val spacing = 8f
                ComposeCalls.call(composer) { Spacer(baseModifier.height(spacing.dp)) }
                val scrollModifier = Modifier.fillMaxWidth().horizontalScroll(scrollState, false)
                composer.startReplaceGroup(1900866916)
                val scrollStateChanged = composer.changed(scrollState)
                var cachedHandler = composer.rememberedValue()
                if (scrollStateChanged || cachedHandler === empty) {
                    cachedHandler = PointerInputHandlerLambda(scrollState, 0)
                    composer.updateRememberedValue(cachedHandler)
                }
                val handler = cachedHandler as PointerInputEventHandler
                composer.endReplaceGroup()
                // The row fills the width, scrolls with scrollState, and handles pointer input
                // through PointerInputHandlerLambda. The 20 dp padding comes after the scroll, so
                // it lies inside the scrolled content.
                val rowModifier = scrollModifier.pointerInput(Unit, handler).padding(horizontal = horizontalPadding.dp)
                val rowPolicy = ComposeNodes.rowPolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeNodes.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, rowPolicy, rowLocals, rowHash, rowMaterialized)
                composer.startReplaceGroup(-1646364172)
                if (items != null) {
                    (items as Iterable<*>).forEachIndexed { index, element ->
                        val keyword = element as SubKeyword
                        val label = a4_2.F(keyword.name, composer)
                        val userTabIds = (userTabs as Iterable<*>).map { (it as UserTab).tab.id }
                        val contains = userTabIds.contains(keyword.id)
                        // Unlike in renderKeywordTabs, chips here get no layoutId; the row places
                        // them in order.
                        val itemModifier = com.bumptech.glide.e_2.Q(baseModifier, flowState)
                        composer.startReplaceGroup(1986515933)
                        // userTabs is not a rebuild key because l70.z_2 is built only from
                        // onClick, index and keyword. A changed onClick slot reads 256 in 0x380.
                        val clickInvalid = ((dirty and 0x380) == 256) or composer.changed(index) or composer.changedInstance(keyword)
                        var cachedClick = composer.rememberedValue()
                        if (clickInvalid || cachedClick === empty) {
                            cachedClick = l70.z_2(onClick, index, keyword, 1)
                            composer.updateRememberedValue(cachedClick)
                        }
                        composer.endReplaceGroup()
                        a4_2.e(contains, itemModifier, label, cachedClick as Function0<*>, composer, 0, 0)
                    }
                }
                o3_2.q(composer, false, true, true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ComposeSlotLambda(items, userTabs, onClick, modifier, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Fills the screen with a Surface whose content holds uiState, onRefresh and the logger.
         * Alongside it runs a LaunchedEffect keyed on uiState whose block holds uiState and the
         * eight navigation and error callbacks.
         */
        @JvmStatic
        fun renderSplashNavigation(
            uiState: SplashUiState,
            onNavigateToMain: () -> Unit,
            onNavigateToIntro: () -> Unit,
            onNavigateToApplicationStopped: () -> Unit,
            onNavigateToApplicationForceUpdate: () -> Unit,
            onNavigateToApplicationOptionUpdate: () -> Unit,
            onNavigateToTermsAcceptUpdate: () -> Unit,
            onNavigateToGooglePlayServicesNotAvailable: () -> Unit,
            onShowError: () -> Unit,
            onRefresh: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-412767585)
            // Every argument except modifier is compared by identity on each call, whatever the
            // caller's bits. Ten three-bit slots and bit 0 fill 31 bits, so modifier has no slot.
            val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or (if (composer.changedInstance(onNavigateToMain)) 32 else 16) or
                (if (composer.changedInstance(onNavigateToIntro)) 256 else 128) or (if (composer.changedInstance(onNavigateToApplicationStopped)) 2048 else 1024) or
                (if (composer.changedInstance(onNavigateToApplicationForceUpdate)) 16384 else 8192) or
                (if (composer.changedInstance(onNavigateToApplicationOptionUpdate)) 131072 else 65536) or
                (if (composer.changedInstance(onNavigateToTermsAcceptUpdate)) 1048576 else 524288) or
                (if (composer.changedInstance(onNavigateToGooglePlayServicesNotAvailable)) 8388608 else 4194304) or
                (if (composer.changedInstance(onShowError)) 67108864 else 33554432) or (if (composer.changedInstance(onRefresh)) 536870912 else 268435456)
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val logger = composer.consume(ThemeLocals.logger) as AnalyticsService
                ComposeCalls.call(composer) {
                    Surface(modifier.fillMaxSize(),
                        content = rememberComposableLambda(-897773894, true, ComposeLambda(uiState, onRefresh, logger, 1)) as @Composable () -> Unit)
                }
                composer.startReplaceGroup(-786076354)
                // Each navigation callback's slot is compared with its 4 value: 32, 256, 2048, and
                // so on up to 67108864. onRefresh's slot 9 is not compared, because SplashNavigationCoroutine does
                // not receive onRefresh; only the surface content above captures it.
                val navigationInvalid = ((dirty and 0x380) == 256) or composer.changedInstance(uiState) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                    ((0x380000 and dirty) == 1048576) or ((0x1c00000 and dirty) == 8388608) or ((dirty and 0xe000000) == 67108864)
                var cachedNavigation = composer.rememberedValue()
                if (navigationInvalid || cachedNavigation === Composer.Empty) {
                    // The block receives onNavigateToIntro before onNavigateToMain, the reverse of
                    // the parameter order.
                    val navigation = SplashNavigationCoroutine(uiState, onNavigateToIntro, onNavigateToMain, onNavigateToApplicationStopped,
                        onNavigateToApplicationForceUpdate, onNavigateToApplicationOptionUpdate,
                        onNavigateToTermsAcceptUpdate, onNavigateToGooglePlayServicesNotAvailable, onShowError, null)
                    composer.updateRememberedValue(navigation)
                    cachedNavigation = navigation
                }
                composer.endReplaceGroup()
                // Each uiState that differs by equals cancels the running block and launches the
                // one currently remembered.
                ComposeCalls.call(composer) { LaunchedEffect(uiState, cachedNavigation as suspend CoroutineScope.() -> Unit) }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SplashContentLambda(uiState, onNavigateToMain, onNavigateToIntro, onNavigateToApplicationStopped,
                    onNavigateToApplicationForceUpdate, onNavigateToApplicationOptionUpdate,
                    onNavigateToTermsAcceptUpdate, onNavigateToGooglePlayServicesNotAvailable, onShowError, onRefresh,
                    modifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a SportsSubTabViewModel's paging list in a Box, choosing a loading indicator, an
         * error view, an empty view or the list from the refresh load state and item count. Before
         * the Box it wires PullRefreshContent, RefreshableTab, TabSelector and AdsTabContent to
         * remembered states and callbacks. refreshIndicatorState and listReadyState are handed to
         * several of these and to the list content, so all of them share one pair of flags.
         */
        @JvmStatic
        fun renderGenreTab(
            currentTab: String,
            fixedCurrentTab: String,
            tab: UserTab,
            isPagingSameTab: Boolean,
            resetIsPagingSameTabId: sx.k_2,
            isSelected: Boolean,
            isVisible: Boolean,
            isResumed: Boolean,
            currentScreenName: ScreenName,
            eventParam: String,
            isPullRefreshing: Boolean,
            pullRefreshEnabled: Boolean,
            onRefresh: (Any?) -> Unit,
            setPullRefreshing: (Boolean) -> Unit,
            isSelectedSameTab: Boolean,
            resetSelectedSameTab: () -> Unit,
            viewModel: SportsSubTabViewModel,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-926506611)
            // dirty holds currentTab through eventParam in slots 1 to 10. dirty1 holds
            // isPullRefreshing through viewModel in slots 1 to 7, with modifier's slot 8 forced to
            // 6 (0xc00000).
            val dirty = changed or (if (composer.changed(currentTab)) 4 else 2) or (if (composer.changed(fixedCurrentTab)) 32 else 16) or
                (if (composer.changed(tab)) 256 else 128) or (if (composer.changed(isPagingSameTab)) 2048 else 1024) or
                (if (composer.changedInstance(resetIsPagingSameTabId)) 16384 else 8192) or (if (composer.changed(isSelected)) 131072 else 65536) or
                (if (composer.changed(isVisible)) 1048576 else 524288) or (if (composer.changed(isResumed)) 8388608 else 4194304) or
                (if (composer.changed(currentScreenName)) 67108864 else 33554432) or (if (composer.changed(eventParam)) 536870912 else 268435456)
            // The pullRefreshEnabled test is written inverted but still yields 32 when the value
            // changed and 16 when it did not.
            val dirty1 = (if (composer.changed(isPullRefreshing)) 4 else 2) or (if (!composer.changed(pullRefreshEnabled)) 16 else 32) or
                (if (composer.changedInstance(onRefresh)) 256 else 128) or (if (composer.changedInstance(setPullRefreshing)) 2048 else 1024) or
                (if (composer.changed(isSelectedSameTab)) 16384 else 8192) or (if (composer.changedInstance(resetSelectedSameTab)) 131072 else 65536) or
                (if (composer.changedInstance(viewModel)) 1048576 else 524288) or 0xc00000
            val actualModifier: Modifier?
            if ((dirty and 0x12492493) == 306783378 && (0x492493 and dirty1) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                composer.startReplaceGroup(357342958)
                var cachedLoading = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedLoading === empty) {
                    cachedLoading = mutableStateOf(false)
                    composer.updateRememberedValue(cachedLoading)
                }
                // isLoadingState starts false. RefreshableTab gets its value, and the reselect
                // callback holds the state itself.
                val isLoadingState: y2_2 = cachedLoading as MutableState<Any?>
                composer.endReplaceGroup()
                var cachedCoroutineScope = composer.rememberedValue()
                if (cachedCoroutineScope === empty) {
                    cachedCoroutineScope = ComposeNodes.coroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(cachedCoroutineScope)
                }
                val coroutineScope = cachedCoroutineScope as CoroutineScope
                composer.startReplaceGroup(357346505)
                val cachedPullState = composer.rememberedValue()
                // One SnackbarHostState is remembered here. It goes both to PullRefreshContent and
                // to the bottom-center call at the end of the Box.
                val pullRefreshState = (if (cachedPullState === empty) SnackbarHostState().also { composer.updateRememberedValue(it) } else cachedPullState) as SnackbarHostState
                composer.endReplaceGroup()
                val context = composer.consume(LocalContext) as Context
                // The Activity comes from the f.j_2.a composition local, and the cast throws if
                // the provided value is not an Activity.
                val activity = composer.consume(f.j_2.a) as Activity
                val logger = composer.consume(ThemeLocals.logger) as AnalyticsService
                val pagingFlow = viewModel.pagingFlow
                val genreId = viewModel.genreId
                // collectAsLazyPagingItems collects pagingFlow in the composition, so the flow
                // must emit PagingData. The returned object is the one every list, refresh and ad
                // call below refers to.
                val pagingItems = ComposeCalls.value(composer) { (pagingFlow as Flow<PagingData<Any>>).collectAsLazyPagingItems() }
                val adConfigState = ComposeCalls.value(composer) { viewModel.adConfig.collectAsStateWithLifecycle() }
                val scrollEventState = jk.t1_2.k(viewModel.scrollEvents, com.bumptech.glide.e_2.N(kotlin.collections.r0_2.c()),
                    (composer.consume(LocalLifecycleOwner) as y5.s_2).k(), null, composer, 0, 12)
                val showKeywordPromotionState = ComposeCalls.value(composer) { viewModel.showKeywordPromotion.collectAsStateWithLifecycle() }
                // The collected State's value is read right away, so this scope recomposes on
                // every new keyword list. The value must be an r60.b_2.
                val keywordItems = ComposeCalls.value(composer) { viewModel.keywordItems.collectAsStateWithLifecycle() }.value as r60.b_2
                val userTabsState = ComposeCalls.value(composer) { viewModel.userTabs.collectAsStateWithLifecycle() }
                composer.startReplaceGroup(357377454)
                var cachedRefreshIndicator = composer.rememberedValue()
                if (cachedRefreshIndicator === empty) {
                    cachedRefreshIndicator = mutableStateOf(false)
                    composer.updateRememberedValue(cachedRefreshIndicator)
                }
                val refreshIndicatorState = cachedRefreshIndicator as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(357379438)
                var cachedListReady = composer.rememberedValue()
                if (cachedListReady === empty) {
                    cachedListReady = mutableStateOf(false)
                    composer.updateRememberedValue(cachedListReady)
                }
                val listReadyState = cachedListReady as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(357381578)
                val screenNameChanged = 0xe000000 and dirty
                val resumedChanged = dirty and 0x1c00000
                // firstDisplayState is recreated as true when currentScreenName or isResumed reads
                // as changed. Example: isResumed going from false to true sets slot 8 to 4
                // (8388608), and a fresh true state replaces the old one.
                val firstDisplayInvalid = (if (screenNameChanged != 67108864) 0 else 1) or (if (resumedChanged == 8388608) 1 else 0)
                var cachedFirstDisplay = composer.rememberedValue()
                if (firstDisplayInvalid != 0 || cachedFirstDisplay === empty) {
                    cachedFirstDisplay = mutableStateOf(true)
                    composer.updateRememberedValue(cachedFirstDisplay)
                }
                val firstDisplayState = cachedFirstDisplay as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(357408316)
                val selectedChanged = dirty and 0x70000
                // The refresh effect is rebuilt when isPullRefreshing (slot 1 of dirty1),
                // isSelected (131072) or isResumed (8388608) changed, or when the view model or
                // paging items instance differs. Its key is isPullRefreshing, so only that value
                // restarts it.
                val refreshInvalid = ((dirty1 and 0xe) == 4) or (selectedChanged == 131072) or (resumedChanged == 8388608) or
                    composer.changedInstance(viewModel) or composer.changedInstance(pagingItems)
                var cachedRefreshEffect = composer.rememberedValue()
                if (refreshInvalid || cachedRefreshEffect === empty) {
                    cachedRefreshEffect = dx.q_2(isPullRefreshing, isSelected, isResumed, viewModel, pagingItems, refreshIndicatorState, null, 0)
                    composer.updateRememberedValue(cachedRefreshEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(isPullRefreshing, cachedRefreshEffect as suspend CoroutineScope.() -> Unit) }
                composer.startReplaceGroup(357415909)
                var cachedSetPull = composer.rememberedValue()
                // setPullRefreshing is slot 4 of dirty1 (2048 when changed), and onRefresh is slot
                // 3 (256).
                if ((dirty1 and 0x1c00) == 2048 || cachedSetPull === empty) {
                    cachedSetPull = ForwardingCallback(setPullRefreshing, 2)
                    composer.updateRememberedValue(cachedSetPull)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357418717)
                val onRefreshChanged = dirty1 and 0x380
                var cachedRefresh = composer.rememberedValue()
                if (onRefreshChanged == 256 || cachedRefresh === empty) {
                    cachedRefresh = ForwardingCallback(onRefresh, 3)
                    composer.updateRememberedValue(cachedRefresh)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357420097)
                var cachedIndicatorSetter = composer.rememberedValue()
                if (cachedIndicatorSetter === empty) {
                    cachedIndicatorSetter = StateValueSupplier(refreshIndicatorState, 17)
                    composer.updateRememberedValue(cachedIndicatorSetter)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) {
                    PullRefreshContent(pagingItems, pullRefreshEnabled, cachedSetPull as (Boolean) -> Unit, isPullRefreshing,
                        cachedRefresh as (Boolean) -> Unit, cachedIndicatorSetter as (Boolean) -> Unit, pullRefreshState)
                }
                val isLoading = isLoadingState.value as Boolean
                composer.startReplaceGroup(357427545)
                val loadInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or composer.changedInstance(pagingItems)
                var cachedLoad = composer.rememberedValue()
                if (loadInvalid || cachedLoad === empty) {
                    // The load and reselect callbacks both come from d0.j2_2, with last argument 1
                    // and 2. load holds the paging items and refresh indicator; reselect holds
                    // isLoadingState and listReadyState.
                    val load = d0.j2_2(coroutineScope, viewModel, pagingItems, refreshIndicatorState, 1)
                    composer.updateRememberedValue(load)
                    cachedLoad = load
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357429629)
                val reloadInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                var cachedReload = composer.rememberedValue()
                if (reloadInvalid || cachedReload === empty) {
                    cachedReload = a1.d2_2(9, coroutineScope, viewModel)
                    composer.updateRememberedValue(cachedReload)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357432164)
                var cachedListReadySetter = composer.rememberedValue()
                if (cachedListReadySetter === empty) {
                    cachedListReadySetter = StateValueSupplier(listReadyState, 18)
                    composer.updateRememberedValue(cachedListReadySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357433611)
                val viewModelChanged = composer.changedInstance(viewModel)
                var cachedViewModelAction = composer.rememberedValue()
                if (viewModelChanged || cachedViewModelAction === empty) {
                    cachedViewModelAction = ProviderLambda(viewModel, 0)
                    composer.updateRememberedValue(cachedViewModelAction)
                }
                composer.endReplaceGroup()
                val currentTabFlags = (dirty shl 3) and 0x70
                ComposeCalls.call(composer) {
                    RefreshableTab(viewModel.genreId, currentTab, isLoading, cachedLoad as (Boolean) -> Unit,
                        cachedReload as () -> Unit, cachedListReadySetter as (Boolean) -> Unit, cachedViewModelAction as () -> Unit)
                }
                composer.startReplaceGroup(357442344)
                var cachedResetPaging = composer.rememberedValue()
                // resetIsPagingSameTabId is slot 5 of dirty, which reads 16384 when changed.
                if ((dirty and 0xe000) == 16384 || cachedResetPaging === empty) {
                    cachedResetPaging = dx.j_2(resetIsPagingSameTabId, 0)
                    composer.updateRememberedValue(cachedResetPaging)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357444326)
                val reselectInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                var cachedReselect = composer.rememberedValue()
                if (reselectInvalid || cachedReselect === empty) {
                    val reselect = d0.j2_2(coroutineScope, isLoadingState, viewModel, listReadyState, 2)
                    composer.updateRememberedValue(reselect)
                    cachedReselect = reselect
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(357451955)
                var cachedNoOp = composer.rememberedValue()
                if (cachedNoOp === empty) {
                    cachedNoOp = a1.y_2(26)
                    composer.updateRememberedValue(cachedNoOp)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) {
                    // TabSelector gets the fixed and current tab, the literal genre_sports,
                    // isPagingSameTab and three callbacks. The last callback is built once from
                    // a1.y_2(26).
                    TabSelector(fixedCurrentTab, currentTab, "genre_sports", isPagingSameTab,
                        cachedResetPaging as () -> Unit, cachedReselect as (Boolean) -> Unit, cachedNoOp as () -> Unit)
                }
                composer.startReplaceGroup(357456882)
                val trackInvalid = composer.changedInstance(logger) or (screenNameChanged == 67108864)
                var cachedTrack = composer.rememberedValue()
                if (trackInvalid || cachedTrack === empty) {
                    cachedTrack = ResumeEffectDispatcher(logger, currentScreenName, 0)
                    composer.updateRememberedValue(cachedTrack)
                }
                composer.endReplaceGroup()
                // g30.a_2.T returns the list state used below as a LazyListState. It receives the
                // tracking callback, which is rebuilt with a new logger or screen name.
                var listState = g30.a_2.T(composer, cachedTrack as Function1<*, *>)
                composer.startReplaceGroup(357465352)
                // The resumed effect restarts on each isResumed value and is rebuilt when the list
                // state differs.
                val resumedInvalid = (resumedChanged == 8388608) or composer.changed(listState)
                var cachedResumedEffect = composer.rememberedValue()
                if (resumedInvalid || cachedResumedEffect === empty) {
                    cachedResumedEffect = dx.s_2(isResumed, listState, null, 0)
                    composer.updateRememberedValue(cachedResumedEffect)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(isResumed, cachedResumedEffect as suspend CoroutineScope.() -> Unit) }
                val adInterval = viewModel.adInterval
                val listReady = listReadyState.value as Boolean
                // The ad key joins sports_ with genreId; for example, genreId 3 gives sports_3.
                val adKey = "sports_$genreId"
                composer.startReplaceGroup(357475621)
                val adInvalid = composer.changedInstance(viewModel) or composer.changedInstance(context)
                var cachedAdClick = composer.rememberedValue()
                if (adInvalid || cachedAdClick === empty) {
                    cachedAdClick = a1.a2_2(11, viewModel, context)
                    composer.updateRememberedValue(cachedAdClick)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) {
                    // listState is cast to LazyListState and scrollEventState to State. The fixed
                    // 0 and adInterval go along with the ad key, listReady and the paging items.
                    AdsTabContent(adKey, listReady, pagingItems, listState as LazyListState, 0, adInterval, scrollEventState as State<*>,
                        cachedAdClick as (String) -> Unit)
                }
                composer.startReplaceGroup(357481769)
                // isSelectedSameTab is slot 5 of dirty1 (16384) and resetSelectedSameTab is slot 6
                // (131072). The effect restarts on each isSelectedSameTab value.
                val sameTabInvalid = ((dirty1 and 0xe000) == 16384) or composer.changed(listState) or ((dirty1 and 0x70000) == 131072)
                var cachedSameTab = composer.rememberedValue()
                if (sameTabInvalid || cachedSameTab === empty) {
                    cachedSameTab = dx.t_2(isSelectedSameTab, listState, resetSelectedSameTab, null, 0)
                    composer.updateRememberedValue(cachedSameTab)
                }
                composer.endReplaceGroup()
                ComposeCalls.call(composer) { LaunchedEffect(isSelectedSameTab, cachedSameTab as suspend CoroutineScope.() -> Unit) }
                // The five keys go to k20.c_2.l with TimelineResumeEffect. The block is rebuilt
                // when isSelected, isResumed, isVisible (1048576 in 0x380000), the screen name or
                // eventParam (536870912 in 0x70000000) changed, or when the logger, scope, view
                // model, paging items or firstDisplayState differs.
                val logKeys = arrayOf<Any?>(currentScreenName, genreId, isSelected, isResumed, isVisible)
                composer.startReplaceGroup(357491288)
                val logInvalid = (selectedChanged == 131072) or (resumedChanged == 8388608) or ((dirty and 0x380000) == 1048576) or
                    composer.changedInstance(logger) or (screenNameChanged == 67108864) or composer.changed(firstDisplayState)
                val eventParamChanged = dirty and 0x70000000
                val logInvalidAll = logInvalid or (eventParamChanged == 536870912) or composer.changedInstance(coroutineScope) or
                    composer.changedInstance(viewModel) or composer.changedInstance(pagingItems)
                var cachedLog = composer.rememberedValue()
                if (logInvalidAll || cachedLog === empty) {
                    cachedLog = TimelineResumeEffect(isSelected, isResumed, isVisible, logger, currentScreenName, eventParam, coroutineScope, viewModel,
                        firstDisplayState, pagingItems, refreshIndicatorState, listReadyState)
                    composer.updateRememberedValue(cachedLog)
                }
                composer.endReplaceGroup()
                k20.c_2.l(logKeys, null, cachedLog as Function1<*, *>, composer, 0)
                composer.startReplaceGroup(357511936)
                val scrollInvalid = (selectedChanged == 131072) or composer.changedInstance(viewModel) or (resumedChanged == 8388608) or composer.changed(listState)
                var cachedScrollEffect = composer.rememberedValue()
                if (scrollInvalid || cachedScrollEffect === empty) {
                    cachedScrollEffect = dx.u_2(isSelected, viewModel, isResumed, listState, null, 0)
                    composer.updateRememberedValue(cachedScrollEffect)
                }
                composer.endReplaceGroup()
                // The effect is keyed on isSelected; its block also holds the view model,
                // isResumed and the list state.
                ComposeCalls.call(composer) { LaunchedEffect(isSelected, cachedScrollEffect as suspend CoroutineScope.() -> Unit) }
                val boxPolicy = ComposeNodes.boxPolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rootModifier = Modifier
                val materialized = ComposeNodes.materialize(composer, rootModifier)
                val constructor = ComposeNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setLayoutNode(composer, boxPolicy, localMap, compositeKeyHash, materialized)
                // Order matters. LoadState.Loading with no items shows the top indicator, and LoadState.Error with no
                // items shows the error view with retry. Only after those does any other state
                // with no items fall to the empty view, so moving that test up would hide errors.
                // Any non-zero item count goes to the list.
                if (pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0) {
                    composer.startReplaceGroup(1991769669)
                    // The loading indicator sits 8 dp below the top of the Box.
                    b80.g_2.f(6, 0, composer, rootModifier.padding(0.dp, 8.dp, 0.dp, 0.dp))
                    composer.endReplaceGroup()
                } else if (pagingItems.loadState.refresh is LoadState.Error && pagingItems.itemCount == 0) {
                    composer.startReplaceGroup(1991950771)
                    val refreshState = pagingItems.loadState.refresh
                    val error = (refreshState as LoadState.Error).error
                    composer.startReplaceGroup(-1459759108)
                    var cachedErrorShown = composer.rememberedValue()
                    // ClickEventFactory holds the screen name and is rebuilt on a new one. The
                    // retry callback wraps onRefresh and is rebuilt when onRefresh's slot is 4.
                    if (screenNameChanged == 67108864 || cachedErrorShown === empty) {
                        cachedErrorShown = ClickEventFactory(currentScreenName, 0)
                        composer.updateRememberedValue(cachedErrorShown)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1459747710)
                    var cachedRetry = composer.rememberedValue()
                    if (onRefreshChanged == 256 || cachedRetry === empty) {
                        cachedRetry = BooleanCallbackRunner(onRefresh, 0)
                        composer.updateRememberedValue(cachedRetry)
                    }
                    composer.endReplaceGroup()
                    com.bumptech.glide.c_2.i(error, cachedErrorShown as Function0<*>, cachedRetry as Function0<*>, null, false, composer, 0, 24)
                    composer.endReplaceGroup()
                } else if (pagingItems.loadState.refresh !is LoadState.Loading && pagingItems.itemCount == 0) {
                    // After the Loading and Error tests, this branch is reached only with
                    // LoadState.NotLoading and zero items.
                    composer.startReplaceGroup(1992626478)
                    app.ui.search.TimelineEmptyView.content(null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1992939485)
                    composer.startReplaceGroup(-1459733747)
                    // The promotion and its user tabs are read only while it is shown. Each
                    // callback is rebuilt with a new logger, screen name or view model. The add
                    // callback is also rebuilt with a new tab (256 in 0x380) or activity.
                    if (showKeywordPromotionState.value as Boolean) {
                        val userTabs = com.bumptech.glide.e_2.M(userTabsState.value as Iterable<*>)
                        composer.startReplaceGroup(-1459729196)
                        val displayedInvalid = composer.changedInstance(viewModel)
                        var cachedDisplayed = composer.rememberedValue()
                        if (displayedInvalid || cachedDisplayed === empty) {
                            // A bound reference to onKeywordAddPromotionDisplayed is stored and
                            // rebuilt only when the view model instance changes.
                            val reference = viewModel::onKeywordAddPromotionDisplayed
                            composer.updateRememberedValue(reference)
                            cachedDisplayed = reference
                        }
                        composer.endReplaceGroup()
                        val onDisplayed = cachedDisplayed as () -> Unit
                        composer.startReplaceGroup(-1459726285)
                        val closeInvalid = composer.changedInstance(logger) or (screenNameChanged == 67108864) or composer.changedInstance(viewModel)
                        var cachedClose = composer.rememberedValue()
                        if (closeInvalid || cachedClose === empty) {
                            cachedClose = ClickTrackingAction(logger, currentScreenName, viewModel, 0)
                            composer.updateRememberedValue(cachedClose)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1459709856)
                        val addInvalid = composer.changedInstance(logger) or (screenNameChanged == 67108864) or
                            ((dirty and 0x380) == 256) or composer.changedInstance(activity)
                        var cachedAdd = composer.rememberedValue()
                        if (addInvalid || cachedAdd === empty) {
                            cachedAdd = dx.c_2(logger, currentScreenName, tab, activity, 1)
                            composer.updateRememberedValue(cachedAdd)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1459675643)
                        val neverInvalid = composer.changedInstance(logger) or (screenNameChanged == 67108864) or
                            composer.changedInstance(viewModel)
                        var cachedNever = composer.rememberedValue()
                        if (neverInvalid || cachedNever === empty) {
                            cachedNever = ClickTrackingAction(logger, currentScreenName, viewModel, 1)
                            composer.updateRememberedValue(cachedNever)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1459657770)
                        val keywordInvalid = composer.changed(userTabsState) or composer.changedInstance(logger) or (screenNameChanged == 67108864) or
                            composer.changedInstance(viewModel)
                        var cachedKeyword = composer.rememberedValue()
                        if (keywordInvalid || cachedKeyword === empty) {
                            val keywordClick = c0.d_2(userTabsState, logger, currentScreenName, viewModel, 1)
                            composer.updateRememberedValue(keywordClick)
                            cachedKeyword = keywordClick
                        }
                        val onKeywordClick = cachedKeyword as Function3<Any?, Any?, Any?, Any?>
                        composer.endReplaceGroup()
                        com.bumptech.glide.c_2.n(keywordItems, userTabs, onDisplayed, cachedClose as Function0<*>, cachedAdd as Function0<*>,
                            cachedNever as Function0<*>, onKeywordClick, logger, currentScreenName, null, composer, 8 or screenNameChanged)
                    }
                    composer.endReplaceGroup()
                    val arrangement = Arrangement.Top
                    val alignment = x1.c_2.Y
                    // 88 dp of bottom content padding leaves that much empty space after the last
                    // item.
                    val contentPadding = PaddingValues(bottom = 88.dp)
                    val listModifier = Modifier.fillMaxSize().testTag("timelineList")
                    composer.startReplaceGroup(-1459576084)
                    // The list content is rebuilt when anything it captures changes: paging items,
                    // isSelected, isResumed, list state, view model, ad config, scroll events,
                    // screen name, context or eventParam.
                    val listInvalid = composer.changedInstance(pagingItems) or (selectedChanged == 131072) or (resumedChanged == 8388608) or
                        composer.changed(listState) or composer.changedInstance(viewModel) or composer.changed(adConfigState) or composer.changed(scrollEventState) or
                        (screenNameChanged == 67108864) or composer.changedInstance(context) or (eventParamChanged == 536870912)
                    var cachedListContent = composer.rememberedValue()
                    if (listInvalid || cachedListContent === empty) {
                        val listContent = LazyColumnContent(pagingItems, isSelected, isResumed, viewModel, adConfigState, scrollEventState,
                            currentScreenName, context, eventParam, listState, listReadyState, refreshIndicatorState)
                        composer.updateRememberedValue(listContent)
                        cachedListContent = listContent
                    }
                    composer.endReplaceGroup()
                    d40.f0_2.b(221574, 456, null, null, arrangement, contentPadding, listState, composer,
                        cachedListContent as Function1<*, *>, alignment, listModifier, false)
                    composer.endReplaceGroup()
                }
                val bottomCenter = Alignment.BottomCenter
                // It is the Box's last child, so it draws above whichever branch ran. Example: 16
                // dp on every side plus 56 dp more at the bottom gives 72 dp from the Box's bottom
                // edge.
                ob.g_2.R(pullRefreshState, h0.u_2.a.a(rootModifier, bottomCenter).padding(16.dp).padding(0.dp, 0.dp, 0.dp, 56.dp),
                    dx.b_2.b, composer, 390)
                composer.endNode()
                actualModifier = rootModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TabContentRender(currentTab, fixedCurrentTab, tab, isPagingSameTab, resetIsPagingSameTabId, isSelected, isVisible,
                    isResumed, currentScreenName, eventParam, isPullRefreshing, pullRefreshEnabled, onRefresh, setPullRefreshing,
                    isSelectedSameTab, resetSelectedSameTab, viewModel, actualModifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Refreshes the view model and its paging items in one of two ways. A pull refresh always
         * reloads. Any other refresh first calls refresh(false) and returns if the paging refresh
         * state is loading; otherwise it checks the followed keyword, reloads, and calls
         * refreshTracker.onRefreshed().
         */
        @JvmStatic
        suspend fun refreshPagingSuspend(
            viewModel: SportsSubTabViewModel,
            pagingItems: LazyPagingItems<Any>,
            refreshIndicatorState: MutableState<Any?>,
            isPullRefresh: Boolean
        ) {
            // A pull refresh clears the indicator first, then calls refresh(true) and
            // pagingItems.refresh(). It returns without the followed-keyword check and without
            // refreshTracker.onRefreshed().
            if (isPullRefresh) {
                refreshIndicatorState.value = false
                viewModel.refresh(true)
                pagingItems.refresh()
                return
            }
            // Example on the non-pull path: with followedKeyword null and refresh NotLoading,
            // exists is false, the indicator is cleared, the second runBlocking runs, and then
            // pagingItems.refresh() and onRefreshed() follow.
            viewModel.refresh(false)
            // When the load state is LoadState.Loading after refresh(false), nothing more happens: neither
            // pagingItems.refresh() nor onRefreshed() runs.
            if (pagingItems.loadState.refresh is LoadState.Loading) {
                return
            }
            // followedKeyword.value must be a FollowedKeyword or null, or the cast throws.
            val followedKeyword = viewModel.followedKeyword.value as app.tabs2.FollowedKeyword?
            val exists = if (followedKeyword == null) {
                false
            } else {
                // The check runs through runBlocking on e70.d_2.i. Its result must be a Boolean
                // or the cast throws.
                runBlocking(e70.d_2.i, dx.c0_2(viewModel, followedKeyword, null) as suspend CoroutineScope.() -> Any?) as Boolean
            }
            // When a followed keyword exists and the check returns true, the indicator keeps its
            // value and the second block does not run.
            if (!exists) {
                refreshIndicatorState.value = false
                runBlocking(e70.d_2.i, dx.c0_2(viewModel, null) as suspend CoroutineScope.() -> Any?)
            }
            // Both final calls run on every non-pull path that got past the loading test, whatever
            // the keyword check returned.
            pagingItems.refresh()
            viewModel.refreshTracker.onRefreshed()
        }

    }
}
