/*
 * Feeds horizontal movement into a shared DragState in reverse. Both callbacks read the x value of
 * an incoming packed pair, call scrollBy with its negation, and report the full x as consumed with
 * y as zero. A zero x leaves the state untouched and reports nothing consumed.
 */
package app.tabs3;

import app.background.tasks.DragState;
import coroutines.Continuation;
import dispatch.TaggedHolder;
import logging.LogHolder;
import render.TextFieldRenderer;
import scroll.ScrollConnection;
import unit.Velocity;

public final class VelocityNegatingFlinger implements ScrollConnection {
    public final DragState state;

    public VelocityNegatingFlinger(DragState state) {
        this.state = state;
    }

    @Override
    public final long preScroll(int scrollSource, long velocity) {
        int xBits = (int) (velocity >> 32);
        Float.intBitsToFloat(xBits);
        Object[] args = new Object[0];
        LogHolder.logger.getClass();
        TaggedHolder.logError(args);
        // Only source 1 is handled; with x = 12, the state scrolls by -12 and 12 is returned in
        // the high half.
        if (scrollSource == 1 && Float.intBitsToFloat(xBits) != 0.0f) {
            float delta = -Float.intBitsToFloat(xBits);
            this.state.scrollBy(delta);
            // Packs the consumed x offset into the high half and zero y into the low half.
            return (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                    | 0xffffffffL & Float.floatToRawIntBits(0.0f);
        }
        return 0L;
    }

    @Override
    public final Object preFling(long x, Continuation y) {
        if (Velocity.getX(x) == 0.0f) {
            return new Velocity(0L);
        }
        // Unlike preScroll, no source check applies here, and the velocity's x value itself is
        // used as the scroll distance.
        float delta = -Velocity.getX(x);
        this.state.scrollBy(delta);
        long consumed = TextFieldRenderer.pack(Velocity.getX(x), 0.0f);
        return new Velocity(consumed);
    }
}
