/*
 * Coordinates a media player with the movie, service, token, auth, chapter and special-list
 * responses stored in its fields. Callers register consumers keyed by ControllerEvent, and
 * dispatchEvent updates the numeric state, notifies the matching consumers, then fires
 * CHANGE_STATE when the state moved. Playback queries and commands read objects from the player's
 * callbacks and return zero or do nothing when the player or that object is null. buildQualityUrls
 * derives per-quality URLs from the stored responses, buildQualityItems turns them into
 * qualityItems, and startPrefetch sets prefetchStarted so later calls are skipped, running only
 * when no auth form is needed.
 */
package playback;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import app.action.PlaybackAction;
import app.api.callback.ApiResultConsumer;
import app.api.callback.ResultMapper;
import app.compose.ComposeRememberUtils;
import app.config.FeatureConfig;
import app.config.IndexedPredicate;
import app.controller.ControllerEvent;
import app.coroutine.TaggedHolder;
import app.event2.Event;
import app.extra.PlaybackExtra;
import app.filter.EntryPredicate;
import app.filter.KeyPredicate;
import app.main.MultiCallback;
import app.media.AssetPathResolver;
import app.playback.response.AuthMode;
import app.playback.response.AuthResponse;
import app.playback.response.ChapterList;
import app.playback.response.MovieInfo;
import app.playback.response.QualityMapCollector;
import app.playback.response.ServiceInfo2;
import app.playback.response.SpecialList;
import app.playback.response.TokenResponse;
import app.playback.response.UrlRewriter;
import app.player.ui.SortKeyFunction;
import app.player3.PlayerEvent;
import app.player3.Quality;
import app.playback3.EventConsumer;
import app.playback3.PositionSupplier;
import app.playback3.TimeSupplier;
import app.session.PlayerContext;
import app.sort.KeyComparator;
import app.ui.common.ComposeUtils;
import app.util.QueryParams;

import com.google.android.gms.internal.ads.g50_2;
import com.ixvano.android.dmenunews.R;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class PlaybackController {

    public final Context context;
    public final PlayerContext playerContext;
    /**
     * Holds Pair(ControllerEvent, Consumer) entries in registration order; dispatchEvent filters
     * it by event type.
     */
    public final ArrayList listeners = new ArrayList();
    public AssetPathResolver player;
    /**
     * Set by startPrefetch just before it hands out its callbacks; it stays false while an auth
     * form is required, so a later call can try again.
     */
    public boolean prefetchStarted = false;
    /**
     * Result of buildQualityItems; stays null until that method runs with a non-null serviceInfo.
     */
    public List qualityItems;
    public TokenResponse tokenResponse;
    public AuthResponse authResponse;
    public ChapterList chapterList;
    public SpecialList specialList;
    public MovieInfo movieInfo;
    public ServiceInfo2 serviceInfo;
    public PlaybackExtra extra;
    public boolean enabled;
    /**
     * Written by dispatchEvent; 0 until the first event that maps to cases 1 to 5.
     */
    public int state = 0;
    public boolean closed = false;
    public final int limit = 10;

    public PlaybackController(Context context, PlayerContext playerContext) {
        this.context = context;
        this.playerContext = playerContext;
        ((FeatureConfig) playerContext.services.featureConfig).getClass();
        this.enabled = false;
    }

    /**
     * Registration is skipped when any stored pair satisfies the EntryPredicate built from this
     * type and consumer.
     */
    public final void addListener(ControllerEvent type, Consumer consumer) {
        ArrayList arrayList = this.listeners;
        if (arrayList.stream().noneMatch(new EntryPredicate(type, consumer, 1))) {
            arrayList.add(new Pair(type, consumer));
        }
    }

    public final void addPlayerListener(PlayerEvent event, Consumer consumer) {
        // Translates by enum name, so the PlayerEvent constant needs a ControllerEvent of the same
        // name or valueOf throws IllegalArgumentException.
        addListener(ControllerEvent.valueOf(event.name()), consumer);
    }

    /**
     * Returns true, after asking listeners to show the auth form, when movieInfo exists, no
     * successful authResponse is held, auth is enabled, and either the mode is AND or the mode is
     * OR with a tokenResponse present but not ok. A successful authResponse or a missing movieInfo
     * returns false.
     */
    public final boolean requestAuthIfNeeded() {
        this.playerContext.getClass();
        MovieInfo movieInfo;
        if (ComposeRememberUtils.getPlaybackType("VOD") == 3) {
            movieInfo = this.movieInfo;
        } else {
            movieInfo = this.movieInfo;
        }
        if (movieInfo == null) {
            return false;
        }
        AuthResponse authResponse = this.authResponse;
        if (authResponse != null && authResponse.responseOk) {
            return false;
        }
        if (movieInfo.authEnabled) {
            AuthMode authMode = movieInfo.authMode;
            TokenResponse tokenResponse = this.tokenResponse;
            // For OR, the form is needed only when a token request was made and failed; a missing
            // or successful token falls to the AND check below, which then fails.
            if (authMode != AuthMode.OR || tokenResponse == null || tokenResponse.responseOk) {
                if (authMode != AuthMode.AND) {
                    return false;
                }
            }
            this.playerContext.settings.authFormHandler.getClass();
            dispatchEvent(ControllerEvent.AUTH_FORM_VIEW_REQUEST, null);
            return true;
        }
        return false;
    }

    /**
     * Sorts the caller's list in place, then maps every quality-to-URL entry to an item using that
     * sorted list and a flag telling whether any quality key satisfies IndexedPredicate. A null
     * serviceInfo leaves qualityItems unchanged; a null movieInfo yields an empty list.
     */
    public final void buildQualityItems(List list) {
        ServiceInfo2 serviceInfo = this.serviceInfo;
        if (serviceInfo == null) {
            return;
        }
        SortKeyFunction sortKey = new SortKeyFunction(3);
        AbstractMap qualityUrls = buildQualityUrls();
        list.sort(new KeyComparator(sortKey, 5));
        boolean anyMatch = new ArrayList(qualityUrls.keySet()).stream().anyMatch(new IndexedPredicate(16));
        this.qualityItems = (List) new ArrayList(qualityUrls.entrySet()).stream().map(new QualityEntryMapper(this, qualityUrls, anyMatch, list)).collect(Collectors.toList());
    }

    /**
     * Events mapped to cases 1 to 5 set state to the case number before consumers run; other
     * events leave state as is, though the comparison after delivery still fires CHANGE_STATE if
     * it changed meanwhile. The follow-up is dispatched recursively with a null event.
     */
    public final void dispatchEvent(ControllerEvent type, Event event) {
        ArrayList list;
        int newState;
        ComposeUtils.logVerbose("type=" + type + ", event=" + event);
        int previousState = this.state;
        switch (d_2.$SwitchMap$h20$a_2[type.ordinal()]) {
            case 1:
                newState = 1;
                break;
            case 2:
                newState = 2;
                break;
            case 3:
                newState = 3;
                break;
            case 4:
                newState = 4;
                break;
            case 5:
                newState = 5;
                break;
            default:
                list = this.listeners;
                list.stream().filter(new KeyPredicate(type, 5)).forEach(new ApiResultConsumer(14, this, event));
                if (previousState != this.state) {
                    dispatchEvent(ControllerEvent.CHANGE_STATE, null);
                    return;
                }
                return;
        }
        this.state = newState;
        list = this.listeners;
        list.stream().filter(new KeyPredicate(type, 5)).forEach(new ApiResultConsumer(14, this, event));
        // Listeners are told about a state change once the event itself has been delivered
        if (previousState != this.state) {
            dispatchEvent(ControllerEvent.CHANGE_STATE, null);
        }
    }

    /**
     * Without chapters a fresh empty list is returned; otherwise each chapter is mapped through
     * ResultMapper into a new list.
     */
    public final List getPlaylistItems() {
        ChapterList chapterList = this.chapterList;
        if (chapterList == null) {
            return new ArrayList();
        }
        return (List) chapterList.chapters.stream().map(new ResultMapper(26)).collect(Collectors.toList());
    }

    /**
     * isFull or playback type 1 returns the raw current time in seconds. With a positive player
     * duration the other path gives the same value floored: duration 120.0, durationMs 120000,
     * current 45500 gives floor(120 - 74.5) = 45 instead of 45.5. A missing time supplier counts
     * as 0 ms.
     */
    public final double getPosition(boolean isFull) {
        if (this.player != null) {
            this.playerContext.getClass();
            int playbackType = ComposeRememberUtils.getPlaybackType("VOD");
            long defaultPosition = 0L;
            if (playbackType != 1 && !isFull) {
                double duration = getDuration();
                long durationMs = this.player.getDurationMs();
                TimeSupplier timeSupplier = (TimeSupplier) ((g50_2) this.player.callbacks).k;
                // Offset of the current position measured back from the end, shifted by the duration
                return Math.floor(duration - (durationMs - (timeSupplier != null ? ((Long) timeSupplier.get()).longValue() : defaultPosition)) / 1000.0);
            }
            TimeSupplier timeSupplier = (TimeSupplier) ((g50_2) this.player.callbacks).k;
            return (timeSupplier != null ? ((Long) timeSupplier.get()).longValue() : defaultPosition) / 1000.0;
        }
        return 0.0d;
    }

    /**
     * Player duration in seconds; when that is zero or negative, movieInfo.duration is returned
     * unchanged and unclamped, and only without movieInfo does the result fall back to 0.
     */
    public final double getDuration() {
        AssetPathResolver player = this.player;
        if (player != null) {
            double longValue = ((double) player.getDurationMs()) / 1000.0d;
            if (longValue <= 0.0d) {
                MovieInfo movieInfo = this.movieInfo;
                if (movieInfo != null) {
                    return movieInfo.duration;
                }
            }
            if (longValue <= 0.0d) {
                return 0.0d;
            }
            return longValue;
        }
        return 0.0d;
    }

    public final List getTrackLabels() {
        MovieInfo movieInfo = this.movieInfo;
        if (movieInfo == null) {
            return Collections.EMPTY_LIST;
        }
        // The empty case returns the shared immutable Collections.EMPTY_LIST, unlike the other
        // list getters, which return a new ArrayList.
        return (List) movieInfo.exlinks.stream().map(new ResultMapper(24)).collect(Collectors.toList());
    }

    public final Integer getMediaId() {
        MovieInfo movieInfo = this.movieInfo;
        if (movieInfo == null) {
            // Used only when no movieInfo has been loaded; once loaded, its metaId is returned
            // instead.
            return this.playerContext.settings.defaultMetaId;
        }
        return movieInfo.metaId;
    }

    /**
     * Keys are Quality values ordered by Quality.LOOKUP. Both serviceInfo and specialList must be
     * set, otherwise the map is empty. In the HLS branch only qualities listed in
     * specialList.items are kept, and AUTO is added to that list, changing the stored specialList
     * itself.
     */
    public final AbstractMap buildQualityUrls() {
        MovieInfo movieInfo = this.movieInfo;
        if (movieInfo == null) {
            return new TreeMap();
        }
        ServiceInfo2 serviceInfo = this.serviceInfo;
        TokenResponse tokenResponse = this.tokenResponse;
        SpecialList specialList = this.specialList;
        AuthResponse authResponse = this.authResponse;
        TreeMap treeMap = new TreeMap(Quality.LOOKUP);
        if (serviceInfo != null && specialList != null) {
            ArrayList arrayList = specialList.items;
            Quality autoQuality = Quality.AUTO;
            if (!arrayList.contains(autoQuality)) {
                arrayList.add(autoQuality);
            }
            int mode = serviceInfo.mode;
            // Modes 2 and 3 always use the HLS movies
            if (mode != 2 && mode != 3 && serviceInfo.pdEnable) {
                // Progressive-download branch: URLs rewritten by UrlRewriter mode 1 go with the
                // allowed list to QualityMapCollector, which fills treeMap; no token is applied
                // here.
                QueryParams.mapValues(movieInfo.pdMovies, new UrlRewriter(movieInfo, 1)).forEach(new QualityMapCollector(arrayList, treeMap));
                return treeMap;
            }
            for (Map.Entry entry : (Set<Map.Entry>) QueryParams.mapValues(movieInfo.hlsMovies, new UrlRewriter(movieInfo, 0)).entrySet()) {
                if (arrayList.contains(entry.getKey())) {
                    // An encrypted token takes priority and is appended as a __token query
                    // parameter, so hd.m3u8 becomes hd.m3u8?__token=abc.
                    if (tokenResponse != null && tokenResponse.cryptTk != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(((Uri) entry.getValue()).toString());
                        sb.append("?__token=");
                        sb.append(tokenResponse.cryptTk);
                        treeMap.put((Quality) entry.getKey(), Uri.parse(sb.toString()));
                        continue;
                    }
                    // Without cryptTk, a successful tokenResponse's tk is preferred and a
                    // successful authResponse's tk is the fallback.
                    String str = null;
                    if (tokenResponse != null && tokenResponse.responseOk) {
                        str = tokenResponse.tk;
                    }
                    if (str == null) {
                        if (authResponse != null && authResponse.responseOk) {
                            str = authResponse.tk;
                        }
                    }
                    if (str != null) {
                        // AUTO gets auto_sp when apiUrl is not "0" and keeps "0" when it is; every
                        // other quality takes the number from the URL's _N.ext suffix.
                        String index = "0";
                        if (!"0".equals(movieInfo.apiUrl) && entry.getKey() == Quality.AUTO) {
                            index = "auto_sp";
                        } else if (!"0".equals(movieInfo.apiUrl) || entry.getKey() != Quality.AUTO) {
                            Pattern compile = Pattern.compile("_[0-9]+\\.[^.]+$");
                            Matcher matcher = compile.matcher(((Uri) entry.getValue()).toString());
                            // A URL lacking that suffix abandons the whole result: an empty
                            // LinkedHashMap is returned and qualities already added are dropped.
                            if (!matcher.find()) {
                                return new LinkedHashMap();
                            }
                            // For movie_720.m3u8 the match is _720.m3u8, and removing the
                            // underscore and the extension leaves 720.
                            index = matcher.group().replaceAll("(_|\\.[^.]+)", "");
                        }
                        // Fills the {cid}, {mid}, {index} and {tk} placeholders of the string
                        // resource with movieId, metaId, the index and the token.
                        String url = this.context.getString(R.string.video_meta_url_with_expiry_date).replace("{cid}", String.valueOf(movieInfo.movieId)).replace("{mid}", String.valueOf(movieInfo.metaId)).replace("{index}", index).replace("{tk}", str);
                        treeMap.put((Quality) entry.getKey(), Uri.parse(url));
                    } else {
                        // No usable token, so the rewritten HLS URL is stored as is.
                        treeMap.put((Quality) entry.getKey(), (Uri) entry.getValue());
                    }
                }
            }
        }
        return treeMap;
    }

    /**
     * Returns the Float the PositionSupplier yields, or 0 when the player or supplier is absent.
     */
    public final float getBufferPercent() {
        AssetPathResolver player = this.player;
        if (player != null) {
            PositionSupplier supplier = (PositionSupplier) ((g50_2) player.callbacks).e;
            if (supplier != null) {
                return (Float) supplier.get();
            }
        }
        return 0.0f;
    }

    public final List getRelatedItems() {
        MovieInfo movieInfo = this.movieInfo;
        if (movieInfo == null) {
            return new ArrayList();
        }
        return (List) movieInfo.subtitles.stream().map(new ResultMapper(25)).collect(Collectors.toList());
    }

    public final void runCallback() {
        AssetPathResolver player = this.player;
        if (player != null) {
            PlaybackAction action = (PlaybackAction) ((g50_2) player.callbacks).b;
            if (action != null) {
                action.run();
            }
        }
    }

    public final void startPrefetch() {
        // requestAuthIfNeeded is evaluated last, so it runs only when the other checks pass, and
        // it may dispatch AUTH_FORM_VIEW_REQUEST and leave prefetchStarted false.
        if (!this.prefetchStarted && this.player != null && this.movieInfo != null && !requestAuthIfNeeded()) {
            // Set before the callbacks are handed out, so a reentrant call made during accept is
            // skipped.
            this.prefetchStarted = true;
            // The counter and TaggedHolder are shared by both PrefetchCallbacks, which differ only
            // in their index, 0 or 1.
            AtomicInteger atomicInteger = new AtomicInteger();
            TaggedHolder holder = new TaggedHolder(new MultiCallback(11, this, atomicInteger), 2, 6, new ControllerCallback(this, 3));
            AssetPathResolver player = this.player;
            PrefetchCallback callBack = new PrefetchCallback(atomicInteger, holder, 0);
            EventConsumer firstConsumer = (EventConsumer) ((g50_2) player.callbacks).h;
            if (firstConsumer != null) {
                firstConsumer.accept(callBack);
            }
            AssetPathResolver player2 = this.player;
            PrefetchCallback callBack2 = new PrefetchCallback(atomicInteger, holder, 1);
            EventConsumer secondConsumer = (EventConsumer) ((g50_2) player2.callbacks).i;
            if (secondConsumer != null) {
                secondConsumer.accept(callBack2);
            }
        }
    }

    /**
     * Converts seconds to milliseconds through BigDecimal, truncating: 12.3456 becomes 12345.
     * Targets past the end are clamped, so 500.0 with a 300000 ms duration seeks to 300000. A
     * negative time or negative duration makes the call do nothing.
     */
    public final void seekTo(double currentTime) {
        AssetPathResolver player = this.player;
        if (player != null) {
            long l = player.getDurationMs();
            if (currentTime >= 0.0d && l >= 0) {
                long longValue = new BigDecimal(currentTime).multiply(BigDecimal.valueOf(1000)).longValue();
                if (longValue <= l) {
                    l = longValue;
                }
                EventConsumer seekConsumer = (EventConsumer) ((g50_2) this.player.callbacks).c;
                if (seekConsumer != null) {
                    seekConsumer.accept(l);
                }
            }
        }
    }

    /**
     * Speeds outside the inclusive range 0.5 to 2.0 are ignored without error, as is a missing
     * player or speed consumer.
     */
    public final void setPlaybackSpeed(float f) {
        if (0.5f <= f && f <= 2.0f) {
            AssetPathResolver player = this.player;
            if (player != null) {
                EventConsumer speedConsumer = (EventConsumer) ((g50_2) player.callbacks).f;
                if (speedConsumer != null) {
                    speedConsumer.accept(f);
                }
            }
        }
    }
}
