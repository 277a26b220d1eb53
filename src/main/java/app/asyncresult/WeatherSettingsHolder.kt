package app.asyncresult

import app.storage2.WeatherCookieManager

class WeatherSettingsHolder(private val weatherSettingRepository: WeatherCookieManager)
