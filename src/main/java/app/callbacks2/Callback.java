package app.callbacks2;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

/**
 * Reads the sports sub tab list (GetSportsSubtabUseCase; SportsSubTabListProvider implements it).
 */
public interface Callback {
    SportsSubTabListData getSportsSubTabList();
}
