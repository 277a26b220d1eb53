/*
 * Holds a case number, a receiver and a data value, and on each call casts those stored values and
 * the call's arguments to the types the chosen case expects, then runs that branch. Most branches
 * pass a ModifierChain and a ComposeRecorder to a composable view function. The other branches
 * draw a text field with range decorations, track scroll or drag deltas in a FloatHolder, release
 * old slot records, compose or measure pager pages, show a context menu popup or send a link-tap
 * event. Only case 13 returns a value of its own. A case number paired with stored values of the
 * wrong types fails with a ClassCastException at the first cast.
 */
package app.coroutine

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import cards.CardViews
import category.CategoryModel
import changes.PendingChanges
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenInfo
import composable.ComposableContent
import content.BannerModel
import content.CardModel
import content.HeaderModel
import content.SectionModel
import contextmenu.MenuData
import contextmenu.MenuState
import decoration.Decorations
import draw.DrawTarget
import events.LinkTapEvent
import feed.FeedModel
import gestures.DragCallback
import gestures.ScrollFilter
import layout.MeasureContext
import listing.ListingModel
import material.ContentArgs
import material.MaterialContent
import menu.MenuSource
import overview.OverviewModel
import pager.MeasureArgs
import pager.PageHostScope
import pager.PageItems
import pager.PageProvider
import pager.PageSlot
import pager.PagerContent
import pager.PagerMeasure
import panels.PanelViews
import popup.IconPainter
import popup.MenuPopup
import preview.PreviewViews
import ranking.RankingModel
import reflect.BoundAccessor
import refs.FloatHolder
import regions.RegionContent
import regions.RegionScope
import runtime.ComposeRecorder
import runtime.ComposerKeys
import runtime.IgnoredSlot
import runtime.NodeRecord
import runtime.RememberRecord
import runtime.RuntimeUtils
import runtime.ScopeRecord
import runtime.SlotEditor
import runtime.StateValue
import scope.ScopeHandle
import screens.ScreenViews
import scroll.ScrollLogic
import sheet.SheetModel
import tabs.TabModel
import textmodel.PackedRange
import textmodel.RangeFactory
import textmodel.TextSource
import topics.TopicModel
import tracking.EventSender
import ui.ModifierChain
import ui.Modifiers
import unit.SizeBounds
import views.HeaderViews
import views.TabViews
import widget.WidgetModel

/**
 * Runs one of several two-argument callbacks, chosen by [caseId].
 */
class LambdaDispatcher2(caseId: Int, receiver: Any?, data: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Many branches never read arg2 and pass a fixed value through updateChangedFlags. Cases 12,
     * 14, 25 and 28 instead read arg2 as the caller's changed flags.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Any caseId outside 0 to 28 falls through to the else branch.
        when(caseId) {
            0 -> {
                com.bumptech.glide.f_2.h((receiver as ModifierChain), (data as ComposableContent), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(49))
            }
            1 -> {
                // Draws the field content first, then the decorations for the translated range,
                // but only when both text and range exist.
                val receiver = this.receiver as TextFieldHandle
                val arg = data as ScopeHandle
                val canvas = arg1 as DrawTarget
                val density = arg2 as Context
                val shape : SurfaceShape?
                val layoutDirection = receiver.layoutDirection()
                val outline: TextSource? = receiver.outline()
                // Stays null when the receiver has no range, and that skips both decoration calls
                // below.
                var colorAtOrigin: PackedRange? = null
                val shadowColor = outline?.text
                val small = receiver.range
                if (small != null) {
                    val bottomRight = small.packed
                    val mapping = receiver.translator
                    // The range is packed as start in the high 32 bits and end in the low 32 bits.
                    // For example, (3 shl 32) or 7 splits into 3 and 7, which are then translated and repacked.
                    val originX = (bottomRight shr 32).toInt()
                    // Each end of the range goes through the translator separately, so the
                    // repacked range is in the translator's coordinates.
                    val translatedX = mapping.translate(originX)
                    val originY = (bottomRight and 4294967295L).toInt()
                    val translatedY = mapping.translate(originY)
                    colorAtOrigin = PackedRange(RangeFactory.pack(translatedX, translatedY))
                }
                shape = receiver.shape
                // onDraw wraps the normal content drawing so the shape path can hand it to the
                // shape instead of calling it here.
                val onDraw = DrawDispatcher(receiver, arg, density, 1)
                // The shape path needs API 28 or newer, non-null text and range, and a
                // DrawingShape. Failing any one of these falls back to plain drawing.
                if (android.os.Build.VERSION.SDK_INT >= 28 && shadowColor != null && colorAtOrigin != null && shape != null && shape is DrawingShape) {
                    shape.draw(canvas, shadowColor, colorAtOrigin.packed, onDraw)
                    Decorations.draw(canvas, density, layoutDirection, shadowColor, colorAtOrigin.packed)
                } else {
                    // The fallback draws the content directly and still adds decorations when text
                    // and range exist, so only the shape step depends on the API level.
                    onDraw.invoke(canvas)
                    if (shadowColor != null && colorAtOrigin != null) {
                        Decorations.draw(canvas, density, layoutDirection, shadowColor, colorAtOrigin.packed)
                    }
                }
            }
            2 -> {
                ScreenViews.sectionView((data as SectionModel?), (receiver as ModifierChain), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(1))
            }
            3 -> {
                HeaderViews.headerView((data as HeaderModel?), (receiver as ModifierChain), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(1))
            }
            4 -> {
                PanelViews.bannerView((data as BannerModel?), (receiver as ModifierChain), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(49))
            }
            5 -> {
                val receiver = this.receiver as RegionContent
                val arg = data as RegionScope
                val composer = arg1 as ComposeRecorder
                receiver.render(arg, composer, RuntimeUtils.updateChangedFlags(1))
            }
            6 -> {
                val receiver = this.receiver as DragCallback
                val scroll = data as FloatHolder
                val pixelAmount = arg1 as Float
                val unconsumed = arg2 as Float
                // The callback sees the new delta before the holder is overwritten, so the holder
                // always keeps the last delta that was reported.
                receiver.onDelta(pixelAmount, unconsumed)
                scroll.value = pixelAmount
            }
            7 -> {
                val receiver = this.receiver as FloatHolder
                val filter = data as ScrollFilter
                val pixelAmount = arg1 as Float
                val old = receiver.value
                // Only the gap from the stored value is filtered. For example, stored 10 and input
                // 25 filter 15; if the filter returns 15 unchanged, the holder becomes 25.
                receiver.value = old + filter.filter(pixelAmount - old)
            }
            8 -> {
                ScreenViews.feedView((data as FeedModel?), (receiver as ModifierChain), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(1))
            }
            9 -> {
                val content = receiver as MaterialContent
                val arg = data as ContentArgs
                val composer = arg1 as ComposeRecorder
                content.render(arg, composer, RuntimeUtils.updateChangedFlags(1))
            }
            10 -> {
                val doneButton = data as Function0<*>?
                val body = receiver as ModifierChain
                val composer = arg1 as ComposeRecorder
                val configuration = RuntimeUtils.updateChangedFlags(1)
                com.bumptech.glide.e_2.n(configuration, composer, doneButton, body)
            }
            11 -> {
                val receiver = this.receiver as d7_2
                val compositionContext = data as SlotEditor
                val anchor = arg1 as Int
                val previous = arg2
                // Handles an old slot value by its record type. Node records are queued as pending
                // changes and ignored slots are left alone. Remember and scope records are logged
                // with recordForget at the anchor before being passed on or released. Values of
                // any other type are skipped.
                if (previous is NodeRecord) {
                    val node = receiver.f as PendingChanges
                    node.add(previous)
                } else if (previous is IgnoredSlot) {
                } else if (previous is RememberRecord) {
                    RuntimeUtils.recordForget(compositionContext, anchor, previous)
                    receiver.f(previous)
                } else if (previous is ScopeRecord) {
                    RuntimeUtils.recordForget(compositionContext, anchor, previous)
                    previous.release()
                }
            }
            12 -> {
                val next = receiver as PagerContent
                val previous = data as PageSlot
                val composer = arg1 as ComposeRecorder
                val changed = arg2 as Int
                // Bit 0 of changed and whether the low two bits equal 2 decide whether this group
                // runs or is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val imagePagerState = next.provider.invoke() as PageProvider
                    var initialPage = previous.index
                    val initialKey = previous.key
                    // The cached index is used only if it is in range and still holds the same
                    // key. Otherwise the page is found by key, so index 5 with 4 items, or a moved
                    // key, leads to indexOf. A found index is written back into the slot.
                    if (initialPage >= imagePagerState.itemCount() || imagePagerState.keyAt(initialPage) != initialKey) {
                        initialPage = imagePagerState.indexOf(initialKey)
                        if (initialPage != -1) {
                            previous.index = initialPage
                        }
                    }
                    // A key that is no longer present gives -1. In that case an empty replace
                    // group is opened instead of composing the page. Both branches start a group,
                    // so the single endGroup below always has a matching start.
                    if (initialPage != -1) {
                        composer.startReplaceGroup(-1664741271)
                        PageItems.item(imagePagerState, next.state, initialPage, previous.key, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    composer.endGroup(false)
                    // The disposal callback is rebuilt only when the slot object changes or
                    // nothing is remembered yet. The effect is keyed on the slot's key as read
                    // before any index correction.
                    val invalid = composer.changed(previous)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === ComposerKeys.empty) {
                        rememberedValue = ActionDispatcher(previous, 27)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val composer1 = rememberedValue as Function1<*, *>
                    RuntimeUtils.disposableEffect(initialKey, composer1, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val nestedScroll = this.receiver as PagerContent
                val receiver = data as PagerMeasure
                val density = arg1 as MeasureContext
                val constraints = arg2 as SizeBounds
                // This is the only branch that returns a result: the pager content and measure
                // context are wrapped together and measured against the raw bounds value.
                val horizontalOverscroll = MeasureArgs(nestedScroll, density)
                val layoutDirection = constraints.value
                return receiver.measure(horizontalOverscroll, layoutDirection)
            }
            14 -> {
                val content = data as ComposableContent
                val o = receiver as PageHostScope
                val composer = arg1 as ComposeRecorder
                val changed = arg2 as Int
                // Uses the same skip check as case 12, and the content is rendered with changed
                // flags 0.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.render(o, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                h4_2.p((data as TopicModel?), (receiver as ModifierChain), (arg1 as ComposeRecorder), RuntimeUtils.updateChangedFlags(49))
            }
            16 -> {
                val nestedScroll = this.receiver as FloatHolder
                val receiver = data as ScrollLogic
                val pixelAmount = arg1 as Float
                // Scrolls by the gap between the requested total and what the holder has already
                // applied, then adds back what scrollBy returns. For example, holder 10 and input
                // 30 scroll by 20; if scrollBy returns 12, the holder becomes 22 and the rest is
                // left for the next call.
                val newDelta = receiver.dispatcher.scrollBy(pixelAmount - nestedScroll.value)
                nestedScroll.value += newDelta
            }
            17 -> {
                com.google.android.gms.internal.measurement.a4_2.g(data as ListingModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(49))
            }
            18 -> {
                CardViews.categoryView(data as CategoryModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(49))
            }
            19 -> {
                CardViews.cardView(data as CardModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(1))
            }
            20 -> {
                com.bumptech.glide.e_2.j(data as OverviewModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(55))
            }
            21 -> {
                val analyticsSender = receiver as EventSender
                val screenInfo = data as ScreenInfo
                val cdUrl = arg1 as String
                val bitFlag = arg2 as Int

                // The raw URL string is turned into a CdUrl before the event is built, and bitFlag
                // is passed through unchanged.
                val url = CdUrl.fromUrl(cdUrl)
                analyticsSender.send(LinkTapEvent(screenInfo, bitFlag, url, null, 248))

            }
            22 -> {
                ScreenViews.rankingView(data as RankingModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(1))
            }
            23 -> {
                val compositionContext = receiver as SheetModel
                val content = data as Function2<*, *, *>?
                val composer = arg1 as ComposeRecorder
                val changed = RuntimeUtils.updateChangedFlags(9)
                // The sheet always gets Modifiers.none rather than a caller's modifier.
                PanelViews.sheetView(compositionContext, content, Modifiers.none, composer, changed)
            }
            24 -> {
                TabViews.tabView(data as TabModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(1))
            }
            25 -> {
                val contextMenuData = this.receiver as MenuSource
                val receiver = this.data as MenuState
                val composer = arg1 as ComposeRecorder
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The derived state that reads the source's data is rebuilt only when a
                    // different MenuSource instance arrives. Otherwise the remembered state is
                    // reused and read fresh on each pass.
                    val data = composer.changedInstance(contextMenuData)
                    var rememberedValue = composer.rememberedValue()
                    if (data || rememberedValue === ComposerKeys.empty) {
                        rememberedValue = RuntimeUtils.derivedState(BoundAccessor(0, contextMenuData, MenuSource::class.java, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 2))
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The menu data comes from the state's current value, so the popup shows
                    // whatever the source holds now.
                    MenuPopup.show(receiver, (rememberedValue as StateValue).value as MenuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                MenuPopup.show(receiver as MenuState,data as MenuData,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(1))
            }
            27 -> {
                (receiver as IconPainter).paint(data as Drawable?,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(49))
            }
            28 -> {
                val receiver = this.receiver as String
                val text = data as String
                val composer = arg1 as ComposeRecorder
                val changed = arg2 as Int
                // Skips the preview when the flags show nothing changed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PreviewViews.previewText(receiver, text, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every caseId not matched above, including negative or too-large values, renders
                // the widget view here.
                com.bumptech.glide.d_2.c(data as WidgetModel?,receiver as ModifierChain,arg1 as ComposeRecorder,RuntimeUtils.updateChangedFlags(49))
            }
        }
        // Every branch except 13 reaches this line, since 13 returns its measure result early.
        return Unit
    }
    /**
     * These three values are set once at construction, and invoke only reads them.
     */
    public val caseId:Int;
    public val receiver:Any?;
    public val data: Any?;

    init {
        this.caseId = caseId;
        this.receiver = receiver;
        this.data = data;
    }

    /**
     * The extra Int is discarded; only caseId, receiver and data are stored.
     */
    constructor(receiver: Any?, data: Any?, extra: Int, caseId: Int) : this(caseId, receiver, data)

    /**
     * Same as the constructor above, but the receiver is typed as a ModifierChain for the
     * view-function cases.
     */
    constructor(data: Any?, receiver: ModifierChain, extra: Int, caseId: Int) : this(caseId, receiver, data)

    /**
     * Fixes caseId to 14, the branch that renders content in a PageHostScope.
     */
    constructor(data: ComposableContent, receiver: PageHostScope) : this(14, receiver, data)
}
