package app.ui.media;

import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity;

/**
 * Injector type of the activity component for MediaListActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields; the activity's own context listener
 * calls injectMediaListActivity on it.
 */
public interface MediaListActivityInjector {
    void injectMediaListActivity(MediaListActivity activity);
}
