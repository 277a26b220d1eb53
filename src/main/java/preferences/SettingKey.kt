package preferences

import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

/**
 * A typed preference setting: its DataStore [key] and the [defaultValue] read while the key is unset.
 */
@Suppress("UNCHECKED_CAST")
abstract class SettingKey<T>(key: Any, defaultValue: Serializable) {

    @JvmField
    val key: Preferences.Key<T> = key as Preferences.Key<T>

    @JvmField
    val defaultValue: T = defaultValue as T
}
