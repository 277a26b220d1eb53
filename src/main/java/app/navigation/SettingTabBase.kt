package app.navigation

/**
 * A main-screen route that selects the news tab with [tabId].
 */
abstract class SettingTabBase : NewsDestination() {
    abstract val tabId: String
    abstract val name: String
}
