/*
 * Defines a singleton settings key for the boolean DataStore preference
 * push_regular_night_enabled, with TRUE as its default value.
 */
package app.settings;

import preferences.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class PushRegularNightEnabled extends SettingKey<Boolean> {

    public static final PushRegularNightEnabled ENABLED;

    static {
        // Reading NEWS_TAB initializes MigrationTarget before this key.
        MigrationTarget target = MigrationTarget.NEWS_TAB;
        ENABLED = new PushRegularNightEnabled(PreferencesKeys.booleanKey("push_regular_night_enabled"), Boolean.TRUE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushRegularNightEnabled)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2014694319;
    }

    @Override
    public String toString() {
        return "PushRegularNightEnabled";
    }

    public PushRegularNightEnabled(Object obj, Serializable defaultValue) {
        super(obj, defaultValue);
    }
}
