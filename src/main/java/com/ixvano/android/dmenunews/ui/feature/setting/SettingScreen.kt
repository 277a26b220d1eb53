/*
 * Builds the settings list as a fixed sequence of SettingItem objects and draws it in one
 * scrolling Column under SettingTopBar. The item's kind decides the layout: SECTION_TITLE items
 * are plain headings, and every other item is a clickable row that forwards itself to onClick.
 * Rows of kind HAS_STATE_ITEM also show a trailing state text from stateText, which reads the
 * passed SettingAvailability.
 */
package com.ixvano.android.dmenunews.ui.feature.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.setting.AboutAppItem
import app.setting.AccountItem
import app.setting.DarkThemeItem
import app.setting.DescriptionItem
import app.setting.DmarketSettingItem
import app.setting.FontSizeItem
import app.setting.FortuneItem
import app.setting.PushItem
import app.setting.SettingAppHeader
import app.setting.SettingAvailability
import app.setting.SettingDaccountHeader
import app.setting.SettingDisplayHeader
import app.setting.SettingItem
import app.setting.SettingItemType
import app.setting.SettingRelatedSitesHeader
import app.setting.SettingSupportHeader
import app.setting.SettingTopBar
import app.setting.SettingUiStateLoaded
import app.setting.SupportItem
import app.setting.TabSortItem
import app.setting.TransferItem
import app.setting.WeatherItem
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData

/**
 * 設定画面: the settings menu's sections as text rows; a row with a state shows it (account name, set or not).
 * A tapped row goes to [onClick]. (The tree's body, app.ui.ScreenContentLambda case 14, stays out.)
 */
@Composable
internal fun SettingScreen(
    uiState: SettingAvailability,
    dmarketData: DmarketData?,
    onClick: (SettingItem) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // listOfNotNull drops both related-sites entries when dmarketData is null, so that header and
    // its DmarketSettingItem appear together or not at all; every other item keeps the order
    // shown.
    val items = listOfNotNull(
        SettingDaccountHeader.INSTANCE, AccountItem.INSTANCE,
        SettingAppHeader.INSTANCE, PushItem.INSTANCE, TabSortItem.INSTANCE,
        WeatherItem.INSTANCE, TransferItem.INSTANCE, FortuneItem.INSTANCE,
        SettingDisplayHeader.INSTANCE, DarkThemeItem.INSTANCE, FontSizeItem.INSTANCE,
        SettingSupportHeader.INSTANCE, DescriptionItem.INSTANCE, AboutAppItem.INSTANCE, SupportItem.INSTANCE,
        dmarketData?.let { SettingRelatedSitesHeader.INSTANCE }, dmarketData?.let { DmarketSettingItem(it.buttonName) },
    )
    // The list is composed in full inside a verticalScroll Column, not a lazy list, so every row
    // exists whether or not it is on screen.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingTopBar(stringResource(R.string.setting_title), stringResource(R.string.back), onBackClick)
        items.forEach { item ->
            val title = if (item is DmarketSettingItem) dmarketData?.buttonName.orEmpty() else stringResource(item.titleRes)
            // Only the kind decides heading or row, so a section title never gets a click handler
            // or a state text.
            if (item.kind == SettingItemType.SECTION_TITLE) {
                Text(title, Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, bottom = 8.dp))
            } else {
                Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp)) {
                    Text(title, Modifier.weight(1f))
                    // stateText runs only for HAS_STATE_ITEM rows. The account name shows only
                    // when the state is SettingUiStateLoaded with isLogin true; otherwise the
                    // logged-out text is used. WeatherItem and TransferItem read their own flags,
                    // and any other item that reaches stateText reads hasFortuneSetting.
                    if (item.kind == SettingItemType.HAS_STATE_ITEM) Text(stateText(item, uiState))
                }
            }
        }
    }
}

/** The state a row shows: the d-account name (or not signed in), or whether the service is set. */
@Composable
private fun stateText(item: SettingItem, uiState: SettingAvailability): String = when (item) {
    is AccountItem -> (uiState as? SettingUiStateLoaded)?.takeIf { it.isLogin }?.accountName
        ?: stringResource(R.string.setting_state_logged_out)
    else -> stringResource(
        if (when (item) {
                is WeatherItem -> uiState.hasWeatherSetting
                is TransferItem -> uiState.hasTransferSetting
                else -> uiState.hasFortuneSetting
            }
        ) R.string.setting_state_set else R.string.setting_state_unset
    )
}
