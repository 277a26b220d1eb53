/*
 * On an Event, zeroes the BottomSheetController's swipeDistance and offsetValue and clears
 * isExpanded, then sets the play state: kind 0 always sets PLAYING, and any other kind sets
 * COMPLETED.
 */
package app.article;

import app.event2.Event;

import java.util.function.Consumer;

public final class PlayerStateConsumer implements Consumer {
    public final int kind;
    public final BottomSheetController player;

    public PlayerStateConsumer(BottomSheetController bottomSheetController, int i) {
        this.kind = i;
        this.player = bottomSheetController;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Event event = (Event) obj;
        switch (this.kind) {
            case 0:
                BottomSheetController player = this.player;
                // Once these are zeroed, a later restore in PlayerProgressConsumer kind 0 finds no
                // positive position or speed to pass on.
                player.swipeDistance.setLongValue(0L);
                player.isExpanded.setValue(Boolean.FALSE);
                player.offsetValue.setFloatValue(0.0f);
                player.setState(VideoPlayState.PLAYING);
                return;
            default:
                BottomSheetController player2 = this.player;
                player2.swipeDistance.setLongValue(0L);
                player2.isExpanded.setValue(Boolean.FALSE);
                player2.offsetValue.setFloatValue(0.0f);
                // setState is skipped when the state is already COMPLETED, so repeated completion
                // events change nothing further.
                if (player2.sheetState.getValue() != VideoPlayState.COMPLETED) {
                    player2.setState(VideoPlayState.COMPLETED);
                    return;
                }
                return;
        }
    }
}
