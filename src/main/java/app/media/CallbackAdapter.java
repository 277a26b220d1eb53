/*
 * Bundles many small callbacks into one class. Each instance holds a kind code and a target
 * object, and every interface method casts the target to the type it needs and acts on it or on
 * its argument. Where one method serves several behaviours (accept, construct, invoke), the kind
 * picks the branch, and unmatched codes fall to the default branch. Nothing checks that kind and
 * target agree, so a mismatched pair shows up only as a ClassCastException when the callback runs.
 * The extra constructors reduce to the (target, kind) form.
 */
package app.media;

import analytics.EventTime;
import analytics.MetricsListener;
import android.text.TextUtils;
import articleview.ArticleSession;
import articleview.ArticleViewModel;
import articleview.SessionJob;
import audio.AudioAttributes;
import campaign.Campaign;
import campaigncache.CachedCampaigns;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.internal.ads.cm_2;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.tasks.Task;
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity;
import common.MediaMetadata;
import common.Metadata;
import common.PlayerListener;
import common.VideoSize;
import components.LazyProvider;
import components.ProviderHandler;
import config.ConfigHolder;
import coroutines.Launcher;
import cues.CueGroup;
import app.store.DispatchFunction;
import events.ListenerEvent;
import exoanalytics.PlaybackEventListener;
import exoplayer.ExoComponentListener;
import exoplayer.ExoMediaMetadata;
import exoplayer.ExoPlayerListener;
import extractor.SampleIndexer;
import app.util4.AppUtilsKt;
import fetch.FetchResponse;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import lifecycle.CloseableScope;
import loading.LoadEventInfo;
import logging.LogTree;
import mediautil.MediaUtil;
import mediautil.PlayerRunnable;
import metadata.ExoMetadata;
import objects.InstanceAllocator;
import objects.InstanceFactory;
import payload.EventPriority;
import payload.PayloadEvent;
import playback.ComponentListener;
import prefs.PreferenceStore;
import reactive.ItemConsumer;
import reflection.ReflectionSupport;
import result.ActivityResultData;
import result.ResultCallback;
import source.MediaLoadData;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import text.ExoCueGroup;
import transport.PendingWriteQueue;
import trigger.TriggerCondition;
import triggers.ContextualTriggerManager;
import triggers.ProviderHolder;
import video.ExoVideoSize;
import app.lifecycle.ViewModelScopeUtils;

public final class CallbackAdapter implements SampleIndexer, ItemConsumer, ProviderHandler, ListenerEvent, SuccessListener, InstanceFactory, PlayerRunnable, ResultCallback, TaskContinuation {
    /**
     * Selects the branch in accept (2, else default), construct (12, else default) and invoke (5
     * to 10, 14 to 20, 23, 24, else default); the other methods ignore it.
     */
    public final int kind;
    /**
     * Each method and branch casts this to a different type, so it must match both the kind and
     * the interface method the caller will use.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Keeps only mediaLoadData and fixes kind 23, so invoke later copies its dataType into a
     * MetricsListener; the event time, load info, error and cancel flag are dropped.
     */
    public CallbackAdapter(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this(mediaLoadData, 23);
    }

    /**
     * The first argument becomes the kind and the third the target; the middle argument is
     * discarded.
     */
    public CallbackAdapter(int i, Object obj, Object obj2) {
        this(obj2, i);
    }

    /**
     * Wraps the bytes in a PayloadEvent at default priority and queues it on the target, which
     * must be a PendingWriteQueue.
     */
    public void send(byte[] payload) {
        ((PendingWriteQueue) this.target).enqueue(new PayloadEvent(payload, EventPriority.DEFAULT, null), new ConfigHolder(6));
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                // Gathers the distinct, non-empty event names of every trigger of every campaign
                // in the response; two campaigns triggering on the same event add one name.
                ContextualTriggerManager triggerManager = (ContextualTriggerManager) this.target;
                FetchResponse triggerResponse = (FetchResponse) obj;
                HashSet hashSet = new HashSet();
                Iterator<Campaign> it2 = triggerResponse.getCampaigns().iterator();
                while (it2.hasNext()) {
                    Iterator<TriggerCondition> it3 = it2.next().getTriggers().iterator();
                    while (it3.hasNext()) {
                        String w = it3.next().getEvent().getName();
                        if (!TextUtils.isEmpty(w)) {
                            hashSet.add(w);
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    com.bumptech.glide.e_2.E("Too many contextual triggers defined - limiting to 50");
                }
                com.bumptech.glide.e_2.D("Updating contextual triggers for the following analytics events: " + hashSet);
                triggerManager.triggerStore.update(hashSet);
                return;
            default:
                // Reads and updates the target's fields a, b and c, and writes preferences through
                // its field d, which must be a PreferenceStore.
                cm_2 testDeviceHelper = (cm_2) this.target;
                FetchResponse fetchResponse = (FetchResponse) obj;
                PreferenceStore preferences = (PreferenceStore) testDeviceHelper.d;
                // Once a is true, every later response is ignored, so both the counter and the
                // campaign scan stop.
                if (testDeviceHelper.a) {
                    return;
                }
                // While b is set, each response increments c; when c reaches 5, for example on the
                // fifth response counting from zero, b is cleared and fresh_install is stored as
                // false, so counting stops.
                if (testDeviceHelper.b) {
                    int i = testDeviceHelper.c + 1;
                    testDeviceHelper.c = i;
                    if (i >= 5) {
                        testDeviceHelper.b = false;
                        preferences.setPreferenceBoolean("fresh_install", false);
                    }
                }
                // The first test campaign found sets a and stores test_device as true, then
                // returns, so later campaigns are not examined.
                Iterator<Campaign> it = fetchResponse.getCampaigns().iterator();
                while (it.hasNext()) {
                    if (it.next().isTestCampaign()) {
                        testDeviceHelper.a = true;
                        preferences.setPreferenceBoolean("test_device", true);
                        com.bumptech.glide.e_2.E("Setting this device as a test device");
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public long sampleIndexAt(long j) {
        // Multiplies j by f before dividing by one million, which keeps the fraction that dividing
        // first would truncate, then clamps into 0 to k - 1; for f = 30 and k = 100, j = 2,500,000
        // gives 75 and j = 10,000,000 gives 300, clamped to 99.
        n0_2 seekInfo = (n0_2) this.target;
        return MediaUtil.constrainValue((j * seekInfo.f) / 1000000L, 0L, seekInfo.k - 1L);
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            // Creates the target class through InstanceAllocator; any failure is rethrown
            // unchecked with a message naming the class.
            case 12:
                Class cls = (Class) this.target;
                try {
                    return InstanceAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                // Calls the target constructor with no arguments; the null varargs array counts as
                // zero arguments.
                Constructor<?> constructor = (Constructor) this.target;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // Unwraps the exception thrown by the constructor itself, so the cause carries
                    // its real failure.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }

    /**
     * Resolves the provider immediately and stores its value in the target holder.
     */
    @Override
    public void handle(LazyProvider provider) {
        ((ProviderHolder) this.target).instance = provider.get();
    }

    @Override
    public void onResult(Object obj) {
        ArticleActivity articleActivity = (ArticleActivity) this.target;
        ActivityResultData result = (ActivityResultData) obj;
        // Debug log of the received result
        Objects.toString(result);
        LogTree.debug(new Object[0]);
        // Minus one is Activity.RESULT_OK; on it the activity passes the same result back with its
        // own intent and finishes, skipping the reload below.
        if (result.resultCode == -1) {
            articleActivity.setResult(-1, articleActivity.getIntent());
            articleActivity.finish();
            return;
        }
        // Any other result code starts a SessionJob for the view model's session on the view-model
        // scope with the session's dispatcher, then clears the loading flag, reloads and sets
        // refreshing to false.
        ArticleViewModel viewModel = articleActivity.getViewModel();
        ArticleSession session = viewModel.session;
        CloseableScope scope = ViewModelScopeUtils.getViewModelScope(viewModel);
        Launcher.launch(scope, session.dispatcher, null, new SessionJob(session, null, 1), 2);
        articleActivity.getViewModel().setLoading(false);
        articleActivity.getViewModel().reload();
        articleActivity.getViewModel().uiState.refreshing.updateState(null, Boolean.FALSE);
    }

    @Override
    public void invoke(Object obj) {
        // Each case hands the target to the listener passed as obj: kinds 5 to 10 expect an
        // ExoPlayerListener, 14 to 18 a PlayerListener, 19 and 20 a PlaybackEventListener, and 23,
        // 24 and the default a MetricsListener.
        switch (this.kind) {
            case 5:
                ExoVideoSize exoVideoSize = (ExoVideoSize) this.target;
                ((ExoPlayerListener) obj).onVideoSizeChanged(exoVideoSize);
                return;
            case 6:
                ExoMediaMetadata exoMediaMetadata = (ExoMediaMetadata) this.target;
                ((ExoPlayerListener) obj).onMediaMetadataChanged(exoMediaMetadata);
                return;
            case 7:
                AudioAttributes audioAttributes = (AudioAttributes) this.target;
                ((ExoPlayerListener) obj).onAudioAttributesChanged(audioAttributes);
                return;
            case 8:
                ExoCueGroup exoCueGroup = (ExoCueGroup) this.target;
                ((ExoPlayerListener) obj).onCues(exoCueGroup);
                return;
            // Reads the player's metadata when invoke runs, not when the adapter was built, so
            // listeners get the current value.
            case 9:
                ExoComponentListener exoComponentListener = (ExoComponentListener) this.target;
                ((ExoPlayerListener) obj).onMediaMetadataChanged(exoComponentListener.player.mediaMetadata);
                return;
            case 10:
                ExoMetadata exoMetadata = (ExoMetadata) this.target;
                ((ExoPlayerListener) obj).onMetadata(exoMetadata);
                return;
            case 14:
                MediaMetadata mediaMetadata = (MediaMetadata) this.target;
                ((PlayerListener) obj).onMediaMetadataChanged(mediaMetadata);
                return;
            case 15:
                VideoSize videoSize = (VideoSize) this.target;
                ((PlayerListener) obj).onVideoSizeChanged(videoSize);
                return;
            case 16:
                CueGroup cueGroup = (CueGroup) this.target;
                ((PlayerListener) obj).onCues(cueGroup);
                return;
            // Same as kind 9 but for the other listener type, again reading the metadata at call
            // time.
            case 17:
                ComponentListener componentListener = (ComponentListener) this.target;
                ((PlayerListener) obj).onMediaMetadataChanged(componentListener.player.mediaMetadata);
                return;
            case 18:
                Metadata metadata = (Metadata) this.target;
                ((PlayerListener) obj).onMetadata(metadata);
                return;
            case 19:
                PlaybackException playbackException = (PlaybackException) this.target;
                ((PlaybackEventListener) obj).onPlayerError(playbackException);
                return;
            case 20:
                g81 decoderCounters = (g81) this.target;
                ((PlaybackEventListener) obj).onDecoderCounters(decoderCounters);
                return;
            // Records the data type of the failed load on the listener instead of calling one of
            // its methods.
            case 23:
                MediaLoadData mediaLoadData = (MediaLoadData) this.target;
                MetricsListener loadErrorListener = (MetricsListener) obj;
                loadErrorListener.ioErrorType = mediaLoadData.dataType;
                return;
            // Stores the error on the listener as pending rather than reporting it now.
            case 24:
                androidx.media3.common.PlaybackException playerError = (androidx.media3.common.PlaybackException) this.target;
                ((MetricsListener) obj).pendingPlayerError = playerError;
                return;
            // Any unlisted kind lands here and adds h and f to running totals, so repeated calls
            // accumulate; two calls with h = 3 each raise droppedFrames by 6.
            default:
                g81 counters = (g81) this.target;
                MetricsListener metricsListener = (MetricsListener) obj;
                metricsListener.droppedFrames += counters.h;
                metricsListener.playedFrames += counters.f;
                return;
        }
    }

    /**
     * Forwards the task result unchanged to the target function.
     */
    @Override
    public void onSuccess(Object obj) {
        ((DispatchFunction) this.target).invoke(obj);
    }

    /**
     * Ignores the previous result and returns an already completed task holding the target
     * campaigns.
     */
    @Override
    public Task then(Object obj) {
        CachedCampaigns cachedCampaigns = (CachedCampaigns) this.target;
        return AppUtilsKt.completedTask(cachedCampaigns);
    }
}
