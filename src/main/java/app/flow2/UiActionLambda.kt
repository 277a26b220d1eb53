/*
 * Packs many unrelated one-argument callbacks into one Function1. Each instance holds four untyped
 * captured values plus caseIndex. invoke picks a branch by caseIndex, casts the captured values
 * and the input to that branch's types, and runs it. Branches cover an animation step that feeds
 * deltas to scrollLogic.g, list building for feed, search, region and settings screens, visibility
 * and refresh toggles, an item tap, text-input session start, navigation, a cache reset, date
 * bookkeeping in preferences, a clamped animation step, a transition frame tick and a
 * screen-resume effect. The captured values must match what the chosen branch casts them to, or
 * invoke throws ClassCastException.
 */
package app.flow2

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.ads.rb0
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import articles.ArticleKeySelector
import articles.ArticleRowContent
import common.SectionBody
import common.VisibilityChangeBlock
import content.FeedItem
import effects.NoOpDisposableResult
import feed.FeedViewModel
import feed.RefreshFeedBlock
import keyword.SearchKeyword
import listui.ActionSection
import listui.PagingSection
import newslist.ListContentType
import newslist.NewsListComposables
import newslist.NewsRowContent
import newslist.SelectableItemRow
import pageview.PageViewTracker
import ranking.RankingViewModel
import region.AreaRegionComposables
import region.AreaRegionState
import resume.ResumeEffectResult
import screen.ScreenResumeBlock
import search.SearchBlock
import search.SearchScreenState
import search.SearchViewModel
import settings.SettingsUiState
import tracking.TrackingSource

/**
 * The four Any? slots mean different things per branch; for example argument is an x30.e0_2 in
 * case 0 but a FeedViewModel in case 3.
 */
class UiActionLambda(
    @JvmField val argument: Any?,
    @JvmField val scopeRef: Any?,
    @JvmField val receiver: Any?,
    @JvmField val callback: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Fills the slots in the order case 15 reads them and fixes caseIndex to 15, so instances
     * built this way always take the transition-frame branch.
     */
    constructor(
        scopeRef: j1.z0_2,
        receiver: z.f0_2,
        argument: x30.e0_2,
        callback: x60.z_2,
    ) : this(argument, scopeRef, receiver, callback, 15)

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val consumedRef = argument as x30.e0_2
                val scrollLogic = scopeRef as rb0
                val scrollScope = receiver as t3_2
                val shouldStop = callback as n2_2
                val animationScope = input as z.i_2
                // Distance not yet handed on: for example, an animated value of 30 with 10 already
                // consumed gives a delta of 20.
                val delta = (animationScope.e.value as Number).toFloat() - consumedRef.d
                if (!i2_2.a(delta)) {
                    // Entered only when i2_2.a(delta) is false. The leftover is delta minus what
                    // scrollLogic.g returns; if i2_2.a is also false for that leftover, the
                    // animation is stopped and nothing is added to the total.
                    if (!i2_2.a(delta - scrollLogic.g(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    consumedRef.d += delta
                }
                // Checked with the running total on every frame, so shouldStop can end the
                // animation even when this frame added nothing.
                if (shouldStop.invoke(consumedRef.d) as Boolean) {
                    animationScope.a()
                }
                Unit
            }
            1 -> {
                val scope = argument as x60.z_2
                val viewModel = scopeRef as FeedViewModel
                val pagingItems = receiver as s8.b_2
                val state = callback as j1.z0_2
                val visible = input as Boolean
                // Cases 1 and 13 are the same except for the view model type and the tag, 3 here
                // and 10 there, given to VisibilityChangeBlock.
                x60.b0_2.w(scope, null, null, VisibilityChangeBlock(visible, viewModel, pagingItems, state, null, 3), 3)
                Unit
            }
            2 -> {
                val scope = argument as x60.z_2
                val expandedState = scopeRef as j1.z0_2
                val viewModel = receiver as FeedViewModel
                val visibleState = callback as j1.z0_2
                val checked = input as Boolean
                // The state is written first and read back, so RefreshFeedBlock is passed on only
                // when the new value is true; visibleState is updated afterwards either way.
                expandedState.value = checked
                if (expandedState.value as Boolean) {
                    x60.b0_2.w(scope, null, null, RefreshFeedBlock(viewModel, null, 0), 3)
                }
                visibleState.value = checked
                Unit
            }
            3 -> {
                val viewModel = argument as FeedViewModel
                val context = scopeRef as Context
                val screenName = receiver as ScreenName
                val eventParam = callback as String
                val item = input as FeedItem
                // Logging comes first. The block from a1.t_2 is then handed to x60.b0_2.w on the
                // view model's scope with e70.d_2.i, and articleOpened is set last.
                viewModel.analytics.logItemTap(
                    context,
                    TrackingSource(viewModel.pageSource),
                    item,
                    screenName,
                    eventParam = eventParam,
                )
                val viewModelScope = y5.n0_2.i(viewModel)
                x60.b0_2.w(viewModelScope, e70.d_2.i, null, a1.t_2(viewModel, item, null, 16), 2)
                viewModel.articleOpened.n(null, true)
                Unit
            }
            4 -> {
                val screenState = argument as SearchScreenState
                val context = scopeRef as Context
                val scope = receiver as x60.z_2
                val viewModel = callback as SearchViewModel
                val keyword = input as SearchKeyword
                // With the config flag set, the result screen opens straight away with the
                // category key and word; otherwise SearchBlock gets the keyword on scope.
                if (screenState.config.opensResultDirectly) {
                    val categoryKey = keyword.category.key
                    val word = keyword.word
                    context.startActivity(SearchNewsResultActivity.createIntent(context, categoryKey, word))
                } else {
                    x60.b0_2.w(scope, null, null, SearchBlock(viewModel, keyword, null, 2), 3)
                }
                Unit
            }
            5 -> {
                val pagingItems = argument as s8.b_2
                val listState = scopeRef as j1.y2_2
                val primaryAction = receiver as w30.l
                val secondaryAction = callback as w30.l
                val listScope = input as j0.j_2
                // The header item is added on every call, even when the load state makes the
                // branch skip the rows and footer.
                val header = PagingSection(pagingItems, 1)
                j0.j_2.m(listScope, null, r1.c_2(-1640610743, header, true), 3)
                // Rows and footer are only added once the refresh is no longer in this load state
                if (pagingItems.e().a is r8.u_2) {
                    Unit
                } else {
                    // The row count follows pagingItems.c(), and every row gets the list state and
                    // both actions.
                    val itemCount = pagingItems.c()
                    val row = NewsRowContent(pagingItems, listState, primaryAction, secondaryAction)
                    j0.j_2.o(listScope, itemCount, null, r1.c_2(-1675672288, row, true), 6)
                    j0.j_2.m(listScope, null, NewsListComposables.footer, 3)
                    Unit
                }
            }
            6 -> {
                val items = argument as r60.b_2
                val primaryAction = scopeRef as w30.l
                val onSelect = receiver as Function1<*, *>
                val onLongSelect = callback as Function1<*, *>
                val listScope = input as j0.j_2
                // Items are keyed through ArticleKeySelector and tagged with content type 2,
                // giving one row per element of items.
                val keySelector = ArticleKeySelector(0)
                val count = items.size
                val keyFactory = a60.j_2(10, keySelector, items)
                val contentType = ListContentType(2, items)
                val row = ArticleRowContent(items, primaryAction, onSelect, onLongSelect, items, 0)
                listScope.n(count, keyFactory, contentType, r1.c_2(2039820996, row, true))
                Unit
            }
            7 -> {
                val session = argument as p0.m0_2
                val inputService = scopeRef as n3.s_2
                val textValue = receiver as n3.r_2
                val imeOptions = callback as n3.j_2
                // Nothing is started unless session.b() is true; p0.w_2() is returned either way.
                if (session.b()) {
                    val density = session.d
                    val firstHandler = session.v
                    val secondHandler = session.w
                    // Created empty and handed to commandHandler before the text session exists;
                    // it is filled in below once the session is built.
                    val sessionRef = x30.h0_2(0)
                    val commandHandler = a1.k0_2(density, firstHandler, sessionRef, 26)
                    val platformService = inputService.a
                    platformService.h(textValue, imeOptions, commandHandler, secondHandler)
                    val textSession = n3.x_2(inputService, platformService)
                    // The same session object is stored in inputService.b, sessionRef and
                    // session.e, so all three point at the current one.
                    inputService.b.set(textSession)
                    sessionRef.d = textSession
                    session.e = textSession
                }
                p0.w_2()
            }
            8 -> {
                val handled = argument as x30.d0_2
                val navigator = scopeRef as q8.d_2
                val destination = receiver as n8.w_2
                val args = callback as Bundle?
                val entry = input as n8.j_2
                // Set before the navigator is called, so the flag is already true while
                // navigator.a runs.
                handled.d = true
                navigator.a(destination, args, entry, kotlin.collections.k0_2.d)
                Unit
            }
            9 -> {
                val regionState = argument as j1.y2_2
                val firstAction = scopeRef as Function0<*>
                val secondAction = receiver as Function0<*>
                val onAreaSelected = callback as Function1<*, *>
                val listScope = input as j0.j_2
                // Items are added in this order: action section, area header, one selectable row
                // per area, then the footer.
                val header = ActionSection(5, firstAction, secondAction)
                j0.j_2.m(listScope, null, r1.c_2(992829118, header, true), 3)
                j0.j_2.m(listScope, null, AreaRegionComposables.header, 3)
                // The cast requires the region state to be Loaded; any other state throws
                // ClassCastException here.
                val areas = (regionState.value as AreaRegionState.Loaded).areas
                val count = areas.size
                val contentType = ListContentType(4, areas)
                val row = SelectableItemRow(areas, onAreaSelected, 2)
                listScope.n(count, null, contentType, r1.c_2(802480018, row, true))
                j0.j_2.m(listScope, null, AreaRegionComposables.footer, 3)
                Unit
            }
            10 -> {
                val firstAction = argument as Function0<*>
                val secondAction = scopeRef as Function0<*>
                val uiState = receiver as SettingsUiState
                val onSelect = callback as Function1<*, *>
                val listScope = input as j0.j_2
                // Adds a single item that holds the whole settings section.
                val content = SectionBody(firstAction, secondAction, uiState, onSelect, 4)
                j0.j_2.m(listScope, null, r1.c_2(-1143283799, content, true), 3)
                Unit
            }
            11 -> {
                val currentIndex = argument as j1.y2_2
                val lastIndex = scopeRef as j1.f1_2
                val cacheState: j1.y2_2 = receiver as j1.z0_2
                val cachedCount = callback as j1.f1_2
                // A jump back of more than three positions clears the cached entries
                if ((currentIndex.value as Number).toInt() - lastIndex.g() < -3) {
                    // For example, last 10 and current 6 give 6 - 10 = -4, which is below -3, so
                    // the cache is cleared; current 7 gives -3 and keeps it. Only the first v
                    // slots are nulled, then v, d and cachedCount are reset.
                    val cache = cacheState.value as w.o0_2
                    val size = cache.v
                    val content = cache.i
                    for (index in 0 until size) {
                        content[index] = null
                    }
                    cache.v = 0
                    cache.d = false
                    cachedCount.h(0)
                }
                // Updated on every call, so the next check measures the jump from this position.
                lastIndex.h((currentIndex.value as Number).toInt())
                NoOpDisposableResult()
            }
            12 -> {
                val storage = argument as yk.g_2
                val dateString = scopeRef as String
                val userAgent = receiver as String
                val userAgentKey = callback as m5.d_2
                val prefs = input as m5.a_2
                val zero: Long = 0L
                // The date equals the last one stored under yk.g_2.d. Here the date is only
                // reassigned when storage.c finds an entry whose a differs from userAgent.
                if ((fh.b_2.G(prefs, yk.g_2.d, "") as String) == dateString) {
                    val existingKey = storage.c(prefs, dateString)
                    if (existingKey != null && existingKey.a != userAgent) {
                        // Under the storage lock the old entry is removed with storage.d, and the
                        // date is added to a copy of this user agent's set, which is then written
                        // back.
                        synchronized(storage) {
                            storage.d(prefs, dateString)
                            val dates = HashSet<Any?>(fh.b_2.G(prefs, userAgentKey, HashSet<Any?>()) as Collection<*>)
                            dates.add(dateString)
                            prefs.f(userAgentKey, dates)
                        }
                    }
                } else {
                    val countKey = yk.g_2.c
                    // A new date: eviction runs only when adding it would make the stored count
                    // exactly 30.
                    var count = fh.b_2.G(prefs, countKey, zero) as Long
                    if (count + 1L == 30L) {
                        // Drops the oldest stored date before adding a new one
                        synchronized(storage) {
                            val storedCount = fh.b_2.G(prefs, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldestDate: String? = null
                            // Scans every Set-valued preference and keeps the smallest date by
                            // String.compareTo. It replaces the current pick only on a strictly
                            // smaller date, so ties keep the first one found.
                            for (entry in prefs.a().entries) {
                                if (entry.value is Set<*>) {
                                    val dates = entry.value as Set<*>
                                    for (date in dates as Set<String>) {
                                        if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as m5.d_2).a
                                        oldestDate = date
                                        oldestSet = dates
                                    }
                                }
                            }
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldestDate)
                            val oldestKey = qj.n_2.U(oldestKeyName)
                            prefs.f(oldestKey, remaining)
                            val storedCountKey = yk.g_2.c
                            // For example, a stored count of 29 becomes 28 here and is written
                            // back as 29 below, after the new date is added.
                            count = storedCount - 1L
                            prefs.e(storedCountKey, count)
                        }
                    }
                    // The stored set is copied into a new HashSet before adding, so the preference
                    // is replaced with a new set.
                    val dates = HashSet<Any?>(fh.b_2.G(prefs, userAgentKey, HashSet<Any?>()) as Collection<*>)
                    dates.add(dateString)
                    prefs.f(userAgentKey, dates)
                    prefs.e(yk.g_2.c, count + 1L)
                    // Recorded as the last date, so a later call with the same date takes the
                    // first branch.
                    prefs.e(yk.g_2.d, dateString)
                }
                null
            }
            13 -> {
                val scope = argument as x60.z_2
                val viewModel = scopeRef as RankingViewModel
                val pagingItems = receiver as s8.b_2
                val state = callback as j1.z0_2
                val visible = input as Boolean
                x60.b0_2.w(scope, null, null, VisibilityChangeBlock(visible, viewModel, pagingItems, state, null, 10), 3)
                Unit
            }
            14 -> {
                val animatable = argument as z.c_2
                val animationState = scopeRef as z.k_2
                val block = receiver as Function1<Any?, Any?>?
                val clampedRef = callback as x30.d0_2
                val animationScope = input as z.i_2
                z.d_2.t(animationScope, animatable.c)
                val valueState = animationScope.e
                // z.c_2.a gives the value to keep. When it differs from the current one, both
                // value holders are overwritten, block runs, the animation is stopped and
                // clampedRef records that it happened.
                val clamped = z.c_2.a(animatable, valueState.value)
                if (clamped != valueState.value) {
                    animatable.c.e.value = clamped
                    animationState.e.value = clamped
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    animationScope.a()
                    clampedRef.d = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                Unit
            }
            15 -> {
                val overrideHolder: j1.y2_2 = scopeRef as j1.z0_2
                val transition = receiver as z.f0_2
                val durationScale = argument as x30.e0_2
                val scope = callback as x60.z_2
                val frameTime = input as Long
                val overrideState = overrideHolder.value as j1.y2_2?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Restart all animations on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.d != z.d_2.o(scope.w())) {
                    // A restart records this frame as the start, flags every animation with R so
                    // it rebases its own start below, and stores the current scale.
                    transition.c = frameTime
                    val content = animations.d
                    val size = animations.i
                    for (index in 0 until size) {
                        (content[index] as z.d0_2).R = true
                    }
                    durationScale.d = z.d_2.o(scope.w())
                }
                val scale = durationScale.d
                // A scale of 0 jumps every animation straight to its target w.i instead of
                // computing progress.
                if (scale == 0.0f) {
                    val content = animations.d
                    val size = animations.i
                    for (index in 0 until size) {
                        val animation = content[index] as z.d0_2
                        val target = animation.w.i
                        animation.v.value = target
                        animation.R = true
                    }
                } else {
                    // For example, play time 1200, start 1000 and scale 2.0 give 100; scale 0.5
                    // gives 400.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val content = animations.d
                    val size = animations.i
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as z.d0_2
                        if (!animation.Q) {
                            animation.T.b.value = false
                            // A flagged animation takes the current scaled time as its start S, so
                            // its elapsed time starts again from 0.
                            if (animation.R) {
                                animation.R = false
                                animation.S = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animation.S
                            val value = animation.w.h(elapsed)
                            animation.v.value = value
                            // Once Q is true, this loop no longer advances that animation.
                            animation.Q = animation.w.g(elapsed)
                        }
                        if (!animation.Q) {
                            allFinished = false
                        }
                    }
                    // True while at least one animation is still running.
                    transition.d.value = !allFinished
                }
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 15 lands here. It passes ScreenResumeBlock to
                // x60.b0_2.w and returns ResumeEffectResult(3).
                val scope = argument as x60.z_2
                val action = scopeRef as Function0<*>
                val tracker = receiver as PageViewTracker
                val screenName = callback as ScreenName
                x60.b0_2.w(scope, null, null, ScreenResumeBlock(action, tracker, screenName, null, 24), 3)
                ResumeEffectResult(3)
            }
        }
    }
}
