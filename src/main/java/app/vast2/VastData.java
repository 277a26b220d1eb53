/*
 * Wraps a tag info with a mutable status and an offset fraction computed once in the constructor;
 * equality and hashing depend on the tag alone.
 */
package app.vast2;

import app.status.KeyCodeGroup;
import app.vast.VastTagInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class VastData {
    public final VastTagInfo tag;
    public int status = 1;
    public final double offset;

    public VastData(VastTagInfo info, long duration) {
        this.tag = info;

        // A percentage takes priority over a duration; e.g. 25 gives 0.25. Without one, 15 seconds
        // against a duration of 60000 gives 15000 / 60000 = 0.25, both rounded half-up to 8
        // decimals.
        Integer percent = info.percentage;

        double value = 0;
        if (percent == null) {
            // A zero duration or a missing durationSeconds leaves the offset at 0, which also
            // keeps the division from running with a zero divisor.
            if (duration != 0 && info.durationSeconds != null) {
                BigDecimal secs = BigDecimal.valueOf(info.durationSeconds * 1000.0);
                BigDecimal total = BigDecimal.valueOf((double) duration);
                BigDecimal result = secs.divide(total, 8, RoundingMode.HALF_UP);

                value = result.doubleValue();
            }
        } else {
            BigDecimal pct = BigDecimal.valueOf((double) percent.intValue());
            BigDecimal hundred = BigDecimal.valueOf(100.0);
            BigDecimal result = pct.divide(hundred, 8, RoundingMode.HALF_UP);

            value = result.doubleValue();
        }

        // clamp negative
        this.offset = (value < 0.0) ? 0.0 : value;
    }

    @Override
    public boolean equals(Object obj) {
        // Status and offset are ignored, so two instances over equal tags compare equal.
        if (obj instanceof VastData) {
            VastData other = (VastData) obj;
            return this.tag.equals(other.tag);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(tag);
    }

    @Override
    public String toString() {
        return "VastDataImpl{tag=" + tag +
                ", status=" + KeyCodeGroup.statusName(status) +
                ", offset=" + offset + "}";
    }
}
