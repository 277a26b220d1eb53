/*
 * Looks up the region for a latitude and longitude given as strings, wrapped in a Result.
 */
package app.flow

import app.base.DataSource

/**
 * 位置情報から地域を取得するリポジトリ
 */
interface BaseLocationRepository {

    suspend fun fetchLocation(latitude: String, longitude: String): Result<DataSource>
}
