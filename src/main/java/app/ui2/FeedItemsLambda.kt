/*
 * Renders one page of a feed's article list as a lazy list item for one of three screens, chosen
 * by which constructor built the instance. Each constructor fixes kind and packs its
 * screen-specific objects into the shared untyped fields handler, stateReader, payload and extra.
 * apply switches on kind and casts those fields back to the types that constructor stored. Every
 * branch follows the same path: decide whether to skip, load the page list for index, remember a
 * derived in-view state and the callbacks, then pass articles, ads or genre tabs, callbacks and
 * flags to ConnectionUtil.h.
 */
package app.ui2

import android.content.Context
import app.background.tasks.AuthConfigLoader
import b80.ConnectionUtil
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult
import d40.ReferencedFunction
import render.adapters.LazyItemScope
import render.adapters.LazyListState
import app.state.Composer
import app.state.ComposerConstants
import app.state.MutableValue
import app.state.StateFactory
import app.state.StateReader
import kotlin.Unit
import app.ranking.ui.FeedContextLambda
import r60.GenreTabsList
import s8.LoadingIndicator
import app.timeline2.FollowTimelineViewModel
import z.CapturingLambda
import app.flow4.FeedItemsKind
import app.flow4.FeedViewModel

// Lazy list items content; each variant shows the article list of one page in a feed.
// Variant 0 belongs to the follow timeline, 1 to the search results and 2 to the feeds.
class FeedItemsLambda : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Selects the branch in apply: 0 comes from the FollowTimelineViewModel constructor, 2 from
     * the FeedViewModel constructor and 1 from the GenreTabsList constructor.
     */
    @JvmField val kind: Int
    /**
     * Paged source queried by getItem(index) for the page list and by getState() for the value
     * handed to a4_2.C.
     */
    @JvmField val source: LoadingIndicator
    /**
     * Kinds 0 and 2 read its value as an Iterable of ads. Kind 1 passes the reader itself in the
     * slot where the other kinds pass stateReader.
     */
    @JvmField val adsState: StateReader
    /**
     * Holds the view model for kinds 0 and 2 and the ad request function for kind 1. stateReader
     * and payload also change type with kind, so each cast in apply must match the constructor
     * that set it.
     */
    @JvmField val handler: Any?
    @JvmField val stateReader: Any?
    @JvmField val payload: Any?
    @JvmField val scrollState: LazyListState
    /**
     * expanded and scrollState feed the remembered ItemVisibilityLambda, while visible is read and
     * passed on every pass.
     */
    @JvmField val expanded: MutableValue<Boolean>
    @JvmField val visible: MutableValue<Boolean>
    /**
     * Holds the MutableValue with showAds for kind 0, the FeedItemsKind for kind 2 and the onShow
     * callback for kind 1.
     */
    @JvmField val extra: Any?

    constructor(
        source: LoadingIndicator,
        adsState: StateReader,
        viewModel: FollowTimelineViewModel,
        stateReader: StateReader,
        context: Context,
        scrollState: LazyListState,
        expanded: MutableValue<Boolean>,
        visible: MutableValue<Boolean>,
        showAds: MutableValue<Boolean>,
    ) {
        kind = 0
        this.source = source
        this.adsState = adsState
        handler = viewModel
        this.stateReader = stateReader
        payload = context
        this.scrollState = scrollState
        this.expanded = expanded
        this.visible = visible
        extra = showAds
    }

    constructor(
        source: LoadingIndicator,
        adsState: StateReader,
        viewModel: FeedViewModel,
        itemsKind: FeedItemsKind,
        stateReader: StateReader,
        context: Context,
        scrollState: LazyListState,
        expanded: MutableValue<Boolean>,
        visible: MutableValue<Boolean>,
    ) {
        kind = 2
        this.source = source
        this.adsState = adsState
        handler = viewModel
        extra = itemsKind
        this.stateReader = stateReader
        payload = context
        this.scrollState = scrollState
        this.expanded = expanded
        this.visible = visible
    }

    constructor(
        source: LoadingIndicator,
        genreTabs: GenreTabsList,
        requestAds: Function2<Any?, Any?, Any?>,
        adsState: StateReader,
        onOpen: Function1<Any?, Any?>,
        onShow: Function1<Any?, Any?>,
        scrollState: LazyListState,
        expanded: MutableValue<Boolean>,
        visible: MutableValue<Boolean>,
    ) {
        // The genre tabs are kept in stateReader and read back as GenreTabsList in branch 1.
        kind = 1
        this.source = source
        stateReader = genreTabs
        handler = requestAds
        this.adsState = adsState
        payload = onOpen
        extra = onShow
        this.scrollState = scrollState
        this.expanded = expanded
        this.visible = visible
    }

    override fun apply(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val context = payload as Context
                val viewModel = handler as FollowTimelineViewModel
                var dirty = changed
                // When bits 0x30 are zero, the caller gave no change state for index, so it is
                // compared here: 32 if it changed, 16 if not. Example: changed 0x80 with the same
                // index gives dirty 0x90.
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when dirty masked by 0x91 is exactly 0x90 (bits 0x80 and 0x10 set,
                // 0x01 clear) and the composer is skipping. So dirty 0x90 skips, while 0x10 or
                // 0xA0 recomposes.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null page for this index produces no content for the item.
                    val list = source.getItem(index) as List<*>?
                    if (list != null) {
                        // Each startReplaceGroup key pairs with the composer.end(false) that
                        // follows. The remembered value lives in that group, so groups must stay
                        // balanced and keep the same order on every pass.
                        composer.startReplaceGroup(-939050348)
                        var inView = composer.rememberedValue()
                        val empty = ComposerConstants.Empty
                        if (inView === empty) {
                            // Built only while the group holds the Empty sentinel; later passes
                            // reuse the remembered state.
                            inView = StateFactory.derivedStateOf(ItemVisibilityLambda(scrollState, expanded, index, 0))
                            composer.updateRememberedValue(inView)
                        }
                        val inViewState = inView as StateReader
                        composer.end(false)
                        val articles = e_2.M(list)
                        // adsState.value must be an Iterable here, or the cast throws.
                        val ads = e_2.M(adsState.value as Iterable<*>)
                        composer.startReplaceGroup(-939033139)
                        // The reference is rebuilt on first composition, or when the view model
                        // differs from the one recorded on the previous pass.
                        val viewModelChanged = composer.changed(viewModel)
                        var reference = composer.rememberedValue()
                        if (viewModelChanged || reference === empty) {
                            // Bound by name and JVM signature to the view model's
                            // requestAds(Context, TimelineItem.Advertisement); it is later cast to
                            // Function2 and used as the ad request callback.
                            val created = AuthConfigLoader(
                                2, viewModel, FollowTimelineViewModel::class.java, "requestAds",
                                "requestAds(Landroid/content/Context;Lcom/ixvano/android/dmenunews/domain/timeline/article/model/TimelineItem\$Advertisement;)V",
                                0, 1
                            )
                            composer.updateRememberedValue(created)
                            reference = created
                        }
                        val requestAds = reference as ReferencedFunction
                        composer.end(false)
                        val adVisible = a4_2.C(source.getState().value, index, list)
                        val isVisible = visible.value
                        // The cast fails unless showAds holds a Boolean. It goes in the tenth
                        // argument, where the other kinds pass false.
                        val showAds = (extra as MutableValue<*>).value as Boolean
                        val onRequestAds = requestAds as Function2<Any?, Any?, Any?>
                        val readState = stateReader as StateReader
                        composer.startReplaceGroup(-939013214)
                        // The non-short-circuit or makes both checks run on every pass, so the
                        // composer sees the same sequence of changed calls whether or not the
                        // first one reports a change.
                        val openChanged = composer.changed(viewModel) or composer.changedInstance(context)
                        var onOpen = composer.rememberedValue()
                        if (openChanged || onOpen === empty) {
                            onOpen = ViewModelContextLambda(viewModel, context, 1)
                            composer.updateRememberedValue(onOpen)
                        }
                        val openAction = onOpen as Function1<Any?, Any?>
                        composer.end(false)
                        composer.startReplaceGroup(-939001010)
                        val showChanged = composer.changed(viewModel)
                        var onShow = composer.rememberedValue()
                        if (showChanged || onShow === empty) {
                            onShow = ViewModelLambda(viewModel, 1)
                            composer.updateRememberedValue(onShow)
                        }
                        val showAction = onShow as Function1<Any?, Any?>
                        composer.end(false)
                        // Kind 0 passes HomeArticleListFollowSet in the slot where kind 2 passes
                        // its ScreenName, and false in the ninth argument, where kind 2 passes
                        // isFlash.
                        ConnectionUtil.h(articles, ads, onRequestAds, readState, adVisible, inViewState, HomeArticleListFollowSet, null, false, showAds, isVisible, null, null, null, null, null, 0, openAction, showAction, null, null, null, false, null, null, null, composer, 0x30000, 66713984)
                    }
                }
            }
            // Kind 1 remembers no callbacks: the functions given to the constructor are passed
            // straight through, and its casts run only after the skip check.
            1 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = source.getItem(index) as List<*>?
                    if (list != null) {
                        composer.startReplaceGroup(1905747225)
                        var inView = composer.rememberedValue()
                        if (inView === ComposerConstants.Empty) {
                            inView = StateFactory.derivedStateOf(ItemVisibilityLambda(scrollState, expanded, index, 2))
                            composer.updateRememberedValue(inView)
                        }
                        val inViewState = inView as StateReader
                        composer.end(false)
                        val articles = e_2.M(list)
                        // The genre tabs take the second argument, where the other kinds pass the
                        // ads list.
                        val genreTabs = e_2.M(stateReader as GenreTabsList)
                        val isVisible = visible.value
                        val adVisible = a4_2.C(source.getState().value, index, list)
                        val requestAds = handler as Function2<Any?, Any?, Any?>
                        val openAction = payload as Function1<Any?, Any?>
                        val showAction = extra as Function1<Any?, Any?>
                        // adsState goes in unchanged as the fourth argument, and false is passed
                        // in both the ninth and tenth arguments.
                        ConnectionUtil.h(articles, genreTabs, requestAds, adsState, adVisible, inViewState, SearchNewsResult, null, false, false, isVisible, null, null, null, null, null, 0, openAction, showAction, null, null, null, false, null, null, null, composer, 0x30000, 66714496)
                    }
                }
            }
            else -> {
                // Kind 2 reads the view model, context and FeedItemsKind back from handler,
                // payload and extra before the skip check runs.
                val context = payload as Context
                val viewModel = handler as FeedViewModel
                val itemsKind = extra as FeedItemsKind
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = source.getItem(index) as List<*>?
                    if (list != null) {
                        composer.startReplaceGroup(185263228)
                        var inView = composer.rememberedValue()
                        val empty = ComposerConstants.Empty
                        if (inView === empty) {
                            inView = StateFactory.derivedStateOf(ItemVisibilityLambda(scrollState, expanded, index, 5))
                            composer.updateRememberedValue(inView)
                        }
                        val inViewState = inView as StateReader
                        composer.end(false)
                        val articles = e_2.M(list)
                        val ads = e_2.M(adsState.value as Iterable<*>)
                        // Same object as viewModel, since both names cast handler.
                        val feedViewModel = handler as FeedViewModel
                        composer.startReplaceGroup(185279429)
                        val viewModelChanged = composer.changed(feedViewModel)
                        var reference = composer.rememberedValue()
                        if (viewModelChanged || reference === empty) {
                            val created = AuthConfigLoader(
                                2, feedViewModel, FeedViewModel::class.java, "requestAds",
                                "requestAds(Landroid/content/Context;Lcom/ixvano/android/dmenunews/domain/timeline/article/model/TimelineItem\$Advertisement;)V",
                                0, 20
                            )
                            composer.updateRememberedValue(created)
                            reference = created
                        }
                        val requestAds = reference as ReferencedFunction
                        composer.end(false)
                        val adVisible = a4_2.C(source.getState().value, index, list)
                        val isVisible = visible.value
                        // The screen name comes from itemsKind, so each FeedItemsKind reports
                        // under its own ScreenName.
                        val screenName: ScreenName = itemsKind.screenName
                        // True only for FeedItemsKind.Flash.
                        val isFlash = itemsKind == FeedItemsKind.Flash
                        val onRequestAds = requestAds as Function2<Any?, Any?, Any?>
                        val readState = stateReader as StateReader
                        composer.startReplaceGroup(185296204)
                        // itemsKind is one of the keys because FeedContextLambda is given it, so a
                        // new kind rebuilds the open callback.
                        val openChanged = composer.changed(viewModel) or composer.changedInstance(context) or composer.changed(itemsKind)
                        var onOpen = composer.rememberedValue()
                        if (openChanged || onOpen === empty) {
                            onOpen = FeedContextLambda(viewModel, context, itemsKind, 16)
                            composer.updateRememberedValue(onOpen)
                        }
                        val openAction = onOpen as Function1<Any?, Any?>
                        composer.end(false)
                        composer.startReplaceGroup(185307687)
                        // Rebuilt when the view model or itemsKind changes. Context is not a key
                        // because CapturingLambda is not given it.
                        val showChanged = composer.changed(viewModel) or composer.changed(itemsKind)
                        var onShow = composer.rememberedValue()
                        if (showChanged || onShow === empty) {
                            onShow = CapturingLambda(3, viewModel, itemsKind)
                            composer.updateRememberedValue(onShow)
                        }
                        val showAction = onShow as Function1<Any?, Any?>
                        composer.end(false)
                        // Kind 2 passes isFlash in the ninth argument and false in the tenth, the
                        // reverse of how kind 0 fills those two slots.
                        ConnectionUtil.h(articles, ads, onRequestAds, readState, adVisible, inViewState, screenName, null, isFlash, false, isVisible, null, null, null, null, null, 0, openAction, showAction, null, null, null, false, null, null, null, composer, 0x30000, 66714240)
                    }
                }
            }
        }
        // Every branch ends here, including skipped passes and null pages.
        return Unit
    }
}
