/*
 * Declares the Boolean DataStore key tutorial_font_size_shown with default false, shared as one
 * static SettingKey<Boolean> instance whose equality ignores the wrapped key.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class TutorialFontSizeShown extends SettingKey<Boolean> {
    public static final TutorialFontSizeShown instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialFontSizeShown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 168521639;
    }

    @Override
    public final String toString() {
        return "TutorialFontSizeShown";
    }

    public TutorialFontSizeShown(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The boxed false default matches the booleanKey and the Boolean type argument; the
        // constructor itself would accept a mismatched default without complaint.
        instance = new TutorialFontSizeShown(
                PreferencesKeys.booleanKey("tutorial_font_size_shown"),
                false
        );
    }
}
