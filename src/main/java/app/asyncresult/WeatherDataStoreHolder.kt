package app.asyncresult

import app.storage2.PreferenceFlowProvider

class WeatherDataStoreHolder(private val weatherDataStoreRepository: PreferenceFlowProvider)
