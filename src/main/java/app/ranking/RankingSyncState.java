/*
 * Abstract class declaring four getters, two boolean, one String and one TabId, with no
 * implementation.
 */
package app.ranking;

import app.tabs2.TabId;

public abstract class RankingSyncState {

    public abstract boolean isSubscribePersonalizeUrgent();

    public abstract boolean isSyncEnabled();

    public abstract String getTabKey();

    public abstract TabId getUserState();

}
