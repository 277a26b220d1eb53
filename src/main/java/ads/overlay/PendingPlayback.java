/*
 * Holds one scheduled VastData together with a callback. Every setState call writes the item's
 * status and then runs the callback. PlaybackStateListener toggles ready as the ad media buffers
 * and ends.
 */
package ads.overlay;

import app.vast2.VastData;

import input.KeyCodeGroup;

public final class PendingPlayback {
    public final VastData item;
    public final Runnable callback;

    public boolean ready = false;

    public PendingPlayback(VastData item, Runnable callback) {
        this.item = item;
        this.callback = callback;
    }

    public final void setState(int state) {
        VastData item = this.item;
        item.status = state;
        callback.run();
    }

    @Override
    public final String toString() {
        VastData item = this.item;
        // Prints the status name and the item's offset, for example "<name>,30.0" for an offset of
        // 30.0.
        return KeyCodeGroup.statusName(item.status) + "," + item.offset;
    }

}
