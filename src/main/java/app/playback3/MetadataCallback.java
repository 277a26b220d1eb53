/*
 * Stores the results of the video metadata requests on the shared PlaybackController and signals a
 * shared TaggedHolder as each part completes. Kind 0 takes the MovieInfo, publishes it, and starts
 * follow-up requests whose callbacks are new instances of this class with kinds 1 to 3; any other
 * kind stores a ServiceInfo2. A skipped access-restriction or chapter step signals the holder
 * directly instead of through a callback. The owning PlayerController supplies the request
 * generators, the playback state and the database helper used here.
 */
package app.playback3;

import app.api.callback.ApiResultConsumer;
import app.api.callback.AuthTokenGenerator;
import app.api.callback.ResponseHandler;

import android.content.Context;
import android.net.Uri;

import app.playback.response.ChapterList;
import app.playback.response.MovieInfo;
import app.playback.response.ServiceInfo2;
import app.playback.response.SpecialList;
import app.playback.response.TokenResponse;

import app.config.PlayerConfig;

import app.coroutine.TaggedHolder;

import app.dispatch2.TaskRunner;

import app.event.FullscreenMode;

import app.mode.ComposeRememberUtils;

import app.playback2.ActionConsumer;

import app.settings.PlayerTime;

import app.state.ErrorReportBuilder;

import app.tasks.ResultCallback;

import com.google.android.gms.internal.ads.ho_2;
import com.ixvano.android.dmenunews.R;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import playback.PlaybackController;

public final class MetadataCallback implements Consumer {
    /**
     * Selects the branch in accept: 0 handles MovieInfo, 1 SpecialList, 2 TokenResponse, 3
     * ChapterList, and anything else ServiceInfo2. The argument is cast without a check, so the
     * kind must match what the caller delivers.
     */
    public final int kind;
    public final PlayerController owner;
    /**
     * Shared by the kind 0 instance and every callback it creates, so the results of several
     * requests report to one holder.
     */
    public final TaggedHolder completion;

    public MetadataCallback(PlayerController playerController, TaggedHolder taggedHolder, int i) {
        this.kind = i;
        this.owner = playerController;
        this.completion = taggedHolder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MovieInfo movieInfo = (MovieInfo) obj;
                PlayerController playerController = this.owner;
                PlaybackController playbackController = playerController.playbackState;
                // The metadata is stored before the event is dispatched, so listeners of
                // VIDEO_META_LOADED can already read it from the controller.
                playbackController.config = movieInfo;
                playbackController.dispatchEvent(FullscreenMode.VIDEO_META_LOADED, null);
                if (playbackController.getMediaId() != null) {
                    playerController.dataCollector.getClass();
                }
                ErrorAction errorAction = new ErrorAction(playerController, 11);
                AuthTokenGenerator authTokenGenerator = playerController.decoderErrorHandler;
                String str = movieInfo.apiUrl;
                TaggedHolder taggedHolder = this.completion;
                // The quality-by-device response comes back to a kind 1 instance, which stores it
                // as the playback options.
                MetadataCallback metadataCallback = new MetadataCallback(playerController, taggedHolder, 1);
                Context context = authTokenGenerator.context;
                if (context != null) {
                    // The template's {contractName} and {id} placeholders are filled with the
                    // contract name and the movie's apiUrl. Both failure paths go to the same
                    // ErrorAction.
                    authTokenGenerator.request(Uri.parse(context.getString(R.string.webapi_quality_by_device).replace("{contractName}", ((PlayerConfig) authTokenGenerator.config).contract.name).replace("{id}", str)), null, new ApiResultConsumer(3, metadataCallback, errorAction), errorAction);
                }
                // Access restrictions are only requested for limited or time-bound videos with a media id.
                String viewLimitUrl;
                // Example: viewLimited true with an empty viewLimitUrl and both dates null counts
                // as unrestricted, so the step is signalled at once. With a startDate set and a
                // media id present, the request is made instead.
                if (!(movieInfo.viewLimited && (viewLimitUrl = movieInfo.viewLimitUrl) != null && viewLimitUrl.length() > 0) && movieInfo.startDate == null && movieInfo.endDate == null || playbackController.getMediaId() == null) {
                    taggedHolder.runOnce();
                } else {
                    AuthTokenGenerator authTokenGenerator2 = playerController.serverErrorHandler;
                    Integer mediaId = playbackController.getMediaId();
                    MetadataCallback metadataCallback2 = new MetadataCallback(playerController, taggedHolder, 2);
                    ErrorAction errorAction2 = new ErrorAction(playerController, 11);
                    PlayerConfig playerConfig = (PlayerConfig) authTokenGenerator2.config;
                    Context context2 = authTokenGenerator2.context;
                    if (context2 != null) {
                        Uri parse = Uri.parse(context2.getString(R.string.webapi_access_restriction));
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // The media id is sent as lpid when the VOD mode is 2, and as mid when it
                        // is 1 or 3. Any other mode sends only cid, ot and domain.
                        linkedHashMap.put("cid", String.valueOf(playerConfig.contract.cid));
                        if (ComposeRememberUtils.modeOf("VOD") == 2) {
                            linkedHashMap.put("lpid", String.valueOf(mediaId));
                        }
                        if (ComposeRememberUtils.modeOf("VOD") == 1 || ComposeRememberUtils.modeOf("VOD") == 3) {
                            linkedHashMap.put("mid", String.valueOf(mediaId));
                        }
                        playerConfig.contract.options.getClass();
                        linkedHashMap.put("ot", "");
                        linkedHashMap.put("domain", "android");
                        // ResponseHandler gets the MovieInfo together with the kind 2 callback,
                        // which stores the resulting TokenResponse as tokenInfo.
                        authTokenGenerator2.request(parse, linkedHashMap, new ResponseHandler(movieInfo, errorAction2, metadataCallback2, 0), errorAction2);
                    }
                }
                Uri uri = movieInfo.chapterUri;
                // Chapters are only loaded when the current PlayerTime settings enable them and
                // the metadata carries a chapter URI. Only the URI's path goes into the {chapter}
                // placeholder.
                if (((PlayerTime) ((ErrorReportBuilder) playerController.config.contract.store.value).current).chaptersEnabled && uri != null) {
                    AuthTokenGenerator authTokenGenerator3 = playerController.sourceErrorHandler;
                    String path = uri.getPath();
                    MetadataCallback metadataCallback3 = new MetadataCallback(playerController, taggedHolder, 3);
                    // Chapter failures go to an ActionConsumer on the holder rather than to an
                    // ErrorAction.
                    ActionConsumer actionConsumer = new ActionConsumer(taggedHolder, 16);
                    Context context3 = authTokenGenerator3.context;
                    if (context3 != null) {
                        authTokenGenerator3.request(Uri.parse(context3.getString(R.string.webapi_chapter).replace("{contractName}", ((PlayerConfig) authTokenGenerator3.config).contract.name).replace("{chapter}", path)), null, new ApiResultConsumer(0, metadataCallback3, actionConsumer), actionConsumer);
                    }
                } else {
                    taggedHolder.runOnce();
                }
                ho_2 databaseHelper = playerController.databaseHelper;
                // The database task reports to the same holder through ResultCallback.
                ResultCallback resultCallback = new ResultCallback(taggedHolder, 3);
                // A fresh cached pool runs the single database task. Shutdown lets that task
                // finish but accepts no further work, so the pool's threads end once idle.
                ExecutorService service = Executors.newCachedThreadPool();
                service.submit(new TaskRunner(2, databaseHelper, resultCallback));
                service.shutdown();
                return;
            case 1:
                // Kinds 1 to 3 and the default each store one response field on the playback state
                // and then signal the holder.
                this.owner.playbackState.options = (SpecialList) obj;
                this.completion.runOnce();
                return;
            case 2:
                this.owner.playbackState.tokenInfo = (TokenResponse) obj;
                this.completion.runOnce();
                return;
            case 3:
                this.owner.playbackState.playlist = (ChapterList) obj;
                this.completion.runOnce();
                return;
            default:
                this.owner.playbackState.trackSelection = (ServiceInfo2) obj;
                this.completion.runOnce();
                return;
        }
    }
}
