/*
 * Composes the action row of a top bar: a row layout node holding update, search, sort and setting
 * buttons, in that order. The skip check comes first, and only when it fails is the row emitted
 * between startReusableNode and endNode. The update, search and setting buttons each get 8dp end
 * padding and a 40dp size. The sort button gets only the padding, plus a position callback that is
 * remembered in the composer so the same wrapper survives recompositions while onSortChanged stays
 * the same instance.
 */
package app.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeCalls
import app.ui.compose.ComposeNodes
import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.R

/**
 * The caller supplies the click callbacks, the update-enabled flag and the sort position callback;
 * invoke is the composable body, called with the row scope, the Composer and the changed flags.
 */
class TopBarActions(
    private val onUpdateClick: () -> Unit,
    private val updateEnabled: Boolean,
    private val onSearchClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onSortChanged: (Any?) -> Unit,
    private val onSettingClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three arguments arrive untyped and are cast, so a call with the wrong types throws
     * ClassCastException.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        scope as RowScope
        val composer = composerValue as Composer
        // Skipping needs bit 0x10 set and bit 0x01 clear: changed = 0x10 gives 16 and may skip,
        // while 0x11 gives 17 and always recomposes.
        val changed = (changedValue as Number).toInt()
        // Nothing changed: skip the group.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.CenterVertically
            val modifier = Modifier
            // A fraction of 1.0f makes the row take the parent's full height.
            val rowModifier = modifier.fillMaxHeight(1.0f)
            val rowPolicy = ComposeNodes.rowPolicy(Arrangement.Start, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposeNodes.materialize(composer, rowModifier)
            val nodeFactory = ComposeNodes.constructor()
            // Emits the row layout node and applies its policy, locals, key hash and modifier.
            composer.startReusableNode()
            // A new node is created only while the composer is inserting this position for the
            // first time; on recomposition, useNode takes over the existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodes.setLayoutNode(composer, rowPolicy, localMap, keyHash, materializedModifier)
            val updateTitle = ComposeCalls.value(composer) { stringResource(R.string.update) }
            // The same 8dp end spacing and 40dp size are used for the update, search and setting
            // buttons.
            val endPadding = 8.0f
            val updatePadding = modifier.padding(end = endPadding.dp)
            val buttonSize = 40.0f
            ComposeCalls.call(composer) { AppComposables.TopBarUpdateButton(onUpdateClick, updateTitle, updateEnabled, updatePadding.size(buttonSize.dp)) }
            val searchTitle = ComposeCalls.value(composer) { stringResource(R.string.search) }
            val searchModifier = modifier.padding(end = endPadding.dp).size(buttonSize.dp)
            ComposeCalls.call(composer) { AppComposables.TopBarIconButton(R.drawable.ic_tab_search, onSearchClick, searchTitle, searchModifier) }
            val sortTitle = ComposeCalls.value(composer) { stringResource(R.string.sort) }
            val sortPadding = modifier.padding(end = endPadding.dp)
            // This replace group must be closed by endReplaceGroup before the sort button is
            // emitted, so the remembered slot keeps a stable position across recompositions.
            composer.startReplaceGroup(1837607091)
            val sortChangedChanged = composer.changedInstance(onSortChanged)
            var sortCallback = composer.rememberedValue()
            // The wrapper is rebuilt only when composer.changedInstance reports that onSortChanged changed or
            // the slot still holds Composer.Empty. Otherwise the stored wrapper is reused.
            if (sortChangedChanged || sortCallback == Composer.Empty) {
                sortCallback = { value: LayoutCoordinates -> onSortChanged(value) }
                composer.updateRememberedValue(sortCallback)
            }
            val onPositioned = sortCallback as (LayoutCoordinates) -> Unit
            composer.endReplaceGroup()
            // Each time the sort button is laid out, its LayoutCoordinates are passed on to
            // onSortChanged; unlike the other buttons, it has no fixed size.
            val sortModifier = sortPadding.onGloballyPositioned(onPositioned)
            ComposeCalls.call(composer) { AppComposables.TopBarIconButton(R.drawable.ic_sort, onSortClick, sortTitle, sortModifier) }
            val settingTitle = ComposeCalls.value(composer) { stringResource(R.string.setting) }
            val settingModifier = modifier.padding(end = endPadding.dp).size(buttonSize.dp)
            ComposeCalls.call(composer) { AppComposables.TopBarIconButton(R.drawable.ic_tab_setting, onSettingClick, settingTitle, settingModifier) }
            // Closes the row node, so every button emitted since startReusableNode becomes one of
            // its children.
            composer.endNode()
        }
        // Every path, skipped or not, returns Unit.
        return Unit
    }
}
