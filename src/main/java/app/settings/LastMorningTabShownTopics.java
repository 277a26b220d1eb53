/*
 * Declares a String DataStore key, last_morning_tab_shown_topics_ids, whose default is the text
 * {}, kept in one static instance.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * 朝タブに最後に表示したトピックIDのリスト（JSON形式）
 */
public final class LastMorningTabShownTopics extends SettingKey<String> {
    public static final LastMorningTabShownTopics instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastMorningTabShownTopics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -647144174;
    }

    @Override
    public final String toString() {
        return "LastMorningTabShownTopics";
    }

    public LastMorningTabShownTopics(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // The stored name ends in _ids while the class name does not; DataStore uses this string,
        // not the class name, to find saved data.
        instance = new LastMorningTabShownTopics(
                PreferencesKeys.stringKey("last_morning_tab_shown_topics_ids"),
                "{}"
        );
    }
}
