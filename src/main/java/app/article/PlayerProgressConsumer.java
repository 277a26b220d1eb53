/*
 * Saves and restores playback around an Event, using a BottomSheetController's swipeDistance,
 * isExpanded and offsetValue as shared storage. The ViewTintHelper supplies two collaborators:
 * imageTint holds a GetAdPresenter whose queue carries the consumers, and drawableManager holds a
 * PlaybackController. Any kind other than 0 records the position, tint availability and buffer
 * percent, then pauses. Kind 0 reads those stored values back out to the consumers and the
 * controller.
 */
package app.article;

import ads.player.AdEventConsumer;
import app.core2.GetAdPresenter;
import app.event2.Event;
import app.state.MutableFloat;
import app.state.MutableLong;
import playback.PlaybackController;
import queue.PendingWriteQueue;
import events.ViewTintHelper;

import java.util.function.Consumer;

public final class PlayerProgressConsumer implements Consumer {
    public final int kind;
    public final BottomSheetController player;
    public final ViewTintHelper tintHelper;

    public PlayerProgressConsumer(BottomSheetController bottomSheetController, ViewTintHelper tintHelper, int i) {
        this.kind = i;
        this.player = bottomSheetController;
        this.tintHelper = tintHelper;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Event event = (Event) obj;
        switch (i) {
            // Restore path. A stored position of zero or less, such as the -1 written when no
            // controller existed, sends nothing.
            case 0:
                BottomSheetController player = this.player;
                MutableLong mutableLong = player.swipeDistance;
                MutableFloat mutableFloat = player.offsetValue;
                MutableLong mutableLong2 = player.swipeDistance;
                if (mutableLong.get() > 0) {
                    // Example: a stored 1500 reaches positionConsumer as 1500.0, then
                    // swipeDistance drops to 0, so a second restore sends nothing.
                    double secs = mutableLong2.get();
                    GetAdPresenter getAdPresenter = (GetAdPresenter) this.tintHelper.imageTint;
                    if (getAdPresenter != null) {
                        AdEventConsumer adEventConsumer = (AdEventConsumer) ((PendingWriteQueue) getAdPresenter.queue).positionConsumer;
                        if (adEventConsumer != null) {
                            adEventConsumer.accept(secs);
                        }
                    }
                    mutableLong2.set(0L);
                }
                // The expanded flag has no threshold: it is forwarded whenever the presenter and
                // its expandedConsumer exist.
                boolean booleanValue = ((Boolean) player.isExpanded.getValue()).booleanValue();
                GetAdPresenter getAdPresenter2 = (GetAdPresenter) this.tintHelper.imageTint;
                if (getAdPresenter2 != null) {
                    AdEventConsumer adEventConsumer2 = (AdEventConsumer) ((PendingWriteQueue) getAdPresenter2.queue).expandedConsumer;
                    if (adEventConsumer2 != null) {
                        adEventConsumer2.accept(Boolean.valueOf(booleanValue));
                    }
                }
                // The stored offsetValue is handed to setPlaybackSpeed only when it is positive,
                // so the -1.0 stored without a controller leaves the speed alone.
                if (mutableFloat.get() > 0.0f) {
                    float f = mutableFloat.get();
                    PlaybackController playbackController = (PlaybackController) this.tintHelper.drawableManager;
                    if (playbackController != null) {
                        playbackController.setPlaybackSpeed(f);
                        return;
                    }
                    return;
                }
                return;
            default:
                PlaybackController playbackController2 = (PlaybackController) this.tintHelper.drawableManager;
                // Save path. Each reading falls back to -1 when drawableManager holds no
                // controller.
                long position = playbackController2 == null ? -1L : (long) playbackController2.getPosition(false);
                BottomSheetController player2 = this.player;
                player2.swipeDistance.set(position);
                boolean isTintAvailable = this.tintHelper.isTintAvailable();
                player2.isExpanded.setValue(Boolean.valueOf(isTintAvailable));
                PlaybackController playbackController3 = (PlaybackController) this.tintHelper.drawableManager;
                float bufferPercent = playbackController3 == null ? -1.0f : playbackController3.getBufferPercent();
                player2.offsetValue.set(bufferPercent);
                // The state becomes PAUSE only after all three values are stored.
                player2.setState(VideoPlayState.PAUSE);
                return;
        }
    }
}
