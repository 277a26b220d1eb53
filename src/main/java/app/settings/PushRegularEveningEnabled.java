/*
 * Provides the single shared boolean setting key for the DataStore preference
 * "push_regular_evening_enabled", set up in the static initializer with TRUE as the value
 * SettingKey receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PushRegularEveningEnabled extends SettingKey<Boolean> {
    public static final PushRegularEveningEnabled instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        // Keep this name distinct from "push_regular_morning_enabled", because DataStore keys are
        // matched by name and sharing one name would make both keys address the same stored entry.
        instance = new PushRegularEveningEnabled(PreferencesKeys.booleanKey("push_regular_evening_enabled"), (Serializable) Boolean.TRUE);
    }

    public PushRegularEveningEnabled(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PushRegularEveningEnabled);
    }

    @Override
    public int hashCode() {
        return 385542079;
    }

    @Override
    public String toString() {
        return "PushRegularEveningEnabled";
    }
}
