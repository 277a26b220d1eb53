/*
 * TimeStampDisplay that holds a millisecond epoch time together with its age in whole minutes, and
 * compares by both values.
 */
package ads.source.types;


import java.util.concurrent.TimeUnit;

import textfield.TimeStampDisplay;

public final class TimeStamp extends TimeStampDisplay {
    public final long age;
    public final long time;

    public TimeStamp(long time) {
        this.time = time;
        // Age is computed once, truncated toward zero and never refreshed. For example, a time
        // 150000 ms in the past gives 2, and a time 150000 ms in the future gives -2.
        this.age = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - time);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeStamp)) {
            return false;
        }
        TimeStamp timeStamp = (TimeStamp) obj;
        // Age takes part in equality, so two stamps of the same time built in different minutes
        // can be unequal.
        return this.time == timeStamp.time && this.age == timeStamp.age;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.age) + Long.hashCode(this.time) * 31;
    }

    @Override
    public final String toString() {
        return "Stamp(time=" + "UnixTime(time=" + this.time + ")" + ")";
    }
}
