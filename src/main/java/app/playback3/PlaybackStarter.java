/*
 * Turns a chosen stream Uri into a configured VideoSource and prepares the owner's player with it.
 * QualityResolver builds one with the resolved start time and autoplay flag and hands it the Uri
 * through Optional.ifPresent, so this runs only when a source was found. Repeat mode, start
 * position, autoplay and subtitle sources are all set before the player is prepared.
 */
package app.playback3;

import android.net.Uri;

import app.playback.response.InfoLink;
import app.playback.response.MovieInfo;
import app.config.PlayerConfig;
import app.dispatch8.TaggedHandler;
import app.mode.ComposeRememberUtils;
import app.text.HashUtils;
import app.ui.common.ComposeUtils;
import app.videoplayer.VideoSource;

import ads.bridge.MultiRoleAdapter;

import com.ixvano.android.dmenunews.R;

import playback.PlaybackController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public final class PlaybackStarter implements Consumer {
    public final PlayerController owner;
    /**
     * Start time in seconds. It must not be null, since it is unboxed in accept.
     */
    public final Integer startTimeMs;
    public final boolean autoPlay;

    public PlaybackStarter(PlayerController playerController, Integer num, boolean autoPlay) {
        this.owner = playerController;
        this.startTimeMs = num;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        VideoSource videoSource = new VideoSource(uri);
        PlayerController playerController = this.owner;
        PlayerConfig playerConfig = playerController.config;
        playerConfig.getClass();
        boolean repeat = true;
        // Repeat is on only when the VOD mode is 2 or 3.
        if (ComposeRememberUtils.modeOf("VOD") != 2) {
            if (ComposeRememberUtils.modeOf("VOD") != 3) {
                repeat = false;
            }
        }
        videoSource.repeat = repeat;
        // The start time is given in seconds; the video source takes milliseconds.
        videoSource.startPosition = this.startTimeMs.intValue() * 1000;
        videoSource.autoPlay = this.autoPlay;
        PlaybackController playbackController = playerController.playbackState;
        List<InfoLink> relatedItems = playbackController.getRelatedItems();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String string = playerController.context.getString(R.string.subtitle_url);
        String replace = string.replace("{contractName}", playerConfig.contract.name);

        int size = relatedItems.size();
        for (int i = 0; i < size; i++) {
            // Subtitle keys start at 2, so related item 0 becomes "2" and item 1 becomes "3". Each
            // Uri is the subtitle_url template with the contract name, extended with the item's
            // url.
            linkedHashMap.put(String.valueOf(i + 2), Uri.parse(HashUtils.buildPrefix(replace).append(relatedItems.get(i).url).toString()));
        }
        // Without related items, no subtitle adapter is attached.
        if (!linkedHashMap.isEmpty()) {
            MovieInfo movieInfo = playbackController.config;
            // The default subtitle key is the metadata's sbDefault, or 2 when no metadata is
            // loaded. The fallback of 2 matches the first key built above.
            TaggedHandler taggedHandler = new TaggedHandler(String.valueOf(Optional.ofNullable(movieInfo == null ? null : Integer.valueOf(movieInfo.sbDefault)).orElse(2)), 29);
            taggedHandler.payload = linkedHashMap;
            videoSource.drm = new MultiRoleAdapter(taggedHandler);
        }
        VideoSource videoSource2 = new VideoSource(videoSource);
        ComposeUtils.logVerbose("startTime=" + this.startTimeMs + ", autoPlay=" + this.autoPlay);
        this.owner.player.prepare(videoSource2);
    }
}
