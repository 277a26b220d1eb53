/*
 * Provides one shared boolean setting key for the DataStore preference "nurturing_font_size",
 * constructed with FALSE handed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingFontSize extends SettingKey<Boolean> {
    public static final NurturingFontSize instance = new NurturingFontSize(PreferencesKeys.booleanKey("nurturing_font_size"), (Serializable) Boolean.FALSE);

    public NurturingFontSize(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NurturingFontSize);
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, matching equals, which compares by class
        // alone and ignores constructor arguments.
        return -1116472592;
    }

    @Override
    public String toString() {
        return "NurturingFontSize";
    }
}
