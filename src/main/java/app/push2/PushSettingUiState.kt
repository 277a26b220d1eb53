/*
 * Holds the push settings screen's state: whether notifications are allowed and each push toggle's
 * on/off value.
 */
package app.push2

/**
 * プッシュ設定画面の状態(通知許可と各プッシュ設定)
 */
data class PushSettingUiState(
    val isNotificationEnabled: Boolean,
    val pushUrgentEnabled: Boolean,
    val pushRegularMorningEnabled: Boolean,
    val pushRegularNoonEnabled: Boolean,
    val pushRegularEveningEnabled: Boolean,
    val pushRegularNightEnabled: Boolean,
    val pushFromDmenuNewsEnabled: Boolean,
) {
    companion object {
        /**
         * Every flag is false, notifications included.
         */
        val EMPTY = PushSettingUiState(false, false, false, false, false, false, false)
    }
}
