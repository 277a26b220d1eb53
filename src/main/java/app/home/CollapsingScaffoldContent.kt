/*
 * Supplies the content of a collapsing toolbar scaffold. Each call reads the toolbar visibility,
 * gets five click callbacks and a tab index setter from the composer's remembered slots, and
 * passes them with the visibility flag to MainTabMenu. The menu callbacks are built from the
 * analytics service, a caller handler and the shared expanded state. Remembered values are looked
 * up by position, so the start/end group pairs must keep the same order on every call.
 */
package app.home

import app.analytics2.AnalyticsService
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import menuaction.MenuClickAction
import stateaction.StateSetter
import tabmenu.MainTabMenu
import toolbaraction.ToolbarToggleAction

/**
 * Implements the three-argument function type directly, so an instance can be passed as the
 * scaffold content; the scope and changed arguments are not read.
 */
internal class CollapsingScaffoldContent(
    private val analyticsService: AnalyticsService,
    private val onTabsClick: () -> Unit,
    private val onAddTabClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val toolbarVisibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val tabIndexState: MutableState<Int>,
) : (CollapsingToolbarScaffoldScope, Composer, Int) -> Unit {

    // Each menu callback is remembered in its own group and rebuilt only when its captured values change.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CollapsingToolbarScaffoldScope, composer: Composer, changed: Int) {
        // Reading the state's value during composition makes later visibility changes recompose
        // this content.
        val isToolbarVisible = toolbarVisibleState.value

        composer.startReplaceGroup(-1602937109)
        // Uses or, not ||, so both changed checks run on every call; each check also stores its
        // current value in the slot table, and skipping one would shift later comparisons.
        val tabsClickChanged = composer.changedInstance(analyticsService) or composer.changed(onTabsClick)
        var tabsClick = composer.rememberedValue()
        // Composer.Empty means nothing is stored at this position yet, as on first composition, so
        // the callback is created even when nothing changed.
        if (tabsClickChanged || tabsClick === Composer.Empty) {
            tabsClick = MenuClickAction(analyticsService, onTabsClick, expandedState, 2)
            composer.updateRememberedValue(tabsClick)
        }
        val onTabs = tabsClick as () -> Unit

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1602950817)
        // The toggle takes no caller lambda, so only the analytics service can force a rebuild;
        // the two states it captures are not compared.
        val toggleChanged = composer.changedInstance(analyticsService)
        var toggle = composer.rememberedValue()
        if (toggleChanged || toggle === Composer.Empty) {
            toggle = ToolbarToggleAction(analyticsService, toolbarVisibleState, expandedState, 2)
            composer.updateRememberedValue(toggle)
        }
        val onToggle = toggle as () -> Unit

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1602920957)
        val addTabChanged = composer.changedInstance(analyticsService) or composer.changed(onAddTabClick)
        var addTabClick = composer.rememberedValue()
        if (addTabChanged || addTabClick === Composer.Empty) {
            addTabClick = MenuClickAction(analyticsService, onAddTabClick, expandedState, 3)
            composer.updateRememberedValue(addTabClick)
        }
        val onAddTab = addTabClick as () -> Unit

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1602905083)
        val deleteChanged = composer.changedInstance(analyticsService) or composer.changed(onDeleteClick)
        var deleteClick = composer.rememberedValue()
        if (deleteChanged || deleteClick === Composer.Empty) {
            deleteClick = MenuClickAction(analyticsService, onDeleteClick, expandedState, 4)
            composer.updateRememberedValue(deleteClick)
        }
        val onDelete = deleteClick as () -> Unit

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1602889209)
        val settingsChanged = composer.changedInstance(analyticsService) or composer.changed(onSettingsClick)
        var settingsClick = composer.rememberedValue()
        if (settingsChanged || settingsClick === Composer.Empty) {
            settingsClick = MenuClickAction(analyticsService, onSettingsClick, expandedState, 5)
            composer.updateRememberedValue(settingsClick)
        }
        val onSettings = settingsClick as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1602873557)
        var tabIndexSetter = composer.rememberedValue()
        // No inputs are compared, so the setter is created once and then reused on later calls.
        if (tabIndexSetter === Composer.Empty) {
            tabIndexSetter = StateSetter(tabIndexState, 12)
            composer.updateRememberedValue(tabIndexSetter)
        }
        val onTabIndexChange = tabIndexSetter as (Int) -> Unit
        composer.endReplaceGroup()

        // Argument order must match MainTabMenu's parameters; the leading int and the null are
        // passed as literals.
        MainTabMenu(
            1572864,
            composer,
            onTabs,
            onToggle,
            onAddTab,
            onDelete,
            onSettings,
            onTabIndexChange,
            null,
            isToolbarVisible
        )
    }
}
