/*
 * Supplies an Integer DataStore key, keyword_recommend_skip_count, starting from 0, through a
 * singleton SettingKey whose equality, hash and name come from the class alone.
 */
package app.settings;

import preferences.SettingKey;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.Serializable;

/**
 * ユーザーがキーワードリコメンド画面を閉じた回数
 */
public final class KeywordRecommendSkipCount extends SettingKey<Integer> {
    public static final KeywordRecommendSkipCount instance;

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeywordRecommendSkipCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1519021473;
    }

    @Override
    public final String toString() {
        return "KeywordRecommendSkipCount";
    }

    public KeywordRecommendSkipCount(Object key, Serializable defaultValue) {
        super(key, defaultValue);
    }

    static {
        // intKey must match the Integer type argument; pairing this class with a Long or String
        // key would still compile, because the constructor takes Object and Serializable.
        instance = new KeywordRecommendSkipCount(
                PreferencesKeys.intKey("keyword_recommend_skip_count"),
                0
        );
    }
}
