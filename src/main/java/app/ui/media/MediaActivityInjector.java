package app.ui.media;

import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;

/**
 * Injector type of the activity component for MediaActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields; the activity's own context listener
 * calls injectMediaActivity on it.
 */
public interface MediaActivityInjector {
    void injectMediaActivity(MediaActivity activity);
}
