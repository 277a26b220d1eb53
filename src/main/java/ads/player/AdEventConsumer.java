/*
 * Handles values pushed by the session's event streams, with one behaviour per event type given at
 * construction. The behaviours cover volume changes, refresh requests, play gating, tint state
 * changes, error reports, playback progress and completion. Progress events drive ad scheduling:
 * they compute how far the content has played, pick a pending ad from the overlay's schedule, and
 * start or resume it once its trigger ratio is reached. Each case casts the incoming object to the
 * type it expects, so a value of another type raises ClassCastException.
 */
package ads.player;

import app.api.callback.ResultMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;
import java.util.function.Consumer;

import ad.AdSession;
import ads.overlay.AdOverlayController;
import ads.overlay.PendingPlayback;
import app.error.AdErrorCode;
import app.event2.DataResult;
import app.event2.Event;
import app.event2.ProgressEvent;
import app.player3.PlayerEvent;
import app.util3.AppUtils;
import events.AdEventType;
import filter.AdPredicate;
import mapping.PlaybackMapper;
import playback.PlayerWrapper;
import report.AdErrorReport;
import events.ViewTintHelper;

public final class AdEventConsumer implements Consumer {
    public final int eventType;
    public final AdSession player;

    public AdEventConsumer(AdSession player, int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void accept(Object object) {
        switch (this.eventType) {
            case 0:
                double doubleValue = ((Double) object).doubleValue();
                AdSession ads4player = this.player;
                AdOverlayController imaVast = ads4player.overlay;
                // Volume reaches the content player only when no ad is active and the tint state
                // is non-zero; in every other case the value is dropped.
                if (imaVast == null || !imaVast.isAdActive()) {
                    AppUtils.logVerbose(String.valueOf(doubleValue));
                    if (ads4player.tint.state != 0) {
                        PlayerWrapper playerWrapper = ads4player.playerWrapper;
                        if (playerWrapper != null) {
                            playerWrapper.holder.player.setVolume(doubleValue);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                this.player.refresh(((Boolean) object).booleanValue());
                return;
            case 2:
                DataResult dataResult = (DataResult) ((Event) object);
                AdSession ads4player2 = this.player;
                // getClass() throws NullPointerException on a null session before any of its
                // fields are read.
                ads4player2.getClass();
                // proceed is true when the overlay is null or the mapper and predicate chain
                // leaves nothing; when it is false the overlay ad is resumed here. Either way the
                // answer goes back through the result's source consumer.
                boolean proceed = !Optional.ofNullable(ads4player2.overlay)
                        .map(new ResultMapper(8)).flatMap(new ResultMapper(10)).filter(new AdPredicate(2)).isPresent();
                if (!proceed) {
                    AppUtils.logVerbose("ad play");
                    ads4player2.overlay.resume();
                }
                dataResult.source.accept(Boolean.valueOf(proceed));
                return;
            case 3:
                this.player.tint.setState(3);
                return;
            case 4:
                this.player.tint.setState(5);
                return;
            case 5:
                this.player.tint.setState(6);
                return;
            case 6:
                ViewTintHelper listenerImpl = this.player.tint;
                // The incoming object must be an Exception; it is attached to the P9099 report.
                listenerImpl.dispatchToListeners(AdEventType.AD_ERROR, new AdErrorReport(AdErrorCode.P9099, (Exception) object));
                return;
            case 7:
                ProgressEvent progressEvent = (ProgressEvent) ((Event) object);
                AdSession ads4player3 = this.player;
                ads4player3.getClass();
                long position = progressEvent.position;
                long duration = progressEvent.duration;
                AdOverlayController imaVast2 = ads4player3.overlay;
                if (imaVast2 != null) {
                    String[] messages = new String[1];
                    boolean isLoaded = imaVast2.isLoaded2();
                    PendingPlayback adState = imaVast2.adState;
                    StringBuilder sb = new StringBuilder();
                    sb.append("isLoaded()=");
                    sb.append(isLoaded);
                    sb.append(" target.status=");
                    sb.append(adState);
                    sb.append(", ");
                    // Gives the played fraction, rounded half-up to 8 decimals; a zero duration
                    // yields 0 instead of dividing by zero. For example, position 15000 and
                    // duration 60000 give 0.25.
                    BigDecimal scale = duration == 0 ? BigDecimal.ZERO
                            : BigDecimal.valueOf(position).divide(BigDecimal.valueOf(duration), 8, RoundingMode.HALF_UP);
                    sb.append(scale.doubleValue());
                    sb.append(" (");
                    sb.append(position);
                    sb.append("/");
                    sb.append(duration);
                    sb.append(")");
                    messages[0] = sb.toString();
                    AppUtils.logVerbose(messages);
                    // A missing pending ad reads as status 1, so any status other than 2 clears
                    // the waiting flag.
                    if (((imaVast2.adState == null ? 1 : imaVast2.adState.item.status) != 2) && imaVast2.waitingForProgress) {
                        imaVast2.setAdWaiting(false);
                    }
                    Long lastPosition = imaVast2.pendingDelay;
                    if (lastPosition != null && lastPosition.compareTo(Long.valueOf(position)) > 0) {
                        imaVast2.config.getClass();
                    }
                    // Without a pending ad, the first schedule item that passes the predicate
                    // becomes pending. loadMedia is called even when no item matched and adState
                    // stays null.
                    if (imaVast2.schedule != null && imaVast2.adState == null) {
                        imaVast2.adState = (PendingPlayback) imaVast2.schedule.stream().filter(new AdPredicate(5)).findFirst()
                                .map(new PlaybackMapper(imaVast2, 1)).orElse(null);
                        imaVast2.loadMedia();
                    }
                    // The pending ad starts once playback passes its trigger ratio
                    if (imaVast2.adState != null && imaVast2.adState.item.triggerRatio <= scale.doubleValue()) {
                        AppUtils.logVerbose("広告再生位置に到達");
                        int status = imaVast2.adState.item.status;

                        // Status 3 resumes the ad. Status 2 starts the timeout unless the overlay
                        // is already waiting for progress. Other statuses leave the ad alone.
                        switch (status) {
                            case 3:
                                imaVast2.resume();
                                break;
                                
                            default:
                                if (!imaVast2.waitingForProgress && status == 2) {
                                    imaVast2.startTimeout();
                                }
                                break;
                        }
                    }
                    // Stored so that the next progress event can compare its position with this
                    // one.
                    imaVast2.pendingDelay = Long.valueOf(position);
                    return;
                }
                return;
            default:
                ViewTintHelper tint = this.player.tint;
                AdSession ads4player4 = this.player;

                // Completion is reported unless the overlay chain yields TRUE. A null overlay
                // yields FALSE, so the tint moves to state 7 before listeners receive COMPLETE.
                if (!((Boolean) Optional.ofNullable(ads4player4.overlay)
                        .map(new ResultMapper(8)).map(new ResultMapper(9)).orElse(Boolean.FALSE)).booleanValue()) {
                    tint.setState(7);
                    tint.notifyStateChanged(PlayerEvent.COMPLETE);
                }
        }
    }
}
