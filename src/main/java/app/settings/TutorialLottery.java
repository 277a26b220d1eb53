/*
 * Defines one shared boolean setting key for the DataStore preference "tutorial_lottery",
 * constructed with TRUE as the SettingKey value.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class TutorialLottery extends SettingKey<Boolean> {
    public static final TutorialLottery instance = new TutorialLottery(PreferencesKeys.booleanKey("tutorial_lottery"), (Serializable) Boolean.TRUE);

    public TutorialLottery(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TutorialLottery);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing in line with equals, which accepts any instance of this
        // class.
        return -954797713;
    }

    @Override
    public String toString() {
        return "TutorialLottery";
    }
}
