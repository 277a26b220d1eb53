/*
 * Turns each value from an upstream flow into analytics reports, then passes one Unit signal
 * downstream. The kind fixed at construction picks the report type. Kinds 0, 1, 3, 4, 6 and any
 * other number read the value as a String. All of these except 0 send it as a ServiceSetting,
 * tagged with a second number from 0 to 4. Kind 2 reports tab-status counters. Kind 5 reports tab
 * keys of a list in up to three groups. The reporter and the tab key map builder both come from
 * the owner.
 */
package app.analytics

import app.ranking.UserTab
import app.settings3.FortuneAutoSyncSetting
import app.settings3.ServiceSetting
import app.settings3.SetTabsSetting
import app.settings3.TabsSetting
import app.tabs2.UserTabsStatusInfo
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val downstream: FlowCollector<Unit>,
    private val owner: AppStartupReporter,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value whose type doesn't match the kind fails its cast, so emit throws before anything
        // is reported or sent downstream.
        when (kind) {
            0 -> owner.analyticsService.report(
                FortuneAutoSyncSetting(value as String),
            )
            1 -> owner.analyticsService.report(
                ServiceSetting(value as String, 0),
            )
            // A null status info reports nothing, yet Unit is still emitted below.
            2 -> (value as UserTabsStatusInfo?)?.let { info ->
                owner.analyticsService.report(
                    TabsSetting(
                        info.isTabWasAdded, info.isTabWasRemoved, info.isTabWasMoved,
                        info.isMediaTabWasAdded, info.isKeywordTabWasAdded, info.isRegionTabWasAdded,
                        info.homeTabCount, info.keywordTabCount, info.regionTabCount, info.mediaTabCount
                    ),
                )
            }
            3 -> owner.analyticsService.report(
                ServiceSetting(value as String, 1),
            )
            4 -> owner.analyticsService.report(
                ServiceSetting(value as String, 2),
            )
            // Home reports every tab, so a keyword, fenmetia or region tab is sent twice.
            5 -> (value as List<UserTab>).let { list ->
                owner.setTabsSettingDataMapUseCase.buildTabKeyMap(list).forEach { (id, title) ->
                    owner.analyticsService.report(
                        SetTabsSetting("home", id, title),
                    )
                }
                // Only tabs whose id is keyword or fenmetia reach this map. For a list of one
                // home, one keyword and one region tab, this sends one keyword report after three
                // home reports.
                owner.setTabsSettingDataMapUseCase.buildTabKeyMap(list.filter { it.id.isKeyword || it.id.isFenmetia }).forEach { (id, title) ->
                    owner.analyticsService.report(
                        SetTabsSetting("keyword", id, title),
                    )
                }
                // Region tabs are picked by the id prefix check, and an empty match sends no
                // region reports.
                owner.setTabsSettingDataMapUseCase.buildTabKeyMap(list.filter { it.id.hasRegionPrefix }).forEach { (id, title) ->
                    owner.analyticsService.report(
                        SetTabsSetting("region", id, title),
                    )
                }
            }
            6 -> owner.analyticsService.report(
                ServiceSetting(value as String, 3),
            )
            else -> owner.analyticsService.report(
                ServiceSetting(value as String, 4),
            )
        }
        // Runs once per upstream value whatever the kind, even for a null in kind 2 or an empty
        // list in kind 5.
        downstream.emit(Unit)
    }
}
