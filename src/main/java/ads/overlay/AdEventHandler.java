/*
 * Routes IMA ad events to the overlay controller and its event emitter. LOADED clears the waiting
 * flag, publishes the mapped schedule as an AD_REQUEST payload and starts a poll through the
 * controller's task queue. AD_PROGRESS emits playing and progress updates only while an ad is
 * really showing. AD_BREAK_FETCH_ERROR reports P8000 and closes the pending item.
 * ALL_ADS_COMPLETED and COMPLETED do nothing here, since the ad end is handled by
 * PlaybackStateListener when playback reaches state 4.
 */
package ads.overlay;

import adevent.AdEventType;

import ads.player.AdStateSupplier;

import app.api.callback.ResultMapper;

import app.error.AdErrorCode;

import app.util3.AppUtils;

import app.vast2.VastData;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import events.ViewTintHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import marketing.MarketingRepository;

import payload.AdProgressPayload;
import payload.AdRequestPayload;

import report.AdErrorReport;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final AdOverlayController player;

    public AdEventHandler(AdOverlayController player) {
        this.player = player;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        AdOverlayController player = this.player;
        ViewTintHelper eventEmitter = player.eventEmitter;
        AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " \u25a0AdEvent.Type=" + adEvent.getType());
        switch (adEvent.getType()) {
            case LOADED: {
                player.setAdWaiting(false);
                Collection items = player.schedule;
                List list;
                // A null schedule still produces a request payload, with an empty list, so
                // listeners always receive AD_REQUEST after a load.
                if (items == null) list = new ArrayList();
                else list = (List) items.stream()
                        .map(new ResultMapper(13))
                        .collect(Collectors.toList());

                AdRequestPayload response = new AdRequestPayload(0, list);
                eventEmitter.dispatchToListeners(AdEventType.AD_REQUEST, response);

                // The poll gets an AdStateSupplier, an AdStateAction of kind 1 (which dispatches
                // AD_ERROR with P8199) and the numbers 100 and 30000.
                player.taskQueue.pollUntil(new AdStateSupplier(player, 1), 100L,
                        new AdStateAction(player, 1), 30000L, false);
                break;
            }
            case CLICKED:
                player.onAdClicked();
                break;
            case TAPPED:
                eventEmitter.dispatchToListeners(AdEventType.AD_TAPPED, null);
                break;
            case SKIPPED:
                eventEmitter.dispatchToListeners(AdEventType.AD_SKIPPED, null);
                break;
            case ALL_ADS_COMPLETED: {
                break;
            }
            case AD_PROGRESS: {
                PendingPlayback state = player.adState;
                // Progress is reported only when the pending item has status 4 and the player
                // returns an ad group index above -1; otherwise the tick is dropped silently.
                if (state != null && state.item.status == 4) {
                    MarketingRepository vp = player.player;
                    if (vp != null && vp.currentAdGroupIndex() > -1) {
                        // The previous emitter state is read before setState(4), so AD_PLAYING
                        // goes out once on entering state 4 and not on every progress tick.
                        int prevState = eventEmitter.state;
                        eventEmitter.setState(4);
                        if (prevState != 4) {
                            eventEmitter.dispatchToListeners(AdEventType.AD_PLAYING, null);
                        }

                        long time = player.player.currentPosition();
                        long duration = player.player.duration();
                        VastData item = player.adState.item;
                        // getClass() throws NullPointerException when the item has no tag, so no
                        // progress payload is built for such an item.
                        item.tag.getClass();
                        AdProgressPayload ad1 = new AdProgressPayload(time, duration, item, null);
                        eventEmitter.dispatchToListeners(AdEventType.AD_PROGRESS, ad1);
                    }
                }
                break;
            }
            case AD_BREAK_FETCH_ERROR:
                // The error is reported before the item is closed and the waiting flag cleared,
                // which is the reverse of the order used in AdErrorHandler.
                eventEmitter.dispatchToListeners(AdEventType.AD_ERROR, new AdErrorReport(AdErrorCode.P8000));
                PendingPlayback state = player.adState;
                if (state != null) state.setState(7);
                // 待ち受け状態の解除
                player.setAdWaiting(false);
                break;
            case COMPLETED:
                break;
            default:
                break;
        }
    }
}
