/*
 * Picks one of several bodies by an integer case and runs it with two captured values, so one
 * three-argument callback type can serve many call sites. Most cases are UI bodies. They take a
 * slot composer from the second argument and change flags from the third, skip when those allow
 * it, and otherwise emit rows, boxes, text, banners or styled content built from the captures and
 * the theme locals. One case instead finishes an ad load, turning a renderer or an error into an
 * outcome handed to a resume callback. Each case casts its arguments and captures to fixed types,
 * so every case number must be created with matching values.
 */
package app.keyword.ui

import android.content.Context
import android.support.v4.media.session.NoticeBanners
import android.view.View
import ad.LoadAdResponse
import app.adnetwork.AdNetwork
import app.admedia.AdMediaBinder
import ads.nativelayout.AdRenderer
import app.adsupport.AdLayoutBinder
import app.callback.TriFunction
import app.checks.LayoutChecks
import app.common.CoroutineUtils
import app.coroutine.ResumeCallback
import actions.CouponScreens
import app.dashboard.SpecialTabScreens
import app.dashboard.TabTimelineViewModel
import app.divider.Dividers
import app.foundation.BackgroundModifiers
import app.graphics.BasicShapes
import app.immutable.ComposableBody
import app.immutable.ComposeLambdaFactory
import app.lambdas.ItemToggleAction
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.Paddings
import app.layout.RowPolicies
import app.layout.SizeModifiers
import app.layout.TopAppBarScope
import app.layout.WeightModifier
import app.lazylist.ListItemScope
import app.listitems.ListItems
import app.node.NodeSetters
import app.points.PointBox
import app.prefecture.PrefectureList
import app.ranking.UserTab
import app.reflect.BoundMethodRef
import app.region3.LoadedState
import app.result.Outcome
import app.state.ComposeUpdater
import app.state.MutableValue
import app.state.RememberSentinel
import app.state.SlotComposer
import app.state.StateReader
import app.tabs3.PrimaryButtonStyle
import app.tabs3.SecondaryButtonStyle
import app.tabs3.TextLinkButtonStyle
import app.text2.TextStyleSpec
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierMaterializer
import app.ui.util.ContentLambda
import animation.sheet.ContentLambda2
import animation.sheet.IconBox
import app.ui4.LabelContent
import animation.sheet.TextBlock
import app.user.model.PointResult
import app.vector.VectorImage
import com.bumptech.glide.CollectionHelpers
import com.google.android.gms.internal.measurement.CheckControls
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter

/**
 * Composable lambda bodies selected by [caseIndex], each using the two captured values.
 */
class ComposeLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : TriFunction {

    /**
     * Dispatches on caseIndex and returns Unit, so the result carries no data. Any caseIndex
     * outside 0 to 13, negatives included, falls to the last branch. An argument or capture of the
     * wrong type for the chosen case fails with ClassCastException at its cast, before anything is
     * emitted or resumed.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any {
        // Shared by the branches: the plain modifier that starts some modifier chains, and the
        // sentinel that rememberedValue returns for a slot holding nothing yet.
        val emptyModifier = BaseModifier.INSTANCE
        val empty = RememberSentinel.EMPTY

        when (caseIndex) {
            0 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                // Skip test repeated in the UI cases. For changed = 16, 16 and 0x11 is 16, so the
                // body is skipped if the composer is also skipping. For changed = 17 the mask
                // gives 17, so the body always runs.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    val arrangement = Arrangements.SPACE_BETWEEN
                    val fillWidth = SizeModifiers.FILL_MAX_WIDTH
                    val localColors = ThemeLocals.LOCAL_COLORS
                    // Full-width row filled with the theme background colour on a rectangle. The
                    // colour is read through the composer, so it follows the current theme locals.
                    val rowModifier = BackgroundModifiers.background(
                        fillWidth,
                        (composer.consume(localColors) as AppColors).background(),
                        BasicShapes.RECTANGLE
                    )
                    // For this case the first capture must be a keyword item carrying its
                    // selection flag, and the second must be the one-argument callback that the
                    // checkbox toggle calls.
                    val item = firstCapture as KeywordWithSelectState
                    val callback = secondCapture as Function1<*, *>
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                    // Read before the node starts, so the hash and locals belong to the position
                    // where the row is emitted.
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.localMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emit the row node, then apply its measure policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting. On later passes
                    // useNode keeps the existing node, and the setters below only update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                    ComposeUpdater.setCompositeHash(composer, hash, NodeSetters.SET_HASH)
                    ComposeUpdater.applyReuse(composer, NodeSetters.SET_REUSE)
                    ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val displayText = item.keyword.label()
                    val textColor = (composer.consume(localColors) as AppColors).textPrimary()
                    val style = (composer.consume(ThemeLocals.LOCAL_TYPOGRAPHY) as AppTypography).bodyStyle
                    val spacing = 12f
                    val base = BaseModifier.INSTANCE
                    val textPadding = Paddings.padding(base, 16f, spacing, spacing, spacing)
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The keyword label gets the padded modifier followed by a weight of 1.0, so
                    // it shares the row with the checkbox that comes after it.
                    TextBlock.text(
                        displayText, textPadding.then(WeightModifier(1.0f, true)), textColor, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    val isSelected = item.selected
                    val checkboxPadding = Paddings.paddingDefault(base, 0.0f, spacing, 10f, spacing, 1)
                    // Opens a group around the remembered toggle; end(false) below closes it
                    // before the checkbox is emitted.
                    composer.startReplaceGroup(-1938496757)
                    // Uses the non-short-circuit or, so both changed calls are made on every pass,
                    // even when the first already reports a change.
                    val invalid = composer.changed(callback) or composer.changed(item)
                    var onToggle = composer.rememberedValue()
                    // A new toggle action is built on the first pass, when the slot still holds
                    // the sentinel, or when the callback or the item differs from the last pass.
                    // Otherwise the stored action is reused, and the checkbox keeps the same click
                    // function instance.
                    if (invalid || onToggle === empty) {
                        onToggle = ItemToggleAction(22, callback, item)
                        composer.updateRememberedValue(onToggle)
                    }
                    val onClick = onToggle as Function0<*>
                    composer.end(false)
                    CheckControls.checkbox(isSelected, checkboxPadding, null, onClick, composer, 0, 4)
                    // Closes the row node opened by startReusableNode, so the divider that follows
                    // is emitted after the row.
                    composer.end(true)
                    Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                }
                return Unit
            }
            // Ad-load completion. The arguments are a context, a nullable renderer and a nullable
            // error. The second capture is the callback that resumes the waiting caller.
            1 -> {
                val context = p1 as Context
                val adRenderer = p2 as AdRenderer?
                val throwable = p3 as Throwable?
                val callbackState = secondCapture as ResumeCallback

                if (adRenderer != null) {
                    try {
                        // Renders with the first capture as the context. Any exception thrown
                        // while rendering or building the response is caught and resumed as a
                        // failure instead of propagating.
                        val renderedAd = adRenderer.renderAd(
                            firstCapture as Context,
                            null,
                            AdMediaBinder(29),
                            AdLayoutBinder(1)
                        )
                        // The response pairs the view in the first element of the render result
                        // with the renderer. It adds a flag that is true only when the renderer's
                        // configured network is Facebook.
                        val response = LoadAdResponse(
                            renderedAd.first as View,
                            adRenderer,
                            adRenderer.config.network == AdNetwork.Facebook
                        )
                        callbackState.resume(Outcome(response))
                    } catch (ex: Exception) {
                        callbackState.resume(Outcome(CoroutineUtils.toFailure(ex)))
                    }
                } else {
                    // A null renderer counts as a failure. The supplied error is wrapped when
                    // present; with both null, a new exception with the message "loadAd failed" is
                    // wrapped instead.
                    val failure = CoroutineUtils.toFailure(throwable ?: Exception("loadAd failed"))
                    callbackState.resume(Outcome(failure))
                }
                return Unit
            }
            2 -> {
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val endPadding = 8f
                    // Box around the point display, aligned top-start, on the plain modifier with
                    // an 8 padding passed through paddingDefault.
                    val boxModifier = Paddings.paddingDefault(BaseModifier.INSTANCE, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val pointResult = firstCapture as PointResult
                    val clickHandler = secondCapture as Function0<*>
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.localMap()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                    ComposeUpdater.setCompositeHash(composer, hash, NodeSetters.SET_HASH)
                    ComposeUpdater.applyReuse(composer, NodeSetters.SET_REUSE)
                    ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Shows the captured point result and passes the captured no-argument function
                    // as its click handler. end(true) then closes the box node.
                    PointBox.show(pointResult, clickHandler, null, composer, 0)
                    composer.end(true)
                }
                return Unit
            }
            3 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The header gets the first capture as its content lambda and the second as
                    // its action. Its modifier is a symmetric 16 padding followed by a
                    // paddingDefault of 10.
                    ListItems.adListHeader(
                        firstCapture as ContentLambda,
                        Paddings.paddingDefault(
                            Paddings.symmetricPadding(emptyModifier, 16f, 0.0f, 2),
                            0.0f, 10f, 0.0f, 0.0f, 13
                        ),
                        secondCapture as Function0<*>,
                        composer,
                        56
                    )
                }
                return Unit
            }
            4 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The coupon banner gets the first capture passed through toList, the second
                    // capture as its analytics parameter, and a paddingDefault of 16 on the plain
                    // modifier.
                    CoroutineUtils.couponBanner(
                        CollectionHelpers.toList(firstCapture as List<*>),
                        secondCapture as AnalyticsParameter,
                        Paddings.paddingDefault(BaseModifier.INSTANCE, 0.0f, 16f, 0.0f, 0.0f, 13),
                        composer,
                        384
                    )
                }
                return Unit
            }
            5 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the two captures, in order, as the item's two no-argument functions.
                    ListItems.areaRegionItem(firstCapture as Function0<*>, secondCapture as Function0<*>, null, composer, 0)
                }
                return Unit
            }
            6 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A divider comes first. Then comes the region content for the location held
                    // in the loaded state, with the second capture as its one-argument callback.
                    Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    PrefectureList.areaRegionContent(
                        (firstCapture as LoadedState).location,
                        secondCapture as Function1<*, *>,
                        null,
                        composer,
                        0
                    )
                }
                return Unit
            }
            7 -> {
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Provides the primary button's text style to content that wraps the captured
                    // two-argument function. That content is obtained from
                    // ComposeLambdaFactory.remember under a fixed key.
                    TextBlock.provideStyle(
                        (firstCapture as PrimaryButtonStyle).textStyle,
                        ComposeLambdaFactory.remember(465695869, LabelContent(3, secondCapture as Function2<*, *, *>), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
            8 -> {
                // Here the first argument is the inner field content to draw, not a scope.
                val innerTextField = p1 as Function2<Any?, Any?, *>
                val composer = p2 as SlotComposer
                var changed = (p3 as Number).toInt()
                // When changed and 6 is 0, the flags are filled in from the inner field: 4 if
                // changedInstance reports a new instance, else 2. So changed = 16 with the same
                // field becomes 18, 18 and 0x13 is 18, and the body may skip. With a new field it
                // becomes 20, the mask gives 16, and the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Puts the conditional placeholder in its own group. end(false) closes that
                    // group whether or not the text was emitted.
                    composer.startReplaceGroup(1083826748)
                    // Show the placeholder only while the field is empty.
                    if (((secondCapture as MutableValue<*>).value as String).length == 0) {
                        // The placeholder text is the first capture, in the hint typography copied
                        // with the hint colour. The second capture must hold a String value, or
                        // the cast fails.
                        TextBlock.text(
                            firstCapture as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyleSpec.copy(
                                (composer.consume(ThemeLocals.LOCAL_TYPOGRAPHY) as AppTypography).hintStyle,
                                (composer.consume(ThemeLocals.LOCAL_COLORS) as AppColors).textHint(),
                                0L, null, null, 0L, 0L, null, null, 16777214
                            ),
                            composer, 0, 0, 131070
                        )
                    }
                    composer.end(false)
                    // The inner field is drawn on every non-skipped pass, after any placeholder,
                    // and receives changed and 0xe. For changed = 20 that is 4.
                    innerTextField.invoke(composer, changed and 0xe)
                }
                return Unit
            }
            9 -> {
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same shape as the primary-button case, but it provides the secondary
                    // button's text style to content that wraps the captured body.
                    TextBlock.provideStyle(
                        (firstCapture as SecondaryButtonStyle).textStyle,
                        ComposeLambdaFactory.remember(752055659, ContentLambda2(secondCapture as ComposableBody, 7), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
            10 -> {
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The text-link style is copied through TextStyleSpec.copy with the given mask
                    // and zero or null fields before it is provided. The captured body is again
                    // wrapped and remembered under a fixed key.
                    TextBlock.provideStyle(
                        TextStyleSpec.copy(
                            (firstCapture as TextLinkButtonStyle).textStyle,
                            0L, 0L, null, null, 0L, 0L, null, null, 16773119
                        ),
                        ComposeLambdaFactory.remember(-883852235, ContentLambda2(secondCapture as ComposableBody, 8), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
            11 -> {
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Row starting at the start edge with its children centred vertically. It uses
                    // the plain modifier, so it sizes to its children.
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    val title = firstCapture as String
                    val description = secondCapture as String
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 48)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.localMap()
                    val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                    ComposeUpdater.setCompositeHash(composer, hash, NodeSetters.SET_HASH)
                    ComposeUpdater.applyReuse(composer, NodeSetters.SET_REUSE)
                    ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The logo is built from the first capture.
                    SpecialTabScreens.logo(title, null, composer, 0)
                    // The description is the second capture, in button typography with the primary
                    // text colour.
                    val style = (composer.consume(ThemeLocals.LOCAL_TYPOGRAPHY) as AppTypography).buttonStyle
                    TextBlock.text(
                        description, null, (composer.consume(ThemeLocals.LOCAL_COLORS) as AppColors).textPrimary(),
                        0L, null, 0L, null, null, 0L, 3, false, 0, 0, null, style, composer, 0, 384, 126970
                    )
                    composer.end(true)
                }
                return Unit
            }
            12 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = firstCapture as TabTimelineViewModel
                    // The banner title comes from the view model's add notice, and the message is
                    // the captured tab's name.
                    val title = viewModel.addNotice.title
                    val message = (secondCapture as UserTab).name
                    composer.startReplaceGroup(-2056107696)
                    // Only a different view model invalidates the remembered close action. Title
                    // and message are read fresh on every pass.
                    val invalid = composer.changed(viewModel)
                    var onClose = composer.rememberedValue()
                    if (invalid || onClose === empty) {
                        // The close action is a bound reference to this view model's
                        // closeAddNoticeBanner. It is stored in the slot, so later passes reuse it
                        // until the view model changes.
                        val reference = BoundMethodRef(
                            0, viewModel, TabTimelineViewModel::class.java, "closeAddNoticeBanner",
                            "closeAddNoticeBanner()V", 0, 16
                        )
                        composer.updateRememberedValue(reference)
                        onClose = reference
                    }
                    composer.end(false)
                    // Shows the notice banner with the title, the message and the remembered close
                    // action.
                    NoticeBanners.addNoticeBanner(0, composer, title, message, onClose as Function0<*>, null)
                }
                return Unit
            }
            13 -> {
                val scope = p1 as ListItemScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The visibility flag is read from the captured state during this pass, so the
                    // banner gets the current value. The state must hold a Boolean.
                    val isVisible = (firstCapture as StateReader<*>).value as Boolean
                    val viewModel = secondCapture as TabTimelineViewModel
                    composer.startReplaceGroup(-2055714068)
                    val invalid = composer.changed(viewModel)
                    var onClose = composer.rememberedValue()
                    if (invalid || onClose === empty) {
                        // The close action is a bound reference to onCouponTabClose, remembered
                        // the same way as in the notice case and rebuilt only when the view model
                        // changes.
                        val reference = BoundMethodRef(
                            0, viewModel, TabTimelineViewModel::class.java, "onCouponTabClose",
                            "onCouponTabClose()V", 0, 17
                        )
                        composer.updateRememberedValue(reference)
                        onClose = reference
                    }
                    composer.end(false)
                    // Shows the coupon banner with the remembered close action and the visibility
                    // flag.
                    CouponScreens.banner(0, composer, onClose as Function0<*>, null, isVisible)
                }
                return Unit
            }
            else -> {
                // Fallback branch: an icon followed by a label in one row, both in the theme's
                // primary colour.
                val scope = p1 as TopAppBarScope
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    // Children are spaced 4 apart and centred vertically.
                    val arrangement = Arrangements.spacedBy(4f)
                    val icon = firstCapture as VectorImage
                    val contentLabel = secondCapture as String
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.localMap()
                    val base = BaseModifier.INSTANCE
                    val materialized = ModifierMaterializer.materialize(composer, base)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                    ComposeUpdater.setCompositeHash(composer, hash, NodeSetters.SET_HASH)
                    ComposeUpdater.applyReuse(composer, NodeSetters.SET_REUSE)
                    ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val iconPadding = Paddings.paddingDefault(base, 0.0f, 0.0f, 6f, 0.0f, 11)
                    val localColors = ThemeLocals.LOCAL_COLORS
                    // The icon is the first capture, with a 6 padding from paddingDefault, tinted
                    // with the primary colour.
                    IconBox.icon(icon, null, iconPadding, (composer.consume(localColors) as AppColors).primary(), composer, 432, 0)
                    // The label is the second capture, in button typography copied with the
                    // primary colour.
                    TextBlock.text(
                        contentLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(
                            (composer.consume(ThemeLocals.LOCAL_TYPOGRAPHY) as AppTypography).buttonStyle,
                            (composer.consume(localColors) as AppColors).primary(),
                            0L, null, null, 0L, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 131070
                    )
                    // Closes the row node opened by startReusableNode.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
