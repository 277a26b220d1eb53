/*
 * One Consumer type covers several PlayerView callbacks, and the kind chosen at construction
 * decides which one runs. PlayerView registers kind 0 as the bottom controller's visibility
 * listener.
 */
package player;

import java.util.function.Consumer;

import app.event2.Event;

import app.ui5.BooleanValue;

public final class PlayerEventConsumer implements Consumer {

    public final PlayerView playerView;

    // 0 refreshes visibility, 1 updates the sound button, 2 and 3 add or remove the playlist loading tag
    public final int kind;

    public PlayerEventConsumer(PlayerView playerView, int kind) {

        this.kind = kind;
        this.playerView = playerView;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.playerView.updateVisibilityState();
                return;
            case 1:
                // Only BooleanValue events act here. The button gets the negated value, so an
                // event holding true sets the status to false.
                Event event = (Event) obj;
                if (!(event instanceof BooleanValue)) {
                    return;
                }
                this.playerView.getCenterControllerView().setSoundButtonStatus(!((BooleanValue) event).value);
                return;
            case 2:
                this.playerView.setLoadingTag("eq_playlist", true);
                return;
            // Any kind other than 0, 1 or 2 lands here. Because kinds 2 and 3 share the tag, one
            // add followed by one remove leaves the loading set as it was.
            default:
                this.playerView.setLoadingTag("eq_playlist", false);
                return;
        }
    }
}
