package app.navigation

import app.screen.PushType

/**
 * タブ画面への設定遷移を定義するクラス。
 */
class SettingTab(
    override val tabId: String,
    override val name: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : SettingTabBase()
