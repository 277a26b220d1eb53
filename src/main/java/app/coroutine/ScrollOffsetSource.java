/*
 * Places a popup at a point given by a Timestamp2 provider. The result is the anchor's top-left,
 * plus the provider position rounded to whole pixels, plus an offset that the alignment derives
 * from the popup size. The last usable position is kept, so a moment without a value leaves the
 * popup where it was.
 */
package app.coroutine;

import basics.Alignment;
import popup.PopupPositionProvider;
import unit.IntOffsets;
import unit.IntRect;
import unit.LayoutDirection;
import util.CoroutineUtils;

public final class ScrollOffsetSource implements PopupPositionProvider {
    public final Alignment alignment;
    public final Timestamp2 offsetProvider;
    /**
     * Starts at 0, so an unspecified position before any real one puts the popup at the anchor's
     * top-left plus the alignment offset.
     */
    public long lastPosition;

    public ScrollOffsetSource(Alignment verticalArrangement, Timestamp2 provider) {
        this.alignment = verticalArrangement;
        this.offsetProvider = provider;
        this.lastPosition = 0L;
    }

    @Override
    public final long calculatePosition(IntRect outerScope, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        long position = this.offsetProvider.getPosition();
        // An unspecified offset falls back to the last known position.
        if ((0x7fffffff7fffffffL & position) == 9205357640488583168L) {
            position = this.lastPosition;
        }
        // Stored on every call, including when it was just reused, so the next unspecified value
        // falls back to the same point.
        this.lastPosition = position;
        // The alignment sees the content size against zero space, so its offset depends only on
        // that size and the layout direction.
        long alignedOffset = this.alignment.align(popupContentSize, 0L, layoutDirection);
        return IntOffsets.plus(IntOffsets.plus(outerScope.getTopLeft(), CoroutineUtils.roundToIntOffset(position)), alignedOffset);
    }
}
