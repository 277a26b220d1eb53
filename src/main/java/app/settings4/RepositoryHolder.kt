/*
 * Holds one ThemeSettingsManager, given at construction, and adds no behavior.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class RepositoryHolder(
    val repository: ThemeSettingsManager
)
