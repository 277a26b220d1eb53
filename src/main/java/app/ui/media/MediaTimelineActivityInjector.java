package app.ui.media;

import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity;

/**
 * Injector type of the activity component for MediaTimelineActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields; the activity's own context listener
 * calls injectMediaTimelineActivity on it.
 */
public interface MediaTimelineActivityInjector {
    void injectMediaTimelineActivity(MediaTimelineActivity activity);
}
