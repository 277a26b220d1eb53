/*
 * Supplies one value read from an ExoVideoPlayer, chosen by mode: the current position, the
 * duration, or the id of the selected text track. The text-track id is the same one
 * TrackSelectCallback matches when selecting a track, so the two act as a get and set pair.
 */
package app.playback3;

import app.collect.EmptyEventList;
import app.dispatch4.SuspendStateMachine;
import app.videoplayer.ExoVideoPlayer;

import java.util.function.Supplier;

public final class PositionSupplier implements Supplier {
    public final int mode;
    public final ExoVideoPlayer player;

    public PositionSupplier(ExoVideoPlayer exoVideoPlayer, int i) {
        this.mode = i;
        this.player = exoVideoPlayer;
    }

    @Override
    public final Object get() {
        boolean anySelected;
        switch (this.mode) {
            case 0:
                return Long.valueOf(this.player.getCurrentPosition());
            case 1:
                return Long.valueOf(this.player.getDuration());
            default:
                // Id of the first format of the selected text track, if any.
                EmptyEventList listIterator = this.player.player.getCurrentTracks().groups.listIterator(0);
                while (true) {
                    if (!listIterator.hasNext()) {
                        return null;
                    }
                    SuspendStateMachine trackGroup = (SuspendStateMachine) listIterator.next();
                    if (trackGroup.group.type == 3) {
                        boolean[] selected = trackGroup.selected;
                        int length = selected.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                anySelected = false;
                                break;
                            } else if (selected[i]) {
                                anySelected = true;
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (anySelected) {
                            return trackGroup.group.formats[0].id;
                        }
                    }
                }
        }
    }
}
