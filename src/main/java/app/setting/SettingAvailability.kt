/*
 * Flags for whether the weather, transfer and fortune settings are available; each concrete
 * subclass supplies all three.
 */
package app.setting

sealed class SettingAvailability {
    abstract val hasWeatherSetting: Boolean

    abstract val hasTransferSetting: Boolean

    abstract val hasFortuneSetting: Boolean
}
