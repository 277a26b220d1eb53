/*
 * Declares the String DataStore key mission_info_local, empty by default, kept in one static
 * SettingKey instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * ミッション情報
 */
public final class MissionInfoLocal extends SettingKey<String> {
    public static final MissionInfoLocal instance;

    /**
     * Every MissionInfoLocal equals every other, including instances built outside the static
     * block, since no field is compared after the type check.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissionInfoLocal)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that agrees with that class-only equality.
     */
    @Override
    public final int hashCode() {
        return -767247283;
    }

    @Override
    public final String toString() {
        return "MissionInfoLocal";
    }

    public MissionInfoLocal(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new MissionInfoLocal(
                PreferencesKeys.stringKey("mission_info_local"),
                ""
        );
    }
}
