/*
 * Turns each ScheduleEntry into a VastData built from that entry and the single offsetMs value
 * fixed when the mapper is created.
 */
package ads.overlay;

import app.vast2.VastData;

import java.util.function.Function;

import schedule.ScheduleEntry;

public final class PositionMapper implements Function {
    public final long offsetMs;

    public PositionMapper(long offsetMs) {
        this.offsetMs = offsetMs;
    }

    @Override
    public final Object apply(Object o) {
        ScheduleEntry entry = (ScheduleEntry) o;
        return new VastData(entry, offsetMs);
    }

}
