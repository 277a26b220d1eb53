/*
 * Pairs a ProviderCategory with a flag that says whether it is selected.
 */
package app.media.ui

import app.tabs.ProviderCategory

data class ProviderCategoryWithSelectState(
    val providerCategory: ProviderCategory,
    val isSelected: Boolean,
)
