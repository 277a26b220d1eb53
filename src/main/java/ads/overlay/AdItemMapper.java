/*
 * Function with two modes, chosen by kind. Kind 0 takes a list of VastData, picks the first entry
 * accepted by StatePredicate(7) and returns an Optional holding that entry wrapped by kind 1.
 * Every other kind wraps one VastData into a PendingPlayback whose callback is
 * DispatchRunnable(listener, 25).
 */
package ads.overlay;

import app.click.DispatchRunnable;

import app.vast2.VastData;

import java.util.List;
import java.util.function.Function;

import options.StatePredicate;

public final class AdItemMapper implements Function {
    public final int kind;
    public final PlaybackStateListener listener;

    public AdItemMapper(PlaybackStateListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // The result is an Optional, which lets PlaybackStateListener apply this mapper
                // through Optional.flatMap.
                return ((List) o).stream()
                        .filter(new StatePredicate(7))
                        .findFirst()
                        .map(new AdItemMapper(listener, 1));
            default:
                VastData item = (VastData) o;
                return new PendingPlayback(item, new DispatchRunnable(listener, 25));
        }
    }

}
