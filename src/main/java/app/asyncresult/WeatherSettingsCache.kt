package app.asyncresult

import app.storage2.WeatherCookieManager

class WeatherSettingsCache(private val weatherSettingRepository: WeatherCookieManager)
