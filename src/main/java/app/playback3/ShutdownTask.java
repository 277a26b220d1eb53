/*
 * Runnable that acts on a ComponentContainer's beacon schedule. Kind 0 is the 30-second task
 * started by EventConsumer kind 2; any other kind only stops the schedule. Stopping shuts the
 * executor down and sets scheduler back to null, which lets EventConsumer kind 2 send the
 * concurrent-access request again.
 */
package app.playback3;

import app.dispatch2.ComponentContainer;

import app.beacon.ConcurrentAccessRequest;

import playback.PlaybackController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ShutdownTask implements Runnable {
    public final int kind;
    public final ComponentContainer owner;

    public ShutdownTask(ComponentContainer owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // While playing, the beacon is sent again; otherwise the schedule is stopped.
                if (((PlaybackController) this.owner.playbackController).playState == 2) {
                    ((ConcurrentAccessRequest) this.owner.beaconRequest).sendBeacon((String) this.owner.beaconUrl);
                } else {
                    ExecutorService service = (ScheduledExecutorService) this.owner.scheduler;
                    // The null check covers runs made when no schedule exists, or after an earlier
                    // stop has already cleared it.
                    if (service != null) {
                        service.shutdownNow();
                        this.owner.scheduler = null;
                    }
                }
                return;
            }
            default: {
                // Unlike kind 0, this stops the schedule whatever the play state is.
                ExecutorService service = (ScheduledExecutorService) this.owner.scheduler;
                if (service != null) {
                    service.shutdownNow();
                    this.owner.scheduler = null;
                }
                return;
            }
        }
    }
}
