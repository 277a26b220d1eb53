/*
 * Reads Firebase Remote Config values and turns them into typed results, decoding JSON-valued keys
 * into app models with kotlinx.serialization. configureFetchSettings sets the minimum fetch
 * interval that later fetches honor. fetchRemoteConfig pulls and activates values, which the
 * getters then read. getConfigValue picks a reader from the requested KType and reports every
 * failure through its Result, and getReloadIntervalMillis builds on it with a one-hour fallback.
 */
package rr

import kotlinx.coroutines.tasks.await
import com.ixvano.android.dmenunews.data.remoteconfig.model.ArticleDetailLayoutJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.CategoryRateJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.DmnDescriptionJson
import com.ixvano.android.dmenunews.data.remoteconfig.model.PrBadgeJson
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import java.util.concurrent.TimeUnit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json as c_2
import kotlinx.serialization.serializer
import logging.LogHolder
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

    override suspend fun configureFetchSettings() {
        try {
            // A failure here is only logged, so fetching still runs with whatever settings were in
            // place before.
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = CACHE_EXPIRATION_DURATION
                }
            ).await()
        } catch (e: Exception) {
            LogHolder.logger.logError()
        }
    }

    override suspend fun fetchRemoteConfig() {
        // Unlike in configureFetchSettings, await rethrows a failed fetch or activation to the
        // caller, so the log call below runs only on success.
        remoteConfig.fetchAndActivate()
            .await()
        LogHolder.logger.logError()
    }

    override fun getReloadIntervalMillis(): Long {
        val oneHourSeconds = TimeUnit.HOURS.toSeconds(1)

        // A failed read or a non-Long result falls back to 3600 seconds.
        val reloadIntervalSeconds = getConfigValue("dmn_news_reload_interval", typeOf<Long>())
            .getOrNull() as? Long
            ?: oneHourSeconds

        // For example, 3600 seconds becomes 3,600,000 ms.
        return TimeUnit.SECONDS.toMillis(reloadIntervalSeconds)
    }

    override fun getConfigValue(key: String, type: KType): Result<Any> = runCatching {
        // Branches match on KType equality, which includes nullability, so typeOf<String?>() is
        // not typeOf<String>() and falls through to the else branch.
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
                remoteConfig.getDouble(key)
            }

            typeOf<Int>() -> {
                // toInt keeps only the low 32 bits, so 4294967297 reads as 1.
                remoteConfig.getLong(key).toInt()
            }

            typeOf<PrBadge>() -> {
                val jsonString = remoteConfig.getString(key)
                // valueOf throws for a badge type name with no PrBadgeType constant, and
                // runCatching turns that into a failed Result.
                json.decodeFromString(PrBadgeJson.serializer(), jsonString).run {
                    PrBadge(
                        type = PrBadgeType.valueOf(this.type.name),
                        text = text,
                        color = color
                    )
                }
            }

            typeOf<List<CategoryRate>>() -> {
                val jsonString = remoteConfig.getString(key)
                // Maps each entry field by field, and an empty JSON array gives an empty list.
                json.decodeFromString(ListSerializer(CategoryRateJson.serializer()), jsonString).map {
                    CategoryRate(
                        categoryId = it.categoryId,
                        rate = it.rate,
                    )
                }
            }

            typeOf<List<DmnDescription>>() -> {
                val jsonString = remoteConfig.getString(key)
                json.decodeFromString(ListSerializer(DmnDescriptionJson.serializer()), jsonString).map {
                    DmnDescription(
                        category = it.category,
                        text = it.text,
                        url = it.url,
                    )
                }
            }

            typeOf<ArticleDetailLayout>() -> {
                val jsonString = remoteConfig.getString(key)
                val articleJson = json.decodeFromString(ArticleDetailLayoutJson.serializer(), jsonString)

                // relatedArticleSort must be 1 or 2 and keywordAddButton 0 or 1; any other value
                // yields the default layout. showListButton is not range-checked: only 1 counts as
                // true.
                if (articleJson.relatedArticleSort in 1..<3 &&
                    articleJson.keywordAddButton in 0..<2
                ) {
                    ArticleDetailLayout(
                        daysToDisplayRelatedArticle = articleJson.relatedArticleSort.toInt(),
                        showKeywordAddButton = articleJson.keywordAddButton == 1L,
                        abTest = articleJson.abTest,
                        showListButton = articleJson.showListButton == 1,
                    )
                } else {
                    // Nothing is clamped: relatedArticleSort 3 with keywordAddButton 1 gives the
                    // all-default layout, so abTest and showListButton are dropped as well.
                    ArticleDetailLayout()
                }
            }

            else -> {
                // Any other type is decoded with the serializer the module resolves for it.
                // serializer throws when none exists, which also ends in a failed Result.
                val deserializer = json.serializersModule.serializer(type)
                val jsonString = remoteConfig.getString(key)

                // With a nullable type such as String?, the text null decodes to null and becomes
                // a failure here rather than a successful null.
                json.decodeFromString(deserializer, jsonString)
                    ?: throw Exception("Failed json decode $key")
            }
        }
    }.onFailure {
        // onFailure only adds the logging side effect and returns the same failed Result to the
        // caller.
        LogHolder.logger.flushAll()
    }

    companion object {
        /** Minimum fetch interval in seconds: one hour, the same as the reload interval fallback. */
        const val CACHE_EXPIRATION_DURATION = 3600L
    }
}
