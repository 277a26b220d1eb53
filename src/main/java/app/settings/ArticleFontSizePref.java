/*
 * Defines a shared Integer preference key, article_font_size, with 16 as its default value.
 */
package app.settings;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

import preferences.SettingKey;

public final class ArticleFontSizePref extends SettingKey<Integer> {
    public static final ArticleFontSizePref instance = new ArticleFontSizePref(PreferencesKeys.intKey("article_font_size"), 16);

    public ArticleFontSizePref(Object obj, Serializable obj2) {
        super(obj, obj2);
    }

    /**
     * Equality is by class alone, matching the fixed hashCode, so every instance stands for the
     * same key.
     */
    public boolean equals(final Object o) {
        return this == o || o instanceof ArticleFontSizePref;
    }

    public int hashCode() {
        return -1965289622;
    }

    public String toString() {
        return "ArticleFontSize";
    }
}
