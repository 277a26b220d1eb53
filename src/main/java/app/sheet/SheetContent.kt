/*
 * Renders a screen's composable content from one object whose untyped fields are cast differently
 * depending on kind. Kind 0 provides the theme tokens from a ThemeState as composition locals and
 * then shows the sheet body. Any other kind lays out, inside the given padding, a loading spinner,
 * an error message with a retry button, or a tab row over a horizontal pager of two list sources.
 * For the success state the pager state is shared between the launched effect and the pager
 * content, and the effect restarts when the selected source changes. Every startGroup or
 * startReusableNode has a matching endGroup in reverse order.
 */
package app.sheet

import app.article.storage.ListSnapshot
import app.content.SheetData
import app.core4.ErrorEvent
import app.coroutine2.SuspendLambdaDispatcher
import app.coroutines.BooleanCallbackRunner
import app.foundation.Backgrounds
import app.graphics.Shapes
import app.helper.NodeHelpers
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ContentPadding
import animation.sheet.ModalSheetState
import app.layout.Paddings
import app.layout.SizeModifiers
import app.mainscreen.ErrorState
import app.mainscreen.LoadingState
import app.mainscreen.PagerAndListLambda
import app.mainscreen.ScreenState
import app.mainscreen.ScreenStateSuccess
import app.mainscreen.StyleConstants
import app.material.Buttons
import app.material.Components
import app.material.ProgressIndicators
import app.material.SheetState
import app.material.Texts
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.Modifiers
import app.node.NodeSetters
import app.pager.Pagers
import app.player.state.PlayerDefaults
import app.state.ComposeRuntime
import app.state.Composer
import app.state.ProvidedValue
import app.state.Slots
import app.textstyle.TextAlignment
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeCompositionLocal
import app.theme.ThemeState
import app.ui.ContentLambda
import app.ui.util.ActionCallback
import news.ui.MediaComposeLambda

/**
 * The same field means different things per kind: for example, title is a String for kind 0 but
 * AppColors for other kinds, and text is a String for kind 0 but a callback otherwise.
 */
class SheetContent(
    // Shared captures: kind 0 renders the bottom sheet content, any other kind the screen content
    val state: Any?,
    val title: Any?,
    val text: Any?,
    val onSelect: Any?,
    val onDismiss: Any?,
    val onConfirm: Function<*>?,
    val onClose: Function<*>?,

    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The third argument is the caller's change bitmask, and any kind other than 0 falls through
     * to invoke1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (kind) {
        0 -> invoke0(p1 as ModalSheetState, p2 as Composer, (p3 as Number).toInt())
        else -> invoke1(p1 as ContentPadding, p2 as Composer, (p3 as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun invoke0(
        sheetScope: ModalSheetState,
        composer: Composer,
        changed: Int,
    ) {
        // The composable is skipped only when the masked change bits equal 16 and the composer
        // allows skipping. For example, changed = 0x10 skips and changed = 0x11 does not.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws if state is not a ThemeState. The tokens are turned into an array
            // and copied again before being provided around the remembered sheet body.
            val values = ((state as ThemeState).themeTokens as Collection<ProvidedValue>).toTypedArray()
            ComposeRuntime.provideLocals(
                values.copyOf(),
                ComposableLambdas.remember(
                    930499673,
                    ContentLambda(
                        title as String?,
                        text as String?,
                        onSelect as SheetData?,
                        onDismiss as SheetState?,
                        onConfirm as Function0<Any?>?,
                        onClose as Function0<Any?>?,
                    ),
                    composer,
                ),
                composer,
                56,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(
        innerPadding: ContentPadding,
        composer: Composer,
        changed: Int,
    ) {
        val center = Alignments.center
        val screenState = state as ScreenState?
        val colors = title as AppColors?
        var dirty = changed
        // If the caller left innerPadding's change bits unset, the composer is asked: 4 means
        // changed and 2 means unchanged. For example, changed = 0 with new padding gives dirty =
        // 4.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Skipping happens only when dirty & 0x13 equals 18. For example, dirty = 18 skips and
        // dirty = 20 recomposes.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else if (screenState is LoadingState) {
            composer.startGroup(1746857381)
            // In the loading state, a full-size padded box holds a centered circular indicator in
            // the accent color, and colors must be non-null or the !! throws.
            val modifier = Paddings.padding(SizeModifiers.maxSize, innerPadding)
            val measurePolicy = BoxLayout.measurePolicy(center, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = Modifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            // A node is created only while new content is being inserted. On recomposition the
            // existing node is reused, and the setters below only update its values.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.measurePolicySetter)
            ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.localMapSetter)
            ComposeRuntime.updateKeyHash(composer, keyHash, NodeSetters.keyHashSetter)
            ComposeRuntime.applyCallback(composer, NodeSetters.attachCallback)
            ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.modifierSetter)
            ProgressIndicators.circular(null, colors!!.accent(), 0.0f, 0L, 0, 0.0f, composer, 0, 61)
            // The first close ends the box node opened by startReusableNode, and the second ends
            // the branch group.
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            val isError = screenState is ErrorState
            val emptyModifier = EmptyModifier.INSTANCE
            val empty = Slots.empty
            // The error and success branches share the emptyModifier and the remembered-slot
            // sentinel read just above.
            if (isError) {
                composer.startGroup(1747330224)
                val modifier = Paddings.padding(SizeModifiers.maxSize, innerPadding)
                // In this branch, text holds the retry callback rather than a string.
                val onRetry = text as Function1<Any?, Any?>?
                val measurePolicy = BoxLayout.measurePolicy(center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val measurePolicySetter = NodeSetters.measurePolicySetter
                ComposeRuntime.setNodeValue(composer, measurePolicy, measurePolicySetter)
                val localMapSetter = NodeSetters.localMapSetter
                ComposeRuntime.setNodeValue(composer, localMap, localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                ComposeRuntime.updateKeyHash(composer, keyHash, keyHashSetter)
                val attachCallback = NodeSetters.attachCallback
                ComposeRuntime.applyCallback(composer, attachCallback)
                val modifierSetter = NodeSetters.modifierSetter
                ComposeRuntime.setNodeValue(composer, materialized, modifierSetter)

                // Column with the message and the action button
                val columnPolicy = ColumnLayout.measurePolicy(
                    Arrangements.spacedBy(16),
                    Alignments.centerHorizontally,
                    composer,
                    54,
                )
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnModifier = Modifiers.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, columnPolicy, measurePolicySetter)
                ComposeRuntime.setNodeValue(composer, columnLocalMap, localMapSetter)
                NodeHelpers.setKeyHash(columnKeyHash, composer, keyHashSetter, composer, attachCallback)
                ComposeRuntime.setNodeValue(composer, columnModifier, modifierSetter)
                // This cast matches the isError check above.
                val message = (screenState as ErrorState).message
                val style = (composer.consume(ThemeCompositionLocal.typography) as AppTypography).body
                // The message is drawn in the theme's body style with the content color and a
                // fixed text alignment.
                Texts.text(
                    message, null, colors!!.content(), 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 130042,
                )
                composer.startGroup(-167515601)
                composer.startGroup(-167512792)
                val callbackChanged = composer.changed(onRetry)
                var remembered = composer.rememberedValue()
                // The click wrapper around onRetry is rebuilt only when onRetry changes or nothing
                // has been remembered yet, so the button keeps the same click lambda across
                // recompositions.
                if (callbackChanged || remembered === empty) {
                    remembered = ActionCallback(onRetry, 4)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Any?>
                composer.endGroup(false)
                val contentPadding = Buttons.contentPadding
                Components.button(
                    onClick, null, false, null, Buttons.colors(colors.accent(), 0L, 0L, 0L, composer, 14), null,
                    null, null, StyleConstants.buttonContent, composer, 805306368, 494,
                )
                // The groups unwind innermost first: the button's outer group, then the column
                // node, the box node and the branch group.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                // Any state that is not Loading, Error or Success, including null, throws instead
                // of composing.
                if (screenState !is ScreenStateSuccess) {
                    throw ErrorEvent.noBranch(-1052018872, composer, false)
                }
                composer.startGroup(1748952020)
                // Unlike the other branches, this column is not forced to full size; only the
                // padding is applied.
                val modifier = Paddings.padding(emptyModifier, innerPadding)
                val successState = state as ScreenState
                // In this branch onSelect, onDismiss, text, onConfirm and onClose are all
                // callbacks with different arities.
                val onSelectItem = onSelect as Function2<Any?, Any?, Any?>?
                val onDismissItem = onDismiss as Function1<Any?, Any?>?
                val onTextItem = text as Function1<Any?, Any?>?
                val onConfirmItem = onConfirm as Function2<Any?, Any?, Any?>?
                val onCloseItem = onClose as Function3<Any?, Any?, Any?, Any?>?
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, columnPolicy, NodeSetters.measurePolicySetter)
                ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.localMapSetter)
                ComposeRuntime.updateKeyHash(composer, keyHash, NodeSetters.keyHashSetter)
                ComposeRuntime.applyCallback(composer, NodeSetters.attachCallback)
                ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.modifierSetter)

                // Tab row and pager over the two list sources
                val sources = listOf(ListSnapshot.FAVORITE, ListSnapshot.BROWSING_HISTORY)
                val current = (successState as ScreenStateSuccess).source
                // The initial page is the index of the current source among the two. A source
                // outside the list gives -1.
                val initialPage = sources.indexOf(current)
                composer.startGroup(1873396241)
                var pageCount = composer.rememberedValue()
                // The page-count provider is built once for this slot and never rebuilt, because
                // it always captures the same two-entry list.
                if (pageCount === empty) {
                    pageCount = BooleanCallbackRunner(3, sources)
                    composer.updateRememberedValue(pageCount)
                }
                val pageCountProvider = pageCount as Function0<Any?>
                composer.endGroup(false)
                // The pager state is shared by the effect below and by the pager itself.
                val pagerState = PlayerDefaults.rememberState(initialPage, pageCountProvider, composer, 384, 2)
                composer.startGroup(1873401099)
                // The effect block is rebuilt when either the success state or the pager state
                // changes.
                val stateChanged = composer.changed(successState) or composer.changed(pagerState)
                var effect = composer.rememberedValue()
                if (stateChanged || effect === empty) {
                    effect = SuspendLambdaDispatcher(sources, successState, pagerState, null, 18)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                // The effect is keyed on the current source, so selecting the other source
                // restarts it.
                ComposeRuntime.launchedEffect(composer, current, effectBlock)
                // The tab row marks the current source's index as selected and uses remembered
                // lambdas for its indicator and its tabs. The tab lambdas receive the select,
                // dismiss and text callbacks.
                Components.tabRow(
                    sources.indexOf(current),
                    SizeModifiers.maxWidth,
                    colors!!.container(),
                    colors.content(),
                    ComposableLambdas.remember(1196535152, MediaComposeLambda(sources, successState, colors, 3), composer),
                    StyleConstants.tabDivider,
                    ComposableLambdas.remember(
                        -462463120,
                        ContentLambda(sources, successState, onSelectItem, onDismissItem, onTextItem, colors),
                        composer,
                    ),
                    composer,
                    1794096,
                )
                // A thin divider in the theme's divider color separates the tabs from the pager.
                Components.divider(null, 1, colors.divider(), composer, 48, 1)
                // The pager fills the remaining space on a rectangular background in the theme's
                // background color.
                val pagerModifier = Backgrounds.background(SizeModifiers.maxSize, colors.background(), Shapes.rectangle)
                // The page content receives the sources, state and pager state together with the
                // confirm, close and text callbacks.
                val pageContent = ComposableLambdas.remember(
                    369278489,
                    PagerAndListLambda(sources, successState, pagerState, onConfirmItem, onCloseItem, onTextItem, 0),
                    composer,
                )
                Pagers.horizontalPager(
                    0.0f, 0, 100663296, 16124, null, null, null, null, composer, null, null, pagerState, null,
                    pageContent, null, pagerModifier, false,
                )
                // These close the column node and then the success branch group.
                composer.endGroup(true)
                composer.endGroup(false)
            }
        }
    }
}
