/*
 * Keeps a single ThemeSettingsManager reference from its constructor and nothing else.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class RepositoryHolderC(
    val repository: ThemeSettingsManager
)
