/*
 * Exposes the shared boolean setting key stored as "nurturing_font_size_shown" in DataStore
 * preferences, with FALSE passed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class NurturingFontSizeShown extends SettingKey<Boolean> {
    public static final NurturingFontSizeShown instance = new NurturingFontSizeShown(PreferencesKeys.booleanKey("nurturing_font_size_shown"), (Serializable) Boolean.FALSE);

    public NurturingFontSizeShown(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        // Only the class is compared, so this key stays distinct from NurturingFontSize even
        // though both are boolean settings.
        return this == obj || (obj instanceof NurturingFontSizeShown);
    }

    @Override
    public int hashCode() {
        return -330960895;
    }

    @Override
    public String toString() {
        return "NurturingFontSizeShown";
    }
}
