/*
 * Exposes one shared boolean setting key, instance, stored in DataStore under
 * "has_added_keyword_tab_before" and built in a static block with FALSE as the value SettingKey
 * receives.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasAddedKeywordTabBefore extends SettingKey<Boolean> {
    public static final HasAddedKeywordTabBefore instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new HasAddedKeywordTabBefore(PreferencesKeys.booleanKey("has_added_keyword_tab_before"), (Serializable) Boolean.FALSE);
    }

    public HasAddedKeywordTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality checks only the class, so every instance matches instance regardless of
        // constructor arguments.
        return this == obj || (obj instanceof HasAddedKeywordTabBefore);
    }

    @Override
    public int hashCode() {
        return 633545549;
    }

    @Override
    public String toString() {
        return "HasAddedKeywordTabBefore";
    }
}
