package app.setting

import kotlinx.collections.immutable.ImmutableList

/**
 * [SettingViewModel] の UI リストのラッパー.
 *
 * @property items 表示アイテムリスト
 */
internal data class SettingList(
    val items: ImmutableList<SettingUiModel>
)
