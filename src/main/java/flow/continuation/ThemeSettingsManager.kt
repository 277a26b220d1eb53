/*
 * Reads and writes the article font size, the dark mode and the push notification switches in a
 * preferences data store. The font size is also kept in a state flow for the UI. loadFontSize must
 * run once to fill that flow from storage and set initialized. Each push setting is exposed as a
 * flow that falls back to the preference's default while the key is unset. Turning urgent push on
 * or off also calls the push topics coordinator.
 */
package flow.continuation

import android.content.SharedPreferences
import android.os.Build
import androidx.datastore.preferences.core.edit
import app.account.ArticleFontSize
import app.account.ThemeMode
import app.database.SdkDatabaseHolder
import app.settings.AppThemeDarkModePref
import app.settings.ArticleFontSizePref
import app.settings.PushFromDmenuNewsEnabled
import app.settings.PushRegularEveningEnabled
import app.settings.PushRegularMorningEnabled
import app.settings.PushRegularNightEnabled
import app.settings.PushRegularNoonEnabledPref
import app.settings.PushUrgentEnabledPref
import news.genre.CategoryGroup
import push2.PushTopicsCoordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class ThemeSettingsManager(
    dataStoreProvider: SdkDatabaseHolder,
    val sharedPreferences: SharedPreferences,
    private val pushNotificationRepository: PushTopicsCoordinator
) {

    /**
     * Holds SMALL until loadFontSize or updateFontSize replaces it.
     */
    val themeState: MutableStateFlow<ArticleFontSize> = MutableStateFlow(ArticleFontSize.SMALL)

    /**
     * Becomes true only after loadFontSize has read the stored size.
     */
    var initialized = false

    /**
     * The stored dark mode. It is read from the settings store, where the app's start moves "theme_id" from the
     * shared preferences (MigrationTarget.APP_THEME_ID) and where the dark mode screen saves it.
     */
    fun getThemeMode(): ThemeMode {
        // runBlocking makes this call wait on the calling thread for the first stored snapshot.
        val themeId = runBlocking { dataStore.data.first()[AppThemeDarkModePref.instance.key] }
            ?: AppThemeDarkModePref.instance.defaultValue
        return ThemeMode.all.find { it.id == themeId } ?: (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    ThemeMode.FOLLOW_SYSTEM
                else
                    ThemeMode.OFF)
    }

    /**
     * Property initializers run in order, so this must stay above the flows below that read
     * dataStore.
     */
    val dataStore = dataStoreProvider.database

    /** プッシュキー登録の種別ごとの受信設定 */
    val isAllowRankingMorningNotification: Flow<Boolean> = dataStore.data.map {
        it[PushRegularMorningEnabled.instance.key] ?: PushRegularMorningEnabled.instance.defaultValue
    }
    val isAllowRankingDaytimeNotification: Flow<Boolean> = dataStore.data.map {
        it[PushRegularNoonEnabledPref.instance.key] ?: PushRegularNoonEnabledPref.instance.defaultValue
    }
    val isAllowRankingEveningNotification: Flow<Boolean> = dataStore.data.map {
        it[PushRegularEveningEnabled.instance.key] ?: PushRegularEveningEnabled.instance.defaultValue
    }
    val isAllowRankingNightNotification: Flow<Boolean> = dataStore.data.map {
        it[PushRegularNightEnabled.ENABLED.key] ?: PushRegularNightEnabled.ENABLED.defaultValue
    }
    val isAllowKeywordNotification: Flow<Boolean> = dataStore.data.map {
        it[PushFromDmenuNewsEnabled.instance.key] ?: PushFromDmenuNewsEnabled.instance.defaultValue
    }

    /**
     * The size is saved before the state flow changes. If the edit throws, themeState keeps its
     * old value.
     */
    suspend fun updateFontSize(newFontSize: ArticleFontSize) {
        dataStore.edit {
            it[ArticleFontSizePref.instance.key] = newFontSize.fontSize
        }
        themeState.value = newFontSize
    }

    /**
     * The preference is written first, and then the coordinator is called with the URGENT group,
     * by a different method for on and off.
     */
    suspend fun setPushEnabled(enabled: Boolean) {
        dataStore.edit {
            it[PushUrgentEnabledPref.instance.key] = enabled
        }
        if(enabled) {
            pushNotificationRepository.fetchTopArticles(CategoryGroup.URGENT)
        } else {
            pushNotificationRepository.fetchLatestArticles(CategoryGroup.URGENT)
        }
    }

    /**
     * Only these five stored values map to their own size. Anything else becomes NORMAL; for
     * example, 20 gives NORMAL and 18 also gives NORMAL.
     */
    suspend fun loadFontSize() {
        dataStore.data.first().let {
            val fontSize = it[ArticleFontSizePref.instance.key] ?: ArticleFontSizePref.instance.defaultValue
            themeState.value = when (fontSize.toInt()) {
                11 -> ArticleFontSize.XSMALL
                16 -> ArticleFontSize.SMALL
                20 -> ArticleFontSize.NORMAL
                26 -> ArticleFontSize.LARGE
                33 -> ArticleFontSize.XLARGE
                else -> ArticleFontSize.NORMAL
            }
        }
        initialized = true
    }

}
