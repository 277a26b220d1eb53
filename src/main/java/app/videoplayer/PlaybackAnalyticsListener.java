/*
 * Logs two ExoPlayer analytics callbacks under the tag VideoPlayer and leaves every other
 * AnalyticsListener method at its empty default. Load errors go out as warnings, and dropped
 * frames go out as debug lines.
 */
package app.videoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.util.Log;

/**
 * 再生中のロードエラーと映像のフレーム落ちをログに残すリスナー
 */
public final class PlaybackAnalyticsListener implements AnalyticsListener {

    @Override
    public final void onLoadError(EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData, java.io.IOException error, boolean wasCanceled) {
        // Canceled loads are logged as well, and the flag tells them apart from real failures.
        Log.w("VideoPlayer", "loadError=" + error.getMessage() + ", canceled=" + wasCanceled);
    }

    @Override
    public final void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        Log.d("VideoPlayer", "droppedFrames=" + droppedFrames + ", elapsedMs=" + elapsedMs);
    }
}
