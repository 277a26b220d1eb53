/*
 * A single Consumer class multiplexes many unrelated callbacks. The constructor stores an integer
 * kind and two captured objects, and accept casts those objects and its argument to whatever types
 * that kind expects. Several kinds parse a JSON or XML string, then hand either the parsed
 * response to a success callback or a WebApiException or AdError to an error callback. Instances
 * can therefore be chained: kind 7 takes two ApiResultConsumer instances, and kind 2 forwards to
 * one. Other kinds update player, ad or UI state, and kinds 5 and 14 move to the main thread
 * before invoking a callback.
 */
package app.api.callback;

import ad.AdSession;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import ads.overlay.AdOverlayController;
import ads.overlay.CachedAdOverlay;
import app.action.PendingAction;
import app.aderror.AdErrorEvent;
import app.adevents.AdEventType;
import app.beacon.ConcurrentAccessRequest;
import app.bridge.AdError;
import app.controller.BottomControllerView;
import app.coroutine.TaggedHolder;
import app.coroutine2.ScreenRecordingWarningCallbacks;
import app.error.AdErrorCode;
import app.errorview.AdErrorView;
import app.errorview.ErrorMessageLayout;
import app.event2.ErrorResult;
import app.event2.Event;
import events.ConsumerRunnable;
import events.ViewTintHelper;
import app.log.LogHolder;
import app.logtree.LogTree;
import app.playback.response.ApiStatusCode;
import app.playback.response.AuthResponse;
import app.playback.response.ChapterList;
import app.playback.response.ResponseBase;
import app.playback.response.SpecialList;
import app.playback.response.StatusResponse;
import app.playback2.ActionConsumer;
import app.playback3.ErrorForwarder;
import app.playback3.EventConsumer;
import app.playback3.MetadataCallback;
import app.playback3.PlayerController;
import app.playback3.ShutdownTask;
import app.player.ui.ControllerState;
import app.player3.PlayerError;
import app.session.PlaybackSession;
import app.signal.AdSignalHandler;
import app.ui.common.ThrowableWrapper;
import app.ui3.UiHelpers;
import app.ui5.DoubleValue;
import app.util3.AppUtils;
import app.vast.VastParser;
import playback.PlaybackCallbacks;
import playback.PlaybackController;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;
import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;
import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl;
import jp.co.dortavo.eqplayer.ui.error.ErrorGroupViewImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResultConsumer implements Consumer {

    /**
     * Selects the branch in accept. Any value outside 0–14 falls to the default branch, which
     * expects an AtomicBoolean and a TaggedHolder.
     */
    public final int kind;
    /**
     * Captured context whose runtime type depends on kind. A mismatch only surfaces as a
     * ClassCastException when accept runs.
     */
    public final Object first;
    public final Object second;

    public ApiResultConsumer(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                MetadataCallback metadataCallback  = (MetadataCallback) this.first;
                ActionConsumer   errorConsumer     = (ActionConsumer)   this.second;
                String           jsonString         = (String)           obj;

                try {
                    // parseJson may return null, and that is turned into a JSONException so an
                    // empty response takes the same error path as malformed JSON.
                    JSONObject json = UiHelpers.parseJson(jsonString);
                    if (json == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + jsonString);
                    }
                    metadataCallback.accept(new ChapterList(json));
                } catch (JSONException e) {
                    // Only JSONException is caught here, and it is reported as P9099 with the
                    // original exception as cause. Any other exception from parsing or from the
                    // callback propagates to the caller.
                    errorConsumer.accept(new WebApiException(PlayerError.P9099, e));
                }
                return;
            }
            case 1: {
                TimedCallback    self     = (TimedCallback)    this.first;
                ErrorForwarder   forwarder = (ErrorForwarder)  this.second;
                WebApiException  e        = (WebApiException)  obj;

                // getClass dereferences self, so a null TimedCallback fails here before any
                // timestamp is written.
                self.getClass();
                // The failure time is recorded before the exception is forwarded unchanged.
                self.lastUpdated = System.currentTimeMillis();
                forwarder.accept(e);
                return;
            }
            case 2: {
                ErrorForwarder    forwarder   = (ErrorForwarder)    this.first;
                ApiResultConsumer nextCallback = (ApiResultConsumer) this.second;
                String            jsonString   = (String)            obj;

                // P3502 is used both for a VIEWING_NOT_POSSIBLE status and for a body that cannot
                // be parsed.
                PlayerError error = PlayerError.P3502;
                try {
                    JSONObject json = UiHelpers.parseJson(jsonString);
                    if (json == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + jsonString);
                    }
                    StatusResponse response = new StatusResponse(json);
                    // The "code" field is read with an ActionConsumer bound to the response before
                    // the status check below.
                    ResponseBase.readInto(json, "code", new ActionConsumer(response, 3));

                    PlayerError resolved;
                    // Only VIEWING_NOT_POSSIBLE counts as a failure. Any other status passes the
                    // StatusResponse on to nextCallback.
                    if (response.status == ApiStatusCode.VIEWING_NOT_POSSIBLE) {
                        resolved = error;
                    } else {
                        resolved = null;
                    }
                    if (resolved != null) {
                        forwarder.accept(new WebApiException(resolved));
                    } else {
                        nextCallback.accept(response);
                    }
                } catch (JSONException e) {
                    forwarder.accept(new WebApiException(error, e));
                }
                return;
            }
            case 3: {
                MetadataCallback metadataCallback  = (MetadataCallback) this.first;
                EventConsumer    errorConsumer     = (EventConsumer)    this.second;
                String           jsonString         = (String)           obj;

                // Unlike case 0, this case also catches ResponseJSONException and keeps its own
                // playerError, while plain JSON failures map to P1001. The error consumer is
                // called after the try, so it runs outside both catch blocks.
                WebApiException exception = null;
                try {
                    JSONObject json = UiHelpers.parseJson(jsonString);
                    if (json == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + jsonString);
                    }
                    metadataCallback.accept(new SpecialList(json));
                } catch (JSONException parseError) {
                    exception = new WebApiException(PlayerError.P1001, parseError);
                } catch (ResponseJSONException responseError) {
                    exception = new WebApiException(responseError.playerError, responseError);
                }
                if (exception != null) {
                    errorConsumer.accept(exception);
                }
                return;
            }
            case 4: {
                AdSession    session = (AdSession)    this.first;
                TaggedHolder holder  = (TaggedHolder) this.second;
                Event        event   = (Event)        obj;

                // The event argument is not read. updateState(2) on the session's dispatcher
                // happens before runAction receives a PendingAction of kind 15 wrapping the
                // holder.
                AppUtils.logCaller();
                ((ViewTintHelper) session.eventDispatcher).updateState(2);
                session.runAction(new PendingAction(holder, 15));
                return;
            }
            case 5: {
                ViewTintHelper          helper  = (ViewTintHelper) this.first;
                Event                   event   = (Event)          this.second;
                Pair                    pair    = (Pair)           obj;

                // The helper's view is cast to Context to find the main looper thread. If the view
                // is null, mainThread is null, current never equals it, and the call is always
                // posted.
                Context ctx = (Context) helper.view;
                Thread current = Thread.currentThread();
                Thread mainThread = (ctx == null) ? null : ctx.getMainLooper().getThread();

                // the callback has to run on the main thread
                if (current != mainThread) {
                    // The same pair and event are handed to a ConsumerRunnable of kind 0 on the
                    // main looper. pair.second must be a Consumer.
                    new Handler(Looper.getMainLooper()).post(
                            new ConsumerRunnable(pair, event, 0));
                    return;
                }
                ((Consumer) pair.second).accept(event);
                return;
            }
            case 6: {
                Activity                       activity = (Activity)                       this.first;
                ScreenRecordingWarningCallbacks cb      = (ScreenRecordingWarningCallbacks) this.second;
                Integer captureState = (Integer) obj;

                // A captureState of 1 logs and shows the warning toast. A value of 0 resets the
                // static warningShown flag shared through ScreenRecordingWarningCallbacks. Null or
                // any other value does nothing.
                if (captureState != null && captureState == 1) {
                    LogTree tree = LogHolder.tree;
                    tree.getClass();
                    LogTree.log(new Object[0]);
                    cb.showWarningToast(activity);
                } else if (captureState != null && captureState == 0) {
                    ScreenRecordingWarningCallbacks.Companion.getClass();
                    if (ScreenRecordingWarningCallbacks.warningShown) {
                        ScreenRecordingWarningCallbacks.warningShown = false;
                    }
                }
                return;
            }
            case 7: {
                ApiResultConsumer success = (ApiResultConsumer) this.first;
                ApiResultConsumer error   = (ApiResultConsumer) this.second;
                String            xml     = (String)            obj;

                // Any exception, whether from constructing VastParser or from success.accept
                // itself, is reported to error as AdError P3002.
                try {
                    // 成功時コールバックに VastParser を渡す
                    success.accept(new VastParser(xml));
                } catch (Exception e) {
                    error.accept(new AdError(AdErrorCode.P3002, e));
                }
                return;
            }
            case 8: {
                CachedAdOverlay overlay   = (CachedAdOverlay) this.first;
                AdSignalHandler handler   = (AdSignalHandler)  this.second;
                VastParser      vastParser = (VastParser)      obj;
                // Delegates to the static applyConfig with the overlay, handler and parsed VAST
                // data.
                CachedAdOverlay.applyConfig(overlay, handler, vastParser);
                return;
            }
            case 9: {
                AdOverlayController overlay  = (CachedAdOverlay)    this.first;
                ViewTintHelper      helper  = (ViewTintHelper)       this.second;
                AdError          error = (AdError) obj;
                // The error's cause is wrapped for a level-5 log entry that also carries the
                // error's string form.
                ThrowableWrapper msg   = new ThrowableWrapper(1, error.cause);

                String[] args = new String[1];
                args[0] = error.toString();
                AppUtils.logWithCaller(5, msg, args);

                // The overlay is marked released and hidden before listeners receive AD_ERROR, so
                // listeners see it already hidden.
                overlay.released = true;
                overlay.setViewVisible(false);
                helper.dispatchToListeners(AdEventType.AD_ERROR,
                        new AdErrorEvent((AdErrorCode) error.code, error.cause));
                return;
            }
            case 10: {
                ControllerState controllerState = (ControllerState) this.first;
                AdErrorView     errorView       = (AdErrorView)     this.second;
                Event           event           = (Event)           obj;

                Context ctx = controllerState.context;
                if (event instanceof ErrorResult) {
                    PlayerError playerError = ((ErrorResult) event).status;
                    int resId = playerError.messageRes;
                    // The message resource must hold a title and a body separated by a tab. A
                    // string without a tab makes index 1 throw ArrayIndexOutOfBoundsException.
                    String title   = ctx.getResources().getString(resId).split("\t")[0];
                    String message = ctx.getResources().getString(resId).split("\t")[1];

                    ErrorGroupViewImpl group = (ErrorGroupViewImpl) errorView;
                    int childCount = group.getChildCount();
                    boolean alreadyShown = false;
                    // Every child is scanned. If an ErrorMessageLayout is already present nothing
                    // changes, so a later error does not replace the message on screen.
                    for (int i = 0; i < childCount; i++) {
                        alreadyShown = alreadyShown || group.getChildAt(i) instanceof ErrorMessageLayout;
                    }
                    if (!alreadyShown) {
                        // Otherwise all existing children are removed before exactly one new
                        // ErrorMessageLayout is added.
                        group.removeAllViews();
                        ErrorMessageLayout newLayout = new ErrorMessageLayout(group.getContext());
                        newLayout.titleView.setText(title);
                        newLayout.messageView.setText(message);
                        group.addView(newLayout);
                    }
                }
                return;
            }
            case 11: {
                ControllerState        controllerState = (ControllerState)        this.first;
                BottomControllerView   controllerView  = (BottomControllerView)   this.second;
                Event                   event           = (Event)                   obj;

                // Only DoubleValue events move the position. The hide timer is reset only while
                // the bar is visible.
                if (event instanceof DoubleValue) {
                    BottomControllerViewImpl bottomView = (BottomControllerViewImpl) controllerView;
                    if (bottomView.getVisibility() == View.VISIBLE) {
                        controllerState.hideTimer.reset();
                    }
                    // The value is truncated to a long, for example 12.9 becomes 12.
                    bottomView.setPosition((long) ((DoubleValue) event).value);
                }
                return;
            }
            case 12: {
                PlaybackSession    playerState          = (PlaybackSession)    this.first;
                Consumer<Boolean>  callback             = (Consumer<Boolean>)  this.second;
                StatusResponse     statusResponse       = (StatusResponse)     obj;

                // The callback receives true before any beacon work, and statusResponse is never
                // read.
                callback.accept(true);

                if (playerState.shouldSendBeacon()) {
                    ConcurrentAccessRequest request =
                            (ConcurrentAccessRequest) playerState.accessRequest;
                    // A beacon is sent once immediately; the scheduled task below handles the
                    // rest.
                    request.sendBeacon((String) playerState.beaconId);

                    // A new single-thread scheduler is stored on the session so it can be reached
                    // later. The ShutdownTask of kind 0 first runs after 30 s and then every 30 s.
                    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                    playerState.beaconExecutor = executor;
                    executor.scheduleAtFixedRate(
                            new ShutdownTask(playerState, 0),
                            30L,
                            30L,
                            TimeUnit.SECONDS);
                }
                return;
            }
            case 13: {
                PlayerController  playerController   = (PlayerController)  this.first;
                PlaybackCallbacks eventLoggerWrapper = (PlaybackCallbacks) this.second;
                AuthResponse      response           = (AuthResponse)      obj;

                // The response is stored on the controller state even when it is not OK.
                playerController.state.authResponse = response;

                if (response.responseOk) {
                    eventLoggerWrapper.getClass();
                    playerController.start(true);
                }

                // Success needs both responseOk and a non-null tk. For example, an OK response
                // without tk still starts playback but reports false.
                boolean success = response.responseOk && response.tk != null;
                eventLoggerWrapper.resultCallback.accept(success);
                return;
            }
            case 14: {
                PlaybackController playbackController = (PlaybackController) this.first;
                Event              event              = (Event)              this.second;
                Pair               pair               = (Pair)               obj;

                // Same main-thread check as case 5, but the Context comes from the playback
                // controller and the posted runnable uses kind 1.
                Context ctx = playbackController.context;
                Thread current = Thread.currentThread();
                Thread mainThread = (ctx == null) ? null : ctx.getMainLooper().getThread();

                // the callback has to run on the main thread
                if (current != mainThread) {
                    new Handler(Looper.getMainLooper()).post(
                            new ConsumerRunnable(pair, event, 1));
                    return;
                }
                ((Consumer) pair.second).accept(event);
                return;
            }
            default: {
                AtomicBoolean flag     = (AtomicBoolean) this.first;
                TaggedHolder  holder   = (TaggedHolder)  this.second;
                // obj must be a non-null Boolean, or unboxing throws NullPointerException.
                boolean       allHandled = (Boolean)      obj;

                // A false result sets the shared flag to true. runOnce is called on the holder in
                // either case.
                if (!allHandled) {
                    flag.set(true);
                }
                holder.runOnce();
                return;
            }
        }
    }
}
