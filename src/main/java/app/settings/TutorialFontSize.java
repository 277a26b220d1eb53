/*
 * Defines a Boolean DataStore key, tutorial_font_size, whose default is true, held in one static
 * instance built at class initialization.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class TutorialFontSize extends SettingKey<Boolean> {
    public static final TutorialFontSize instance;

    /**
     * Equal to any other TutorialFontSize, regardless of the wrapped key.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialFontSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1573205110;
    }

    @Override
    public final String toString() {
        return "TutorialFontSize";
    }

    public TutorialFontSize(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // This is a separate entry from tutorial_font_size_shown, which defaults to false instead
        // of true.
        instance = new TutorialFontSize(
                PreferencesKeys.booleanKey("tutorial_font_size"),
                true
        );
    }
}
