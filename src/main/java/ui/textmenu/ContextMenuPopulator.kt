/*
 * Rebuilds an Android Menu from the MenuData that itemsSource supplies. Returning false without
 * touching the menu when no data is available. Otherwise it clears the menu and walks the
 * components in order. Items receive ascending ids starting at Menu.FIRST, and each separator
 * moves later items into the next group.
 */
package ui.textmenu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import menu.MenuData
import menu.MenuItemSpec
import menu.MenuSeparator
import menu.PlatformMenuItem

class ContextMenuPopulator(@JvmField val host: MenuHost,
                           @JvmField val itemsSource: LazyValueSupplier,
                           @JvmField val secondarySource: LazyValueSupplier,
                           @JvmField val anchor: View) {
    fun populateMenu(menu: Menu): Boolean {
        val data = itemsSource() as MenuData?
        if (data == null) return false

        menu.clear()
        // Both item kinds share one id counter. The id doubles as the sort order within the menu.
        var id = Menu.FIRST
        // Used as the group id. For [A, separator, B], A goes to group 1 with id 1 and B to group
        // 2 with id 2.
        var order = 1
        for (item in data.components) {
            val itemId: Int
            when (item) {
                is MenuItemSpec -> {
                    itemId = id++
                    menu.add(order, itemId, itemId, item.label).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        // Each always-shown item gets its own click listener, built from the item
                        // spec and this populator.
                        setOnMenuItemClickListener(MenuClickListener(0, item, this@ContextMenuPopulator))
                    }
                }
                is PlatformMenuItem -> {
                    // Below Android P, platform items are skipped without using up an id, so later
                    // items keep consecutive ids.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        itemId = id++
                        PlatformMenuItems.add(menu, itemId, anchor.context, item.source, item.action)
                    }
                }
                // A separator starts a new menu group.
                is MenuSeparator -> order += 1
            }
        }
        return true
    }
}
