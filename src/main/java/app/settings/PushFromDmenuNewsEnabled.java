/*
 * Declares the shared boolean setting key for the DataStore preference
 * "push_from_dmenu_news_enabled", built in a static block and given TRUE rather than FALSE as its
 * SettingKey value.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PushFromDmenuNewsEnabled extends SettingKey<Boolean> {
    public static final PushFromDmenuNewsEnabled instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new PushFromDmenuNewsEnabled(PreferencesKeys.booleanKey("push_from_dmenu_news_enabled"), (Serializable) Boolean.TRUE);
    }

    public PushFromDmenuNewsEnabled(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by class only, so all instances are interchangeable keys regardless of
        // constructor input.
        return this == obj || (obj instanceof PushFromDmenuNewsEnabled);
    }

    @Override
    public int hashCode() {
        return 154331211;
    }

    @Override
    public String toString() {
        return "PushFromDmenuNewsEnabled";
    }
}
