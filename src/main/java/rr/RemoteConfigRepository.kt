package rr

import ca.await
import com.ixvano.android.dmenunews.data.remoteconfig.model.ArticleDetailLayoutJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.CategoryRateJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.DmnDescriptionJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.PrBadgeJson
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import java.util.concurrent.TimeUnit
import km.RemoteConfig
import km.remoteConfigSettings
import l70.ListSerializer
import lm.ConfigValueReader
import json.c_2
import org.json.JSONException
import q80.LogHolder
import app.ui.search.serializerFor
import app.adconfig.CategoryRate
import app.adconfig.DmnDescription
import app.adconfig.PrBadge
import app.adconfig.PrBadgeType
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class RemoteConfigRepository(
    private val remoteConfig: RemoteConfig,
    private val json: c_2
) : ru.RemoteConfigRepository {

    /**
     * A settings failure is logged and swallowed, so callers never see it.
     */
    suspend fun configureFetchSettings() {
        try {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = CACHE_EXPIRATION_DURATION
                }
            ).await()
        } catch (e: Exception) {
            LogHolder.logger.logError()
        }
    }

    /**
     * Unlike the settings call, a fetch failure from await propagates to the caller.
     */
    suspend fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
            .await()
        LogHolder.logger.logError()
    }

    /**
     * The config value is in seconds; a missing or failed read falls back to one hour, e.g. 3600 s
     * becomes 3_600_000 ms.
     */
    fun getReloadIntervalMillis(): Long {
        val oneHourSeconds = TimeUnit.HOURS.toSeconds(1)

        val reloadIntervalSeconds = getConfigValue("dmn_news_reload_interval", typeOf<Long>())
            .getOrNull() as? Long
            ?: oneHourSeconds

        return TimeUnit.SECONDS.toMillis(reloadIntervalSeconds)
    }

    /**
     * Branches match the exact KType; every exception becomes a failed Result after the onFailure
     * logging.
     */
    fun getConfigValue(key: String, type: KType): Result<Any> = runCatching {
        when (type) {
            typeOf<String>() -> {
                remoteConfig.getString(key)
            }

            typeOf<Long>() -> {
                remoteConfig.getLong(key)
            }

            typeOf<Boolean>() -> {
                remoteConfig.getBoolean(key)
            }

            typeOf<Double>() -> {
                // Activated value first, then the default value, else 0.0
                val reader = remoteConfig.valueReader
                val activatedCache = reader.activatedCache
                val activatedValue = activatedCache.getCachedContainer()?.let {
                    try {
                        it.values.getDouble(key)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (activatedValue != null) {
                    // Only a value taken from the activated cache is reported through onValueRead.
                    reader.onValueRead(key, activatedCache.getCachedContainer())
                    activatedValue
                } else {
                    val defaultValue = reader.defaultCache.getCachedContainer()?.let {
                        try {
                            it.values.getDouble(key)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                    defaultValue ?: run {
                        ConfigValueReader.logMissingValue(key, "Double")
                        0.0
                    }
                }
            }

            typeOf<Int>() -> {
                // The Long is truncated to 32 bits, e.g. 4294967297 becomes 1.
                remoteConfig.getLong(key).toInt()
            }

            typeOf<PrBadge>() -> {
                val jsonString = remoteConfig.getString(key)
                // PrBadgeType.valueOf throws for an unknown type name, which ends as a failed
                // Result.
                json.b(jsonString, PrBadgeJson.serializer()).run {
                    PrBadge(
                        type = PrBadgeType.valueOf(this.type.name),
                        text = text,
                        color = color
                    )
                }
            }

            typeOf<List<CategoryRate>>() -> {
                val jsonString = remoteConfig.getString(key)
                json.b(jsonString, ListSerializer(CategoryRateJson.serializer(), 0)).map {
                    CategoryRate(
                        categoryId = it.categoryId,
                        rate = it.rate,
                    )
                }
            }

            typeOf<List<DmnDescription>>() -> {
                val jsonString = remoteConfig.getString(key)
                json.b(jsonString, ListSerializer(DmnDescriptionJson.serializer(), 0)).map {
                    DmnDescription(
                        category = it.category,
                        text = it.text,
                        url = it.url,
                    )
                }
            }

            typeOf<ArticleDetailLayout>() -> {
                val jsonString = remoteConfig.getString(key)
                val articleJson = json.b(jsonString, ArticleDetailLayoutJson.serializer())

                // relatedArticleSort must be 1 or 2 and keywordAddButton 0 or 1; any other value
                // yields the default layout. displayFlag is not range-checked: only 1 counts as
                // true.
                if (articleJson.relatedArticleSort in 1..<3 &&
                    articleJson.keywordAddButton in 0..<2
                ) {
                    ArticleDetailLayout(
                        articleJson.keywordAddButton == 1L,
                        articleJson.displayFlag == 1,
                        articleJson.description,
                        articleJson.relatedArticleSort.toInt(),
                    )
                } else {
                    ArticleDetailLayout()
                }
            }

            else -> {
                val deserializer = serializerFor(json.b, type)
                val jsonString = remoteConfig.getString(key)

                // A null decode result becomes a failure naming the key.
                json.b(jsonString, deserializer)
                    ?: throw Exception("Failed json decode $key")
            }
        }
    }.onFailure {
        LogHolder.logger.flushAll()
    }

    companion object
}
