package app.asyncresult

import app.storage2.PreferenceFlowProvider

class WeatherDataStoreSource(private val weatherDataStoreRepository: PreferenceFlowProvider)
