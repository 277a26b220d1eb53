/*
 * Event carrying a position and a duration as longs; toString prints both, and no relation between
 * the two is checked.
 */
package app.event2;

public final class ProgressEvent implements Event {
    public final long position;
    public final long duration;

    public ProgressEvent(final long position, final long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return ProgressEvent.class.getSimpleName() + " position=" + position
                + ", duration=" + duration;
    }
}
