/*
 * Builds a Function0 for one of two actions, chosen by the constructor. Kind 0 picks one link from
 * a SpotLinks list based on the playback position and hands it to a Function1. Kind 1 measures how
 * much of the visible window frame lies above or below a tracked layout region, minus a margin,
 * and stores that as the scroll offset of a PlaylistQueue. The offset field acts as a modulus for
 * kind 0 and as a margin in pixels for kind 1.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import animation.sheet.SheetHost;
import ads.source.types.SpotLink;
import ads.source.types.SpotLinks;
import app.player.state.PlaybackState;
import app.player.state.PagerStateHolder;
import app.state.MutableValue;
import app.state.PlaylistQueue;
import app.state.StateReader;
import app.util2.ViewUtilsBase;
import app.util3.AppUtils;
import app.ui.layout.LayoutBounds;
import geometry.HitRegion;
import dispatch.TaggedHolder;
import logging.LogHolder;
import math.MathUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagerScrollAction implements Function0 {
    public final int kind;
    public final Object view;
    /**
     * For kind 0 this is the modulus used to wrap the queue index. For kind 1 it is the margin
     * taken off both the top and the bottom of the visible frame.
     */
    public final int offset;
    public final Object state;
    public final Object callback;

    /**
     * Always kind 1. The state holder is expected to contain LayoutBounds or null.
     */
    public PagerScrollAction(SheetHost view, int offset, MutableValue state, PlaylistQueue callback) {
        this.kind = 1;
        this.view = view;
        this.offset = offset;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Always kind 0. offset must be above zero, and no larger than the list size, for the wrapped
     * index to be in range.
     */
    public PagerScrollAction(SpotLinks view, PagerStateHolder state, int offset, Function1 callback) {
        this.kind = 0;
        this.view = view;
        this.state = state;
        this.offset = offset;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                SpotLinks spotLinks = (SpotLinks) view;
                PlaybackState playbackState = (PlaybackState) state;
                Function1 function1 = (Function1) callback;
                List list = spotLinks.list;
                // With more than one link, the index is (currentIndex - 1 + offset) % offset. With
                // offset 3, currentIndex 0 gives 2 and currentIndex 1 gives 0. With exactly one
                // link, currentPosition() % 1 always picks index 0. The list must not be empty,
                // because size 0 takes the second branch and divides by zero.
                SpotLink spotLink = list.size() > 1 ? (SpotLink) list.get(((((PlaylistQueue) playbackState.controller.queue).currentIndex() - 1) + this.offset) % this.offset) : (SpotLink) list.get(playbackState.currentPosition() % list.size());
                TaggedHolder taggedHolder = LogHolder.logger;
                String str = spotLink.text;
                taggedHolder.getClass();
                TaggedHolder.logError(new Object[0]);
                // The selected link is passed to the callback after the log call.
                function1.invoke(spotLink);
                return Unit.INSTANCE;
            default:
                SheetHost sheetHost = (SheetHost) view;
                StateReader mutableValue = (MutableValue) state;
                PlaylistQueue playlistQueue = (PlaylistQueue) callback;
                View view2 = sheetHost.view;
                Rect rect = new Rect();
                // Fills rect with the part of the window that is currently visible, in screen
                // pixels.
                view2.getWindowVisibleDisplayFrame(rect);
                int i = rect.top;
                int visibleBottom = rect.bottom;
                LayoutBounds layoutCoords = (LayoutBounds) mutableValue.getValue();
                HitRegion hitRegion = HitRegion.EMPTY;
                // When the coordinates are missing or detached, the EMPTY region is used instead
                // of a measured one.
                if (layoutCoords != null && layoutCoords.isAttached()) {
                    hitRegion = AppUtils.translateRect(layoutCoords.localToRoot(0L), ViewUtilsBase.floatBitsToRaw(layoutCoords.size()));
                }
                int topRamp = this.offset;
                // Moves the top edge down by the margin and the bottom edge up by it. For example,
                // a frame from 100 to 900 with offset 20 gives 120 and 880.
                int topRamp2 = i + topRamp;
                int bottomRamp = visibleBottom - topRamp;
                float top = hitRegion.top;
                float bottom;
                int max;
                // bottom is only read in the else branch, and short-circuit evaluation guarantees
                // it was assigned there. A region that lies wholly outside the frame gets the full
                // inset height, which is 880 - 120 = 760 in the example above.
                if (top > visibleBottom || (bottom = hitRegion.bottom) < i) {
                    max = bottomRamp - topRamp2;
                } else {
                    // Takes the larger gap beside the region. A region from 300 to 500 gives
                    // max(300 - 120, 880 - 500) = 380.
                    max = MathUtil.roundToInt(Math.max(top - topRamp2, bottomRamp - bottom));
                }
                // Negative results, for example from a margin larger than the gap, are stored as
                // 0.
                playlistQueue.setScrollOffset(Math.max(max, 0));
                return Unit.INSTANCE;
        }
    }
}
