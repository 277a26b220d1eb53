/*
 * Holds one ThemeSettingsManager passed in at construction; it has no methods.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class RepositoryHolderB(
    val repository: ThemeSettingsManager
)
