package app.asyncresult

import app.storage2.PreferenceFlowProvider

class WeatherDataStoreSource(private val weatherDataStoreRepository: PreferenceFlowProvider) {
    /** The city code in force (the newer of the app's and the web's). */
    operator fun invoke() = weatherDataStoreRepository.combinedPreferences()
}
