/*
 * Defines a shared boolean setting key stored under "has_shown_follow_tab_before" in DataStore
 * preferences, with FALSE given to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HasShownFollowTabBefore extends SettingKey<Boolean> {
    public static final HasShownFollowTabBefore instance = new HasShownFollowTabBefore(PreferencesKeys.booleanKey("has_shown_follow_tab_before"), (Serializable) Boolean.FALSE);

    public HasShownFollowTabBefore(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any object of this final class, so equality ignores whatever arguments the
        // constructor received, and a hand-built instance equals instance.
        return this == obj || (obj instanceof HasShownFollowTabBefore);
    }

    @Override
    public int hashCode() {
        return 1530156688;
    }

    @Override
    public String toString() {
        return "HasShownFollowTabBefore";
    }
}
