/*
 * Applies subtitle choices to an ExoVideoPlayer. Kind 0 selects a text track by the id
 * PositionSupplier reports, and any other kind switches subtitles on or off.
 */
package app.playback3;

import app.collect.EmptyEventList;
import app.collect.EventListFactory;

import app.dispatch4.SuspendStateMachine;

import app.media.SessionInfo;

import app.tracks.SubtitleTrackParameters;
import app.tracks.SubtitleTrackParametersBuilder;
import app.tracks.TrackOverride;

import app.videoplayer.ExoVideoPlayer;

import java.util.function.Consumer;

public final class TrackSelectCallback implements Consumer {
    public final int kind;
    public final ExoVideoPlayer player;

    public TrackSelectCallback(ExoVideoPlayer exoVideoPlayer, int i) {
        this.kind = i;
        this.player = exoVideoPlayer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Selects the text track whose first format has the given id.
                String str = (String) obj;
                ExoVideoPlayer video = this.player;
                EmptyEventList listIterator = video.player.getCurrentTracks().groups.listIterator(0);
                while (true) {
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    SuspendStateMachine trackGroup = (SuspendStateMachine) listIterator.next();
                    SessionInfo sessionInfo = trackGroup.group;
                    // A group matches on its first format's id, the same id PositionSupplier
                    // returns.
                    if (sessionInfo.type == 3 && str.equals(sessionInfo.formats[0].id)) {
                        // Only the first matching group is overridden, with track index 0, on top
                        // of the player's current selection parameters. If no group matches,
                        // nothing changes.
                        SubtitleTrackParametersBuilder builder = new SubtitleTrackParametersBuilder(video.player.getTrackSelectionParameters());
                        builder.addOverride(new TrackOverride(trackGroup.group, EventListFactory.of(0)));
                        video.player.setTrackSelectionParameters(new SubtitleTrackParameters(builder));
                        break;
                    }
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                // The flag is passed through unchanged; a null Boolean cannot be unboxed.
                this.player.setSubtitlesEnabled(bool.booleanValue());
                return;
        }
    }
}
