package app.ui.media;

import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity;

/**
 * Injector type of the activity component for MediaAreaRegionsActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields; the activity's own context listener
 * calls injectAreaRegionsActivity on it.
 */
public interface MediaAreaRegionsActivityInjector {
    void injectAreaRegionsActivity(AreaRegionsActivity activity);
}
