/*
 * Exposes the shared boolean setting key bound to the DataStore preference
 * "push_regular_morning_enabled", created during class initialization with TRUE passed to
 * SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PushRegularMorningEnabled extends SettingKey<Boolean> {
    public static final PushRegularMorningEnabled instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new PushRegularMorningEnabled(PreferencesKeys.booleanKey("push_regular_morning_enabled"), (Serializable) Boolean.TRUE);
    }

    public PushRegularMorningEnabled(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Class-only equality means this key never equals PushRegularEveningEnabled, even though
        // both are boolean keys built with TRUE.
        return this == obj || (obj instanceof PushRegularMorningEnabled);
    }

    @Override
    public int hashCode() {
        return 72969475;
    }

    @Override
    public String toString() {
        return "PushRegularMorningEnabled";
    }
}
