package app.asyncresult

import app.storage2.PreferenceFlowProvider

class WeatherDataStoreCache(private val weatherDataStoreRepository: PreferenceFlowProvider)
