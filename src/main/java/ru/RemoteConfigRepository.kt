package ru

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Remote config values read by the app (implemented by rr.RemoteConfigRepository).
 */
interface RemoteConfigRepository {

    suspend fun configureFetchSettings()

    suspend fun fetchRemoteConfig()

    fun getReloadIntervalMillis(): Long

    fun getConfigValue(key: String, type: KType): Result<Any>
}

/** Reads the config value of [key] as [T]. */
inline fun <reified T> RemoteConfigRepository.getConfigValue(key: String): Result<T> =
    getConfigValue(key, typeOf<T>()).map { it as T }
