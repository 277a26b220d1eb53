/*
 * Picks the stream to play and its start position, then passes both to PlaybackStarter.
 * PlayerController.load clears the playback state's source and calls accept with a start time. A
 * new QualityChoice is then resolved from the preferred quality and the quality URLs, and stored
 * back as source. Afterwards, VOD mode 1 can swap in the AUTO stream and reset a near-end start
 * time, recording the original values on the controller's ConnectivityHolder.
 */
package app.playback3;

import android.net.Uri;

import app.mode.ComposeRememberUtils;
import app.player.ui.SortKeyFunction;
import app.player3.Quality;
import app.quality.QualityChoice;

import connectivity.ConnectivityHolder;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import playback.PlaybackController;

public final class QualityResolver implements Consumer {
    public final PlayerController owner;
    /**
     * Passed on unchanged as PlaybackStarter's autoPlay flag.
     */
    public final boolean allowFallback;

    public QualityResolver(PlayerController playerController, boolean allowFallback) {
        this.owner = playerController;
        this.allowFallback = allowFallback;
    }

    @Override
    public final void accept(Object obj) {
        Integer startTime = (Integer) obj;
        PlayerController playerController = this.owner;
        ConnectivityHolder connectivityHolder = playerController.settings;
        PlaybackController playbackController = playerController.playbackState;
        QualityChoice qualityChoice = playbackController.source;
        Quality quality = Quality.AUTO;
        Quality selectedQuality = null;
        // A source already chosen is reused; only a cleared source is resolved again.
        if (qualityChoice == null) {
            int preference = playbackController.host.profile.preferredQuality;
            Map qualityUrls = playbackController.getQualityUrls();
            QualityChoice resolved;
            resolve: {
                if (!qualityUrls.isEmpty()) {
                    Uri uri;
                    // Preference 1 takes the AUTO URL directly when present, and preference 7
                    // takes the ORIGINAL URL the same way.
                    if (preference == 1 && (uri = (Uri) qualityUrls.get(quality)) != null) {
                        resolved = new QualityChoice(quality, uri, null);
                    } else {
                        if (preference == 7) {
                            Quality original = Quality.ORIGINAL;
                            Uri originalUri = (Uri) qualityUrls.get(original);
                            if (originalUri != null) {
                                resolved = new QualityChoice(original, originalUri, null);
                                break resolve;
                            }
                        }
                        // Preference codes 1..9 map to the quality names used by the API.
                        String apiName;
                        if (preference == 0) {
                            apiName = null;
                        } else {
                            switch (preference) {
                                case 1:
                                    apiName = "AUTO";
                                    break;
                                case 2:
                                    apiName = "LOW";
                                    break;
                                case 3:
                                    apiName = "STANDARD";
                                    break;
                                case 4:
                                    apiName = "HIGH";
                                    break;
                                case 5:
                                    apiName = "HD";
                                    break;
                                case 6:
                                    apiName = "FULL_HD";
                                    break;
                                case 7:
                                    apiName = "ORIGINAL";
                                    break;
                                case 8:
                                    apiName = "MIN";
                                    break;
                                case 9:
                                    apiName = "MAX";
                                    break;
                                default:
                                    throw null;
                            }
                        }
                        // Example: preference 4 gives HIGH, and if the map has a HIGH URL it is
                        // used. Otherwise the fallback below runs.
                        Quality preferred = Quality.fromApiName(apiName);
                        Uri preferredUri;
                        if (preferred != null && (preferredUri = (Uri) qualityUrls.get(preferred)) != null) {
                            resolved = new QualityChoice(preferred, preferredUri, null);
                        } else {
                            // Fall back to the highest quality for MAX, otherwise to the lowest one.
                            Map.Entry entry = (Map.Entry) (preference == 9
                                    ? qualityUrls.entrySet().stream().max(Comparator.comparingInt(new SortKeyFunction(1)))
                                    : qualityUrls.entrySet().stream().min(Comparator.comparingInt(new SortKeyFunction(2)))).orElse(null);
                            if (entry != null) {
                                resolved = new QualityChoice((Quality) entry.getKey(), (Uri) entry.getValue(), null);
                            } else {
                                resolved = null;
                            }
                        }
                    }
                } else {
                    // With no quality URLs, resolved stays null and the Optional below is empty,
                    // so PlaybackStarter never runs and nothing is prepared.
                    resolved = null;
                }
            }
            playbackController.source = resolved;
        }
        QualityChoice currentChoice = playbackController.source;
        Optional sourceUri = Optional.ofNullable(currentChoice == null ? null : currentChoice.uri);
        QualityChoice chosen = playbackController.source;
        if (chosen != null) {
            selectedQuality = chosen.level;
        }
        Uri autoUri = (Uri) playbackController.getQualityUrls().get(quality);
        playerController.config.getClass();
        // When an AUTO URL exists and a different quality was chosen, playback uses the AUTO URL
        // and the chosen quality is kept in the holder's target. The source field itself still
        // holds the chosen quality.
        if (ComposeRememberUtils.modeOf("VOD") == 1 && autoUri != null && selectedQuality != quality && selectedQuality != null) {
            sourceUri = Optional.of(autoUri);
            connectivityHolder.target = selectedQuality;
        }
        // Near the end of the video: remember the requested position and start from the beginning.
        if (ComposeRememberUtils.modeOf("VOD") == 1 && playbackController.getDuration() - startTime.doubleValue() <= 10.0d) {
            // Example: a duration of 600 and a start of 595 leave 5, which is within 10. So 595 is
            // stored as payload and playback starts at 0.
            connectivityHolder.payload = startTime;
            startTime = 0;
        }
        // PlaybackStarter runs only when a URI is present, and it receives the start time after
        // any reset above.
        sourceUri.ifPresent(new PlaybackStarter(playerController, startTime, this.allowFallback));
    }
}
