package app.asyncresult

import app.storage2.WeatherCookieManager

class WeatherSettingsStore(private val weatherSettingRepository: WeatherCookieManager)
