package ru

import kotlin.reflect.KType

/**
 * Remote config values read by the app (implemented by rr.RemoteConfigRepository).
 */
interface RemoteConfigRepository {

    suspend fun configureFetchSettings()

    suspend fun fetchRemoteConfig()

    fun getReloadIntervalMillis(): Long

    fun getConfigValue(key: String, type: KType): Result<Any>
}
