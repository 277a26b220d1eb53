/*
 * Defines a shared String setting key for the DataStore preference "ranking_topic_article_data",
 * built in a static block with the text "{}" passed to SettingKey.
 */
package app.settings;

import java.io.Serializable;

import prefs.SettingKey;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PushReceivedTopics2 extends SettingKey<String> {
    public static final PushReceivedTopics2 instance;

    static {
        MigrationTarget promptSource = MigrationTarget.NEWS_TAB;
        instance = new PushReceivedTopics2(PreferencesKeys.stringKey("ranking_topic_article_data"), "{}");
    }

    public PushReceivedTopics2(Object obj, Serializable serializable) {
        super(obj, serializable);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PushReceivedTopics2);
    }

    @Override
    public int hashCode() {
        return 500828731;
    }

    @Override
    public String toString() {
        // Reports "PushReceivedTopics", which differs from both the class name and the stored
        // preference name.
        return "PushReceivedTopics";
    }
}
