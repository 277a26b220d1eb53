package app.ui.media;

import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;

/**
 * Injector type of the activity component for SearchMediaActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields; the activity's own context listener
 * calls injectSearchMediaActivity on it.
 */
public interface SearchMediaActivityInjector {
    void injectSearchMediaActivity(SearchMediaActivity activity);
}
