/*
 * Defines a Boolean DataStore key, tutorial_login_promotion, defaulting to false, exposed as one
 * static instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

public final class TutorialLoginPromotion extends SettingKey<Boolean> {
    public static final TutorialLoginPromotion instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and other classes; any TutorialLoginPromotion passes, so all instances are
        // equal.
        if (!(other instanceof TutorialLoginPromotion)) {
            return false;
        }
        return true;
    }

    /**
     * Same constant for every instance, as equals requires.
     */
    @Override
    public final int hashCode() {
        return 783139412;
    }

    @Override
    public final String toString() {
        return "TutorialLoginPromotion";
    }

    /**
     * Accepts an untyped key and default; the static block supplies a booleanKey and false.
     */
    public TutorialLoginPromotion(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        instance = new TutorialLoginPromotion(
                PreferencesKeys.booleanKey("tutorial_login_promotion"),
                false
        );
    }
}
