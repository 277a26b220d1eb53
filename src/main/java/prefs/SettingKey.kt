package prefs

import java.io.Serializable

/** The typed preference setting under the name its subclasses here import (see preferences.SettingKey). */
abstract class SettingKey<T>(key: Any, defaultValue: Serializable) : preferences.SettingKey<T>(key, defaultValue)
